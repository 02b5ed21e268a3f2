// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** LivingEntity: health, damage, knockback and status effects. */
public abstract class class_1309 extends class_1297 {
    private final class_5132 attributes;
    private float health;
    private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        class_5132 a = class_5135.DEFAULTS.get(type);
        this.attributes = a != null ? a : new class_5132.class_5133().method_26866();
        this.health = (float) attribute(class_5134.field_23716, 20.0);
    }

    public double attribute(class_6880<class_1320> attribute, double fallback) { return attributes.get(attribute, fallback); }

    public float method_6032() { return health; }

    void setHealth(float health) { this.health = health; }

    public boolean method_29504() { return health <= 0; }

    public boolean method_6092(class_1293 effect) {
        // Replaces any effect of the same kind outright, unlike Minecraft, which upgrades the
        // existing one and can refuse an effect.
        effects.put(effect.method_5579(), effect);
        return true;
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (method_5679(source) || method_29504()) return false;
        // Takes the whole amount on each call, unlike Minecraft, where armor lowers it and a hit
        // soon after another counts only its excess.
        health = Math.max(0, health - amount);
        return true;
    }

    /** Pushed away from (x, z), the direction toward whatever struck it. */
    public void method_6005(double strength, double x, double z) {
        double l = Math.sqrt(x * x + z * z);
        if (l < 1.0E-4) return;
        method_5814(method_23317() - x / l * strength, method_23318(), method_23321() - z / l * strength);
    }

    /** Line of sight from eye to eye, through blocks that are not solid. */
    public boolean method_6057(class_1297 other) {
        class_243 a = method_33571(), b = other.method_33571();
        class_243 d = b.method_1020(a);
        int steps = (int) Math.ceil(d.length() * 4);
        for (int i = 1; i < steps; i++) {
            double t = (double) i / steps;
            class_2338 p = class_2338.method_49637(a.field_1352 + d.field_1352 * t, a.field_1351 + d.field_1351 * t, a.field_1350 + d.field_1350 * t);
            if (method_37908().method_8320(p).method_51367()) return false;
        }
        return true;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        for (Iterator<class_1293> it = effects.values().iterator(); it.hasNext(); ) if (!it.next().tick()) it.remove();
    }
}
