package com.quaronix.event;

/** Rarity tiers with their selection weight (lower = rarer). */
public enum Rarity {
    /**
     * Weights sum to 98, so COMMON is picked about 61% of the time and EXTREMELY_RARE about 1%.
     */
    COMMON(60),
    UNCOMMON(28),
    RARE(9),
    EXTREMELY_RARE(1);

    public final int weight;

    Rarity(int weight) {
        this.weight = weight;
    }
}
