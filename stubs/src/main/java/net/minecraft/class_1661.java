// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** PlayerInventory: 36 slots. */
public class class_1661 implements class_1263 {
    private final List<class_1799> slots = new ArrayList<>();

    public class_1661() {
        for (int i = 0; i < 36; i++) slots.add(class_1799.field_8037);
    }

    @Override public int method_5439() { return slots.size(); }

    @Override public class_1799 method_5438(int slot) { return slots.get(slot); }

    @Override public void method_5447(int slot, class_1799 stack) { slots.set(slot, stack); }

    /** Puts the stack into the first empty slot; false when the inventory is full. */
    boolean insert(class_1799 stack) {
        for (int i = 0; i < slots.size(); i++) {
            if (slots.get(i).method_7960()) {
                slots.set(i, stack);
                return true;
            }
        }
        return false;
    }
}
