// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;

/** MutableText: a literal or translated part, its style and its siblings. */
public class class_5250 implements class_2561 {
    // The host's language file: the only key the mod translates.
    private static final Map<String, String> LANG = Map.of("multiplayer.player.left", "%s left the game");

    private final String literal;
    private final String key;
    private final Object[] args;
    private class_2583 style = class_2583.EMPTY;
    private final List<class_2561> siblings = new ArrayList<>();

    class_5250(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    class_5250 copy() {
        class_5250 t = new class_5250(literal, key, args);
        t.style = style;
        t.siblings.addAll(siblings);
        return t;
    }

    public class_5250 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }

    public class_5250 method_27692(class_124 f) {
        style = style.with(f);
        return this;
    }

    public class_5250 method_27695(class_124... fs) {
        for (class_124 f : fs) style = style.with(f);
        return this;
    }

    public class_5250 method_27694(UnaryOperator<class_2583> op) {
        style = op.apply(style);
        return this;
    }

    /** This part's own text, without its siblings. */
    public String ownString() {
        if (literal != null) return literal;
        // A key not in LANG comes back as the key itself, as the game shows a missing translation.
        return String.format(LANG.getOrDefault(key, key), args);
    }

    /** As a reader sees it: obfuscated letters are noise, text in the galactic font is marked. */
    public String shown() {
        String own = ownString();
        if (style.formats().contains(class_124.field_1051)) own = own.replaceAll("\\S", "\u2592");
        if (style.font() != null && style.font().getPath().equals("alt")) own = "<galactic>" + own + "</galactic>";
        StringBuilder b = new StringBuilder(own);
        for (class_2561 s : siblings) b.append(s instanceof class_5250 m ? m.shown() : s.getString());
        return b.toString();
    }

    @Override
    public String getString() {
        StringBuilder b = new StringBuilder(ownString());
        for (class_2561 s : siblings) b.append(s.getString());
        return b.toString();
    }

    @Override public String toString() { return getString(); }
}
