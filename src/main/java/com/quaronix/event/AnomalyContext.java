/*
 * Carries the objects one anomaly needs, shared by its test and action, reached through the short
 * accessors w, p, pr, st and r.
 */
package com.quaronix.event;

import com.quaronix.progress.LacunaState;
import com.quaronix.progress.PlayerProgress;

import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5819;

public record AnomalyContext(
        class_3218 w,
        class_3222 p,
        PlayerProgress pr,
        LacunaState st,
        class_5819 r) {
}
