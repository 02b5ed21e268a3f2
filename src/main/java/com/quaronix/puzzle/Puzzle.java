package com.quaronix.puzzle;

/**
 * A solvable thing at a terminal, keyed by {@link com.quaronix.block.TerminalBlock#PUZZLE}.
 *
 * Lifecycle:
 *  1. {@link #alreadySolved} short-circuits re-triggering if the player has
 *     already cleared this puzzle (the terminal just replies "entry already filed.").
 *  2. {@link #check} decides whether the submitted answer is correct.
 *  3. On success {@link #onSolved} applies flags, stage steps, scares and
 *     world changes (door open, chamber build, gate opening, ending).
 *  4. On failure {@link #onFailed} is called.
 */
public abstract class Puzzle {

    /**
     * Stable name of the puzzle; the registry still looks puzzles up by list position, not by this
     * id.
     */
    public final String id;

    protected Puzzle(String id) { this.id = id; }

    /** True if this puzzle's solve-flags are already all present (skip re-solving). */
    public abstract boolean alreadySolved(PuzzleContext c);

    /** @param answer upper-cased, trimmed */
    public abstract boolean check(PuzzleContext c, String answer);

    /**
     * Runs only after check returned true and alreadySolved returned false; PuzzleManager saves
     * state after this returns.
     */
    public abstract void onSolved(PuzzleContext c);

    /** Called on a wrong answer. Optional hook. */
    public void onFailed(PuzzleContext c, String answer) {}
}
