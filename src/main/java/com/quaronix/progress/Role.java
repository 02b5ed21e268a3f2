package com.quaronix.progress;

import java.util.UUID;

/**
 * Player role, derived deterministically from the player's UUID.
 */
public enum Role {
    WITNESS, LISTENER, CARTOGRAPHER;

    public static Role of(UUID id) {
        // UUID hash, stable across joins
        int h = id.hashCode();
        // floorMod keeps the index non-negative for negative hashes, e.g. -4 mod 3 is 2.
        return values()[Math.floorMod(h, values().length)];
    }
}
