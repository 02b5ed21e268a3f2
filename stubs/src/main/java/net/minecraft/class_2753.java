// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

import java.util.List;

/** DirectionProperty: the four horizontal facings. */
public class class_2753 extends class_2769<class_2350> {
    private class_2753(String name) {
        super(name, List.of(class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034));
    }

    /**
     * Four here; the real of(name) allows six.
     */
    static class_2753 of(String name) { return new class_2753(name); }

    @Override public class_2350 parse(String s) {
        for (class_2350 d : getValues()) if (d.asString().equals(s)) return d;
        return null;
    }
}
