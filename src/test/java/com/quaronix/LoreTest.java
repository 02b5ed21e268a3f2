/*
 * Checks the lore items. The give command hands out books, and a 20-tick scan reads flags from
 * their tags. The pocket note and cairn anomalies deliver notes, and the Ciphers helpers produce
 * Morse, spelled numbers and fixed-width binary.
 */
package com.quaronix;

import static com.quaronix.lore.Ciphers.*;
import static org.junit.jupiter.api.Assertions.*;

import com.quaronix.progress.*;

import java.nio.file.Path;

import net.minecraft.class_2338;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LoreTest {
    @Test
    void giveHandsOutTheBooksAndTheScanReadsTheirTags(@TempDir Path dir) {
        Play p = Play.quiet(dir);
        // "scroll" is no known set and is answered with "unknown".
        for (String g : "notes journal fieldnotes tape pocket reports scroll".split(" ")) p.run("/lacuna give " + g);
        assertEquals("Margin Note|".repeat(5) + "Journal: Entries 1-6|Journal: Entries 7-13|Journal: Entries 14-21|"
                + "Journal: Entry 22|Field Notes, Vol. 1|Field Notes, Vol. 2|Tape Transcript|" + "Found In Your Pocket|".repeat(8)
                + "Field Report 1|Field Report 2|Field Report 3|Field Report 4|Field Report 5|Field Report 6|",
                String.join("", p.lines(0, "given book").stream().map(l -> l.split("\"")[1] + "|").toList()));
        // Flags stay empty until a tick runs the scan.
        assertTrue(p.saw("chat: unknown") && p.pr().flags.isEmpty());
        p.run("tick 20");
        // Only the margin notes, Field Notes Vol. 2 and the tape set flags; the journal, Vol. 1,
        // pocket notes and reports set none.
        assertEquals("[NOTE_A, NOTE_M, NOTE_E, NOTE_N, NOTE_D, HAS_FIELD_NOTES_2, HAS_TAPE]", p.pr().flags.toString());
        p.quit();
    }

    @Test
    void pocketNotesAndCairnNotesComeThroughAnomalies(@TempDir Path dir) {
        Play p = Play.quiet(dir);
        p.pr().stage = Stage.INVESTIGATION;
        p.run("/lacuna trigger pocket_note", "/lacuna trigger cairn");
        assertTrue(p.saw("given book \"Found In Your Pocket\"") && p.saw("action bar: something is in your pocket."));
        // Finds the cairn's barrel among the blocks the world recorded as placed.
        class_2338 barrel = p.world().placed().entrySet().stream()
                .filter(e -> e.getValue().toString().equals("minecraft:barrel")).findFirst().orElseThrow().getKey();
        assertEquals("minecraft:mossy_cobblestone", p.id(barrel.method_10084()));
        p.at(barrel.method_10069(0, 0, 2));
        p.use(barrel);
        p.run("tick 20");
        assertTrue(p.saw("given book \"Margin Note\"") && p.pr().has(Flag.NOTE_N));
        p.quit();
    }

    @Test
    void ciphersMorseSpelledNumbersAndBinary() {
        String morse = "";
        // Lowercase l encodes like L, while space and ? give empty strings, which leaves the three
        // trailing spaces.
        for (char c : "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789l ?".toCharArray()) morse += morse(c) + " ";
        assertEquals(".- -... -.-. -.. . ..-. --. .... .. .--- -.- .-.. -- -. --- .--. --.- .-. ... - ..- ...- .-- -..- -.-- "
                + "--.. ----- .---- ..--- ...-- ....- ..... -.... --... ---.. ----. .-..   ", morse);
        assertEquals("minus five six seven|zero|minus two one four seven four eight three six four eight",
                spellNumber(-567) + "|" + spellNumber(0) + "|" + spellNumber(Integer.MIN_VALUE));
        // binary pads to the width, and 5000 needs 13 digits, so it runs past 12.
        assertEquals("000000000101 000 1001110001000", binary(5, 12) + " " + binary(0, 3) + " " + binary(5000, 12));
    }
}
