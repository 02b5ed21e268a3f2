/*
 * Holds one anomaly's id, rarity, minimum stage, gating test and action run with an
 * AnomalyContext.
 */
package com.quaronix.event;

import com.quaronix.progress.Stage;

import java.util.function.Consumer;
import java.util.function.Predicate;

public record Anomaly(
        String id,
        Rarity rarity,
        Stage minStage,
        Predicate<AnomalyContext> test,
        Consumer<AnomalyContext> action) {
}
