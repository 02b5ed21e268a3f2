// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/** NbtCompound: a missing key reads as 0, false, "" or empty. */
public class class_2487 implements class_2520 {
    private final Map<String, Object> values = new LinkedHashMap<>();

    Map<String, Object> values() { return values; }

    public void method_10569(String k, int v) { values.put(k, v); }

    public void method_10544(String k, long v) { values.put(k, v); }

    public void method_10556(String k, boolean v) { values.put(k, v); }

    public void method_10582(String k, String v) { values.put(k, class_2519.method_23256(v)); }

    public void method_10539(String k, int[] v) { values.put(k, v.clone()); }

    public void method_25927(String k, UUID id) { values.put(k, class_2520.uuidInts(id)); }

    public class_2520 method_10566(String k, class_2520 v) {
        values.put(k, v);
        // Returns the new value, while the game's put returns the previous one or null.
        return v;
    }

    public boolean method_10545(String k) { return values.containsKey(k); }

    public int method_10550(String k) { return values.get(k) instanceof Integer i ? i : 0; }

    public long method_10537(String k) { return values.get(k) instanceof Long l ? l : 0L; }

    public boolean method_10577(String k) { return values.get(k) instanceof Boolean b && b; }

    public String method_10558(String k) { return values.get(k) instanceof class_2519 s ? s.method_10714() : ""; }

    public int[] method_10561(String k) { return values.get(k) instanceof int[] a ? a : new int[0]; }

    public class_2487 method_10562(String k) { return values.get(k) instanceof class_2487 c ? c : new class_2487(); }

    public UUID method_25926(String k) {
        int[] a = method_10561(k);
        if (a.length != 4) throw new IllegalArgumentException("no UUID under " + k);
        return new UUID((long) a[0] << 32 | (a[1] & 0xFFFFFFFFL), (long) a[2] << 32 | (a[3] & 0xFFFFFFFFL));
    }

    /** A list of the given element type (8 string, 10 compound); anything else reads as empty. */
    public class_2499 method_10554(String k, int type) {
        if (!(values.get(k) instanceof class_2499 list)) return new class_2499();
        for (class_2520 e : list) {
            // Other type numbers skip the check here, while the game empties any list of the wrong
            // type.
            if (type == 8 && !(e instanceof class_2519) || type == 10 && !(e instanceof class_2487)) return new class_2499();
        }
        return list;
    }

    public class_2487 method_10553() {
        class_2487 c = new class_2487();
        // Nested values stay shared, while the game copies deeply.
        c.values.putAll(values);
        return c;
    }
}
