// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

/** StatusEffectInstance. */
public class class_1293 {
    private final class_6880<class_1291> effect;
    private int duration;
    private final int amplifier;

    public class_1293(class_6880<class_1291> effect, int duration) { this(effect, duration, 0); }

    public class_1293(class_6880<class_1291> effect, int duration, int amplifier) { this(effect, duration, amplifier, false, true); }

    public class_1293(class_6880<class_1291> effect, int duration, int amplifier, boolean ambient, boolean visible) {
        // Ambient and visible are dropped; the game's effect instance keeps both.
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public class_6880<class_1291> method_5579() { return effect; }

    /** Counts down one tick; false once it has run out. */
    boolean tick() { return --duration > 0; }

    @Override public String toString() { return effect + (amplifier > 0 ? " " + (amplifier + 1) : "") + " for " + duration + " ticks"; }
}
