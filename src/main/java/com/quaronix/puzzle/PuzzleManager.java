/*
 * Server-side entry point that checks a player's terminal submission and passes it to the matching
 * puzzle. submit rejects oversized answers, players who are too far away and blocks that are not
 * terminals. It then reads the terminal's PUZZLE index, upper-cases the answer and builds a
 * PuzzleContext. Finally it runs alreadySolved, then check, then onSolved or onFailed on that
 * puzzle.
 */
package com.quaronix.puzzle;

import com.quaronix.block.TerminalBlock;
import com.quaronix.lore.Voice;
import com.quaronix.progress.LacunaState;

import java.util.Locale;

import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/** Server entry point: receives a player's terminal answer and dispatches to the puzzle. */
public final class PuzzleManager {

    private PuzzleManager() {}

    public static void submit(class_3222 player, class_2338 pos, String rawAnswer) {
        class_3218 world = player.method_51469();
        // Null or over-40-character answers return silently, before any world lookup and with no
        // reply to the player.
        if (rawAnswer == null || rawAnswer.length() > 40) return;           // length cap
        // method_5707 is a squared distance, so 64.0 allows at most 8 blocks from the centre of
        // the terminal block.
        if (player.method_5707(class_243.method_24953(pos)) > 64.0) return; // must be near the terminal

        class_2680 bs = world.method_8320(pos);
        if (!(bs.method_26204() instanceof TerminalBlock)) return;
        // The block's PUZZLE property is the list index that Puzzles.init assigned, so terminal
        // numbering and list order must stay in step.
        int idx = bs.method_11654(TerminalBlock.PUZZLE);
        Puzzle puzzle = Puzzles.byIndex(idx);
        if (puzzle == null) return;

        LacunaState state = LacunaState.get(world.method_8503());
        String ans = rawAnswer.trim().toUpperCase(Locale.ROOT);
        PuzzleContext ctx = new PuzzleContext(world, player, pos, state.progress(player), state, ans);

        // This check runs before check, so a correct answer to a cleared puzzle only gets the
        // "already filed" reply and never re-runs onSolved.
        if (puzzle.alreadySolved(ctx)) {
            Voice.ledger(player, "entry already filed.");
            return;
        }
        if (puzzle.check(ctx, ans)) {
            puzzle.onSolved(ctx);
        } else {
            puzzle.onFailed(ctx, ans);
        }
        // Runs after either a solve or a failure, but not on the early returns above, where
        // nothing was changed.
        state.method_80();
    }
}
