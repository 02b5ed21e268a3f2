// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

import java.util.EnumSet;
import java.util.Set;

/** Style: formattings and font of a text part. */
public final class class_2583 {
    public static final class_2583 EMPTY = new class_2583(EnumSet.noneOf(class_124.class), null);

    private final Set<class_124> formats;
    private final class_2960 font;

    private class_2583(Set<class_124> formats, class_2960 font) {
        this.formats = formats;
        this.font = font;
    }

    public class_2583 method_27704(class_2960 font) { return new class_2583(formats, font); }

    class_2583 with(class_124 f) {
        Set<class_124> s = EnumSet.noneOf(class_124.class);
        s.addAll(formats);
        s.add(f);
        return new class_2583(s, font);
    }

    public Set<class_124> formats() { return formats; }

    public class_2960 font() { return font; }
}
