package com.quaronix.progress;

/** The endings a player can reach. */
public enum Ending {
    NONE,          // no ending reached yet
    /**
     * Ordinals are saved, so new endings go at the end and existing ones keep their order.
     */
    ESCAPE,
    ACCEPTANCE,
    FILED,
    AMENDED
}
