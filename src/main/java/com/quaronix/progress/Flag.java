package com.quaronix.progress;

/**
 * Boolean flags in the progression state, alongside the stage.
 */
public enum Flag {
    /**
     * Flags are saved by name, so renaming one drops it from old saves; reordering is harmless.
     */
    FIRST_ANOMALY,
    WAYSTATION_FOUND,
    ACROSTIC_SOLVED,
    STATION_FOUND,
    STATION_OPEN,
    ARCHIVE_ENTERED,
    ORRERY_SOLVED,
    CHAMBER_ENTERED,
    GATE_OPEN,
    FIRST_SIGHTING,
    // notes
    NOTE_A,
    NOTE_M,
    NOTE_E,
    NOTE_N,
    NOTE_D,
    HAS_FIELD_NOTES_2,
    HAS_TAPE,
    CAMP_FOUND,
    // jumpscares (one-shots)
    SCARE_HUT,
    SCARE_HALL,
    SCARE_ARCHIVE,
    SCARE_CHAMBER,
    HUNT_SURVIVED
}
