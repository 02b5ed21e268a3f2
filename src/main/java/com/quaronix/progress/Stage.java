/*
 * The ordered progression stages, each with a display label. Ordinal order defines progress, so
 * atLeast and advance both compare ordinals, and byOrdinal clamps saved ordinals back into range.
 */
package com.quaronix.progress;

/** The progression stages, in order; the ordinal is what gets saved. */
public enum Stage {
    NORMAL("Normal"),
    WRONG("Something Is Wrong"),
    INVESTIGATION("The Investigation"),
    NOTICED("The Entity Notices You"),
    TRUTH("The Truth"),
    ENDGAME("The Endgame"),
    ENDED("Ended");

    public final String label;

    Stage(String label) {
        this.label = label;
    }

    /**
     * A stage counts as at least itself, so NOTICED.atLeast(NOTICED) is true.
     */
    public boolean atLeast(Stage other) {
        return this.ordinal() >= other.ordinal();
    }

    /**
     * Out-of-range input is clamped into 0 to 6, so 10 yields ENDED and -1 yields NORMAL.
     */
    public static Stage byOrdinal(int i) {
        Stage[] v = values();
        return v[Math.max(0, Math.min(v.length - 1, i))];
    }
}
