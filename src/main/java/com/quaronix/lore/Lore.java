/*
 * Builds the written-book stacks that carry the story text, and reads back the internal tag each
 * one carries. Each builder assembles pages from the small styling helpers (plain, scrambled tail,
 * upper-case dark red, lower-case grey italic) and passes them to book. book writes the pages into
 * the written-book content component and stores a tag string under TAG in the stack's custom data.
 * tagOf is the reverse lookup that recognises such a book later. The indexed builders clamp their
 * index, and several fold cipher text from Ciphers into the pages.
 */
package com.quaronix.lore;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_5250;
import net.minecraft.class_9262;
import net.minecraft.class_9279;
import net.minecraft.class_9302;
import net.minecraft.class_9334;

/**
 * Builds the in-world reading material: field notes, journal pages, margin
 * notes, the tape transcript, the epilogue.
 *
 * <p>Every book is a written book stack with the text inline. Text that should read
 * as lost uses obfuscated formatting. {@link #tagOf(class_1799)} reads our own
 * internal tags back so special books keep their behavior.
 */
public final class Lore {

    /** NBT key for our internal book tags (never shown to the player). */
    public static final String TAG = "lacuna";

    /** Number of pocket notes. */
    public static final int POCKET_COUNT = 8;

    /** Number of field reports. */
    public static final int REPORT_COUNT = 6;

    private Lore() {}

    // ---- tagging ----------------------------------------------------------

    public static String tagOf(class_1799 stack) {
        // A stack with no custom data component yields null here.
        class_9279 component = stack.method_57824(class_9334.field_49628);
        if (component == null) return null;
        class_2487 nbt = component.method_57461();
        // Null also comes back when custom data exists without a TAG key, so callers must handle
        // null in both cases.
        return nbt.method_10545(TAG) ? nbt.method_10558(TAG) : null;
    }

    public static class_1799 book(String title, String author, String tag, List<class_2561> pages) {
        // Each page is wrapped as a raw/filtered pair that has no filtered variant.
        class_1799 stack = new class_1799(class_1802.field_8360);
        List<class_9262<class_2561>> raw = new ArrayList<>();
        for (class_2561 page : pages) raw.add(class_9262.method_57137(page));
        // The content is given generation 0 and marked resolved, with the title wrapped the same
        // way as the pages.
        stack.method_57379(class_9334.field_49606,
                new class_9302(class_9262.method_57137(title), author, 0, raw, true));

        // A fresh compound holding only the TAG key, so this tag is the one value tagOf will find.
        class_2487 nbt = new class_2487();
        nbt.method_10582(TAG, tag);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        return stack;
    }

    // ---- text builders ----------------------------------------------------

    private static class_2561 p(String s) {
        // Returns a plain Text, which has no append; callers that chain pieces onto it first call
        // method_27661 to get a mutable copy.
        return class_2561.method_43470(s);
    }

    /** Readable text followed by an obfuscated part. */
    private static class_2561 obscured(String readable, String lost) {
        // Only the appended lost part is scrambled. For example, obscured("The ", "WRITTEN") shows
        // "The " in normal style and then unreadable letters.
        class_5250 t = class_2561.method_43470(readable);
        t.method_10852(class_2561.method_43470(lost).method_27692(class_124.field_1051));
        return t;
    }

    /** The Ledger's voice: uppercase. */
    private static class_5250 ledger(String s) {
        // Upper-cases the whole string, so callers can write the text in lower case; the styling
        // matches Voice.ledgerText.
        return class_2561.method_43470(s.toUpperCase()).method_27692(class_124.field_1079);
    }

    /** The small voice: lowercase, grey italic. */
    private static class_5250 small(String s) {
        // Lower-cases the text and applies grey and italic together, matching Voice.surveyorText.
        return class_2561.method_43470(s.toLowerCase())
                .method_27695(class_124.field_1080, class_124.field_1056);
    }

    // =====================================================================
    //  FIELD NOTES
    // =====================================================================

    /** Vol. 1: where the gaps came from, and "not everything here is written by the same hand." */
    public static class_1799 fieldNotes1() {
        List<class_2561> pg = new ArrayList<>();
        pg.add(p("""
                MERIDIAN SURVEY
                Waystation 4
                Field Notes, Vol. 1

                If you are reading this, the arrow worked. I was not sure it would."""));
        pg.add(p("""
                The gaps began in the spring. A block where a block should be, and is not. \
                A lamp lit by no one. We logged them as errors.

                They are not errors. They are marks."""));
        pg.add(p("""
                I have sealed the cellar. The terminal opens it for the word these signs \
                spell.

                Do not read the lines.
                Read where each line begins."""));
        // The mutable copy lets a Ciphers.sga segment be appended after the plain line on the same
        // page.
        pg.add(p("Not everything in this world is written by the same hand.\n\n").method_27661()
                .method_10852(Ciphers.sga("the small voice is mine the loud one is not")));
        // This tag string is what tagOf returns for the book; every builder below uses its own
        // fixed tag.
        return book("Field Notes, Vol. 1", "I. Halloran", "field_notes_1", pg);
    }

    /** Locked stand-in for Vol. 2. */
    public static class_1799 fieldNotes2Placeholder() {
        List<class_2561> pg = new ArrayList<>();
        pg.add(p("""
                FIELD NOTES, Vol. 2

                The pages are stuck together. The cellar was not opened properly."""));
        // This book has the same title and author as the real Vol. 2, so only the
        // field_notes_2_locked tag tells the two apart.
        return book("Field Notes, Vol. 2", "I. Halloran", "field_notes_2_locked", pg);
    }

    /**
     * Vol. 2 — with the station coordinates spelled out in the SGA cipher.
     */
    public static class_1799 fieldNotes2(int stationX, int stationZ) {
        List<class_2561> pg = new ArrayList<>();
        // Each axis is first spelled as words by Ciphers.spellNumber and then rendered through the
        // SGA cipher, with a plain label between the two segments.
        pg.add(p("FIELD NOTES, Vol. 2\n\nThe Station lies at:\n\nX ").method_27661()
                .method_10852(Ciphers.sga(Ciphers.spellNumber(stationX)))
                .method_10852(p("\n\nZ "))
                .method_10852(Ciphers.sga(Ciphers.spellNumber(stationZ))));
        pg.add(p("""
                The door at the Station is not locked. It is listening.

                Ask the radio what it hears. Then tell the door."""));
        pg.add(p("""
                Bring light.

                It cannot stand where it is lit, and neither can the other thing.

                I will leave torches where I can. You will not remember placing them."""));
        // Two phrases on this page are scrambled: WRITTEN through obscured, and SHE WERE through
        // its own formatted literal.
        pg.add(obscured("The ", "WRITTEN").method_27661()
                .method_10852(p(" is not the enemy. I wanted it to be. It would be easier if "))
                .method_10852(p("")).method_10852(class_2561.method_43470("SHE WERE").method_27692(class_124.field_1051))
                .method_10852(p(" a monster.")));
        return book("Field Notes, Vol. 2", "I. Halloran", "field_notes_2", pg);
    }

    // =====================================================================
    //  JOURNALS
    // =====================================================================

    /** Journal A: entries 1–6. */
    public static class_1799 journalA() {
        List<class_2561> pg = new ArrayList<>();
        pg.add(p("""
                JOURNAL OF INES HALLORAN
                Meridian Survey, Station 1

                Entry 1 - 14 March
                We call it the Ledger, because it keeps account. Every block, every step, \
                every visitor. It was built so that nothing would be lost."""));
        pg.add(obscured("""
                Entry 3 - 19 March
                Mira would have loved this place. She mapped every hill of it before she \
                """, "left us and the rest is scratched"));
        pg.add(p("""
                Entry 5 - 22 March
                The Ledger does not forget. That was the point. I did not think to ask \
                what it would do when the account was complete."""));
        pg.add(p("""
                Entry 6 - 2 March
                Closed a survey today. A gap where the hill was. The team calls it a lacuna. \
                I call it a debt."""));
        return book("Journal: Entries 1-6", "I. Halloran", "journal_a", pg);
    }

    /** Journal B: entries 7–13. */
    public static class_1799 journalB() {
        List<class_2561> pg = new ArrayList<>();
        // The page starts as plain text and ends with a Ledger-styled line, so it changes voice
        // partway through.
        pg.add(p("""
                Entry 7
                First filing. Okonkwo did not come back from the north ridge. Where \
                he stood there was a gap in the shape of a man.

                The Ledger wrote one line:
                """).method_27661().method_10852(ledger("entry filed.")));
        // Here the scrambled part comes first, and the readable sentence is appended after it.
        pg.add(obscured("""
                Entry 9
                """, "XXXXXX").method_27661().method_10852(p(
                " the voices. There are two. One writes in capitals and is never kind. "
                + "The other writes small, as if afraid of being overheard.")));
        pg.add(p("""
                Entry 11
                I have started leaving marks. Torches. A missing leaf where something is \
                buried. The Ledger does not notice the small things.

                (Entry 12: correction. It notices everything. It does not mind.)"""));
        pg.add(p("""
                Entry 13
                Okonkwo was alive when it filed him. I am almost sure.

                [the rest of the page has been torn out]"""));
        return book("Journal: Entries 7-13", "I. Halloran", "journal_b", pg);
    }

    /** Journal C: entries 14–21. */
    public static class_1799 journalC() {
        List<class_2561> pg = new ArrayList<>();
        pg.add(p("""
                Entry 14
                Four anchors can hold the Ledger still. They must be lit in order. \
                The wrong order wakes the Reckoning."""));
        pg.add(p("""
                Entry 17
                The Third first. It was always the first to catch, nearest the sea."""));
        pg.add(p("""
                Entry 18
                The First after the Third. Then I lost two days.

                Do not light the Second until the end."""));
        pg.add(p("""
                Entry 19
                The Fourth only after the First.

                Entry 20 is missing. I will not write it again."""));
        pg.add(p("""
                Entry 21
                The Second last. The Second is always last. It is the one that keeps."""));
        return book("Journal: Entries 14-21", "I. Halloran", "journal_c", pg);
    }

    /** Journal D: entry 22 — the clock, "WAIT" — and the torn entry 23. */
    public static class_1799 journalD() {
        List<class_2561> pg = new ArrayList<>();
        pg.add(p("""
                Entry 22

                The clock in the chamber stops at twenty-two. Five switches, \
                north to south. Up is one.

                I set them once. They remain."""));
        pg.add(p("""
                If it asks who is reading, do not answer with your name. Your name \
                is how it files you."""));
        pg.add(p("""
                If you cannot leave, say nothing.
                If you cannot say nothing, say WAIT, and stay where it is lit.

                I will come."""));
        pg.add(obscured("""
                Entry 23
                """, "XXXX XXXXX").method_27661().method_10852(p(" the Ledger is not a "))
                .method_10852(class_2561.method_43470("WEAPON").method_27692(class_124.field_1051))
                .method_10852(p(".")));
        return book("Journal: Entry 22", "I. Halloran", "journal_d", pg);
    }

    /** A margin note chosen by letter; other letters get a default note. */
    public static class_1799 marginNote(char letter) {
        // Only upper-case letters match a case; a lower-case 'm' falls through to the default
        // note.
        String text = switch (letter) {
            case 'M' -> "Mira's world was the first one I kept. I told myself it was a memorial. It was a refusal.";
            case 'A' -> "All the gaps are places Mira played. The tree. The hill. The place she buried the compass.";
            case 'N' -> "Nothing here was ever hunting you. The Ledger counts. It does not hunt.";
            case 'E' -> "Every torch you do not remember placing was placed by a child with a flint she was not "
                    + "supposed to have.";
            default -> "Do not leave the page blank. Write what you want kept.";
        };
        class_2561 note = small(text);
        // The tag always uses the lower-cased letter, so 'M' gives note_m, and 'Z' gives note_z
        // carrying the default text.
        return book("Margin Note", "I. H.", "note_" + Character.toLowerCase(letter), List.of(note));
    }

    // =====================================================================
    //  TAPE TRANSCRIPT
    // =====================================================================

    public static class_1799 tapeTranscript() {
        List<class_2561> pg = new ArrayList<>();
        // This page is written in lower case and upper-cased by ledger; the next two pages go the
        // other way through small.
        pg.add(ledger("""
                entry 23.
                the reader has been identified.
                the account is nearly complete.
                please remain where you are."""));
        pg.add(small("""
                this is ines. it is not the one you have been afraid of. the one in \
                capitals is the ledger. i am what it filed. i am the one who moves the \
                leaves."""));
        pg.add(small("""
                the ledger will close this world around you the way it closed mine. \
                i cannot stop it. you might. the chamber is below. bring light."""));
        pg.add(p("""
                (Re-read what you have found. Which voice wrote it?)"""));
        return book("Tape Transcript", "?", "tape", pg);
    }

    // =====================================================================
    //  EPILOGUE
    // =====================================================================

    public static class_1799 epilogueBook(String endingName, List<class_2561> pages) {
        // Every ending book shares one tag and only the title names the ending, so tagOf alone
        // can't tell endings apart.
        return book(endingName, "I. Halloran", "ending", pages);
    }

    // =====================================================================
    //  POCKET NOTES
    // =====================================================================

    private static final String[] POCKET = {
            "you won't remember writing this. that's alright. nobody does.",
            "the first night, mira asked why the sun goes down. i told her it was "
                    + "only the world blinking.",
            "pell said the archive could hold anything. he never said it would want to.",
            "okonkwo's last survey: the hill is two blocks short. it was. now so is she.",
            "mira named every hill. i kept the names. i will not write them here. they are hers.",
            "the capital voice learned from the logs. it learned to count from pell and "
                    + "to close from me.",
            "i am not the first it filed. i am the first it could not finish.",
            "if you are reading this you are further than any of us. do not stop for me.",
    };

    public static class_1799 pocketNote(int index) {
        // Out-of-range indices are clamped to the array's ends: -3 gives note 0 and 20 gives note
        // 7. The tag uses the clamped value.
        int k = Math.max(0, Math.min(POCKET.length - 1, index));
        return book("Found In Your Pocket", "?", "pocket_" + k, List.of(small(POCKET[k])));
    }

    // =====================================================================
    //  FIELD REPORTS
    // =====================================================================

    private static final String[] REPORTS = {
            """
            REPORT 1 - T. PELL
            Archive load nominal. Visitors: 1 (Halloran). Closure threshold: undefined.

            I do not like undefined.""",
            """
            REPORT 4 - A. OKONKWO
            The hill is two blocks short. Do not trust the capital letters. They \
            sound like Pell, but Pell never wrote like that.""",
            """
            REPORT 7 - T. PELL
            Found the anchor protocol. Four anchors hold the account. Order matters.

            I wrote it on the lab wall. Then the wall was gone.""",
            """
            REPORT 9 - I. HALLORAN
            Something watches from the ridge and never comes closer. I have decided \
            it is kind. I have decided a lot of things lately.""",
            """
            REPORT 12 - LEDGER AUTO-ENTRY
            THE ACCOUNT IS 91 PERCENT COMPLETE.
            READER COUNT: 1.
            WELCOME.""",
            """
            REPORT 13 - I. HALLORAN
            At 100 percent the world closes with whoever is inside it. The torches \
            are not decoration. They are time.""",
    };

    public static class_1799 fieldReport(int index) {
        int k = Math.max(0, Math.min(REPORTS.length - 1, index));
        // The title counts slots from 1 while the text keeps its own report number; index 2 is
        // titled Field Report 3, tagged report_2, and reads REPORT 7.
        return book("Field Report " + (k + 1), "Meridian Survey",
                "report_" + k, List.of(p(REPORTS[k])));
    }

    // =====================================================================
    //  MIRA
    // =====================================================================

    /** Mira's map: her camp and the hills she named. */
    public static class_1799 mirasMapNotes() {
        List<class_2561> pg = new ArrayList<>();
        pg.add(p("""
                MIRA'S MAP
                (a child's handwriting)

                This is my camp. Dad says I can have it if I draw the whole world."""));
        pg.add(p("""
                hills I named:
                Big Sleepy
                The Elbow
                Where Mum's Compass Is
                The Place It Gets Dark

                (dad: that last one is just a cave, sweetheart)"""));
        // The last page switches to the small voice inside a child's map.
        pg.add(small("the torch by the river is hers. she was not supposed to "
                + "have the flint."));
        return book("Mira's Map", "Mira H.", "mira_map", pg);
    }

    /** Mira's compass — a named compass. */
    public static class_1799 campCompass() {
        // The compass is built without book, so it gets a custom name but no TAG entry, and tagOf
        // returns null for it.
        class_1799 s = new class_1799(class_1802.field_8251);
        s.method_57379(class_9334.field_49631, class_2561.method_43470("Mira's Compass"));
        return s;
    }

    // =====================================================================
    //  BINARY COORDINATES — each axis as a sign prefix and a 12-bit magnitude.
    // =====================================================================

    /** The binary coordinate lines for {@code site}; the anomaly passes the waystation site. */
    public static String[] binaryCoordLines(class_2338 site) {
        // Only X and Z are read; the Y of site is ignored.
        int x = site.method_10263();
        int z = site.method_10260();
        // The minus sign goes before the binary form of the absolute value, so x = -300 becomes a
        // minus followed by Ciphers.binary(300, 12). There are four entries: a heading, the two
        // axes and a blank line.
        return new String[] {
            "survey, binary:",
            "x " + (x < 0 ? "-" : "") + Ciphers.binary(Math.abs(x), 12),
            "z " + (z < 0 ? "-" : "") + Ciphers.binary(Math.abs(z), 12),
            "",
        };
    }
}
