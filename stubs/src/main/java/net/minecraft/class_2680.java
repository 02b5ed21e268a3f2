// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringJoiner;

/** BlockState: a block with a value for each of its properties. */
public class class_2680 {
    private final class_2248 block;
    private final Map<class_2769<?>, Comparable<?>> values;

    class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    public class_2248 method_26204() { return block; }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> p) {
        if (!values.containsKey(p)) throw new IllegalArgumentException("No property " + p.getName() + " on " + this);
        return (T) values.get(p);
    }

    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> p, V value) {
        if (!values.containsKey(p)) throw new IllegalArgumentException("No property " + p.getName() + " on " + this);
        if (!p.getValues().contains(value)) throw new IllegalArgumentException("Bad value " + value + " for " + p.getName());
        Map<class_2769<?>, Comparable<?>> v = new LinkedHashMap<>(values);
        v.put(p, value);
        return new class_2680(block, v);
    }

    public boolean method_27852(class_2248 b) { return block == b; }

    public boolean method_26215() { return block == class_2246.field_10124; }

    public boolean method_51367() { return block.settings.solid; }

    /**
     * Only air counts as replaceable here, while the game reads a per-block setting, so tall grass
     * or water also count.
     */
    public boolean method_45474() { return method_26215(); }

    public boolean method_26164(class_6862<class_2248> tag) { return tag.contains(block); }

    /**
     * Always empty here, even for a fluid or waterlogged block, unlike the game.
     */
    public class_3610 method_26227() { return class_3610.EMPTY; }

    public int luminance() { return block.settings.luminance.applyAsInt(this); }

    public Map<class_2769<?>, Comparable<?>> values() { return values; }

    /** Hands a right-click to the block. */
    public class_1269 onUse(class_1937 world, class_1657 player, class_3965 hit) {
        return block.method_55766(this, world, hit.pos(), player, hit);
    }

    @Override public boolean equals(Object o) {
        return o instanceof class_2680 s && s.block == block && s.values.equals(values);
    }

    @Override public int hashCode() { return block.hashCode() * 31 + values.hashCode(); }

    @Override public String toString() {
        StringJoiner j = new StringJoiner(",", "[", "]").setEmptyValue("");
        for (var e : values.entrySet()) {
            Object v = e.getValue();
            j.add(e.getKey().getName() + "=" + (v instanceof class_2350 d ? d.asString() : v));
        }
        return class_7923.field_41175.getId(block) + j.toString();
    }
}
