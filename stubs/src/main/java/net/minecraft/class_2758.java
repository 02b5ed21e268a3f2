// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** IntProperty. */
public class class_2758 extends class_2769<Integer> {
    private class_2758(String name, List<Integer> values) { super(name, values); }

    /**
     * No check here; the real one throws when min < 0 or max <= min.
     */
    public static class_2758 method_11867(String name, int min, int max) {
        List<Integer> v = new ArrayList<>();
        for (int i = min; i <= max; i++) v.add(i);
        return new class_2758(name, v);
    }
}
