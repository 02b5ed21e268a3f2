// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** LootableContainerBlockEntity: the 27 slots of a chest or barrel. */
public class class_2621 extends class_2586 implements class_1263 {
    private final List<class_1799> slots = new ArrayList<>();

    public class_2621(class_2338 pos) {
        super(pos);
        for (int i = 0; i < 27; i++) slots.add(class_1799.field_8037);
    }

    @Override public int method_5439() { return slots.size(); }

    @Override public class_1799 method_5438(int slot) { return slots.get(slot); }

    @Override public void method_5447(int slot, class_1799 stack) { slots.set(slot, stack); }
}
