/*
 * Bundles everything a puzzle hook needs for one submission: the world, the submitting player, the
 * terminal position, that player's progress, the shared world state and the normalized answer.
 */
package com.quaronix.puzzle;

import com.quaronix.progress.LacunaState;
import com.quaronix.progress.PlayerProgress;

import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public record PuzzleContext(
        class_3218 world,
        class_3222 player,
        class_2338 pos,
        PlayerProgress progress,
        LacunaState state,
        String answer) {
}
