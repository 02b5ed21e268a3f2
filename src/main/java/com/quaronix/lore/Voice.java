package com.quaronix.lore;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * The two voices. The small Surveyor voice is lowercase grey italic; the
 * Ledger voice is uppercase dark red.
 */
public final class Voice {

    private Voice() {}

    /** The small voice, as a styled line. */
    public static class_2561 surveyorText(String message) {
        // Lowercasing here means a Surveyor line never shows capitals, which keeps it apart from
        // the Ledger.
        return class_2561.method_43470(message.toLowerCase())
                .method_27695(class_124.field_1080, class_124.field_1056);
    }

    /** The loud voice, as a styled line. */
    public static class_2561 ledgerText(String message) {
        // Mirrors the Ledger style used in the books, so chat and pages match.
        return class_2561.method_43470(message.toUpperCase())
                .method_27692(class_124.field_1079);
    }

    /** Send a Surveyor line to the player's chat. */
    public static void surveyor(class_3222 player, String message) {
        // The false flag sends the line to chat; the whisper variants pass true for the action
        // bar.
        player.method_7353(surveyorText(message), false);
    }

    /** Send a Ledger line to the player's chat. */
    public static void ledger(class_3222 player, String message) {
        player.method_7353(ledgerText(message), false);
    }

    /** Send a Ledger line to the player's action bar. */
    public static void whisperLedger(class_3222 player, String message) {
        player.method_7353(ledgerText(message), true);
    }

    /** Send a Surveyor line to the player's action bar. */
    public static void whisperSurveyor(class_3222 player, String message) {
        player.method_7353(surveyorText(message), true);
    }
}
