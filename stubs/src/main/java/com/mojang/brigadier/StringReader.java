// Stand-in for Brigadier (com.mojang.brigadier): written for this project's stand-in host, not the real library.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) {
        this.string = string;
    }

    public String getString() {
        return string;
    }

    public boolean canRead() {
        return cursor < string.length();
    }

    // Reads up to the next space; the dispatcher already splits on spaces, so this is the whole token.
    public String readUnquotedString() {
        int start = cursor;
        // This stops only at spaces, whereas Brigadier stops at any disallowed character.
        while (canRead() && string.charAt(cursor) != ' ') {
            cursor++;
        }
        return string.substring(start, cursor);
    }

    public int readInt() throws CommandSyntaxException {
        String text = readUnquotedString();
        if (text.isEmpty()) {
            throw new CommandSyntaxException("Expected integer");
        }
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            throw new CommandSyntaxException("Invalid integer '" + text + "'");
        }
    }
}
