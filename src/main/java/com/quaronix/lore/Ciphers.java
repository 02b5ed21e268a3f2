package com.quaronix.lore;

import net.minecraft.class_2561;
import net.minecraft.class_2960;

/** The ciphers the clues are written in: Morse for the radio, the enchanting
 *  table's alphabet for the field notes, spelled numbers and binary. */
public final class Ciphers {
    private Ciphers() {}

    /** International Morse for a letter (either case) or digit; "" for anything else, spaces included. */
    public static String morse(char c) {
        // Uppercasing first lets one table answer for both cases: 'l' and 'L' both give ".-..".
        return switch (Character.toUpperCase(c)) {
            case 'A' -> ".-";
            case 'B' -> "-...";
            case 'C' -> "-.-.";
            case 'D' -> "-..";
            case 'E' -> ".";
            case 'F' -> "..-.";
            case 'G' -> "--.";
            case 'H' -> "....";
            case 'I' -> "..";
            case 'J' -> ".---";
            case 'K' -> "-.-";
            case 'L' -> ".-..";
            case 'M' -> "--";
            case 'N' -> "-.";
            case 'O' -> "---";
            case 'P' -> ".--.";
            case 'Q' -> "--.-";
            case 'R' -> ".-.";
            case 'S' -> "...";
            case 'T' -> "-";
            case 'U' -> "..-";
            case 'V' -> "...-";
            case 'W' -> ".--";
            case 'X' -> "-..-";
            case 'Y' -> "-.--";
            case 'Z' -> "--..";
            case '0' -> "-----";
            case '1' -> ".----";
            case '2' -> "..---";
            case '3' -> "...--";
            case '4' -> "....-";
            case '5' -> ".....";
            case '6' -> "-....";
            case '7' -> "--...";
            case '8' -> "---..";
            case '9' -> "----.";
            default -> "";
        };
    }

    /** The text in the Standard Galactic alphabet, the enchanting table's "alt" font. */
    public static class_2561 sga(String text) {
        return class_2561.method_43470(text).method_27694(style -> style.method_27704(class_2960.method_60656("alt")));
    }

    /** Digit by digit in words, "minus" first for a negative number: -567 is "minus five six seven". */
    public static String spellNumber(int n) {
        String[] words = {"zero", "one", "two", "three", "four", "five", "six", "seven", "eight", "nine"};
        // Through long, since the magnitude of Integer.MIN_VALUE does not fit in an int.
        String digits = Long.toString(Math.abs((long) n));
        // Starting the builder with "minus" lets the space check below put a space before the
        // first digit. For zero or a positive number it starts empty, so 7 is "seven" with no
        // leading space.
        StringBuilder out = new StringBuilder(n < 0 ? "minus" : "");
        for (char d : digits.toCharArray()) {
            if (out.length() > 0) out.append(' ');
            // digits holds only '0'..'9' because abs dropped the sign, so d - '0' is always 0..9.
            out.append(words[d - '0']);
        }
        return out.toString();
    }

    /** The value in binary, padded on the left with zeros to at least {@code digits} digits. */
    public static String binary(int value, int digits) {
        // Never cut: a value wider than digits keeps all its bits.
        StringBuilder bits = new StringBuilder(Integer.toBinaryString(value));
        while (bits.length() < digits) bits.insert(0, '0');
        // binary(5, 4) is "0101" and binary(5, 2) is "101". A negative value comes out as its
        // 32-bit two's complement, all 32 digits.
        return bits.toString();
    }
}
