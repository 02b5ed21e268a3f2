package com.quaronix.event;

import com.quaronix.Scheduler;
import com.quaronix.lore.Ciphers;
import com.quaronix.registry.ModSounds;

import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3419;

/**
 * Plays a word (or phrase) in Morse. Each symbol is scheduled as a sound; a busy
 * latch keeps two plays from overlapping into noise. The symbols come from
 * {@link Ciphers#morse}.
 */
public final class MorseScheduler {

    /** Ticks per Morse unit. Dot = 1 unit on, gap between symbols = 1, dash = 3, letter = 3. */
    private static final int UNIT = 4;

    /** Latch so two overlapping plays can't garble each other. */
    private static long busyUntil = 0L;

    private MorseScheduler() {}

    /** Play {@code word} as Morse at {@code pos}; no-op if a play is already in flight. */
    public static boolean play(class_3218 world, class_2338 pos, String word) {
        // Ticks come from the server's own counter; the latch is static and shared by every world
        // and player, and cleared when the server stops, as the next one counts from 0.
        long now = world.method_8503().method_3780();
        if (now < busyUntil) return false;

        int t = 10;                       // small lead-in so the first dot isn't cut
        for (char c : word.toCharArray()) {
            String code = Ciphers.morse(c);
            for (char s : code.toCharArray()) {
                final boolean dot = s == '.';
                final class_3414 ev = dot ? ModSounds.MORSE_DOT : ModSounds.MORSE_DASH;
                Scheduler.later(t, () -> world.method_8396(null, pos, ev, class_3419.field_15245,
                        1.4f, dot ? 1.6f : 0.7f));
                // Each symbol advances by its length plus one unit of gap, so a dot costs 2 units
                // (8 ticks) and a dash 4 units (16 ticks).
                t += (dot ? 1 : 3) * UNIT + UNIT;      // symbol + trailing intra-letter gap
            }
            // Adds 2 more units to the 1-unit trailing gap, giving the 3-unit letter gap; spaces
            // still get this gap, so words stay apart.
            t += 2 * UNIT;
        }
        // Example: "E" is one dot, so t = 10 + 8 + 8 = 26 and the latch holds until now + 46.
        busyUntil = now + t + 20L;        // hold the latch a beat after the last symbol
        return true;
    }

    public static void clear() { busyUntil = 0L; }
}
