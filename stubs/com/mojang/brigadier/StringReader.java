// Stand-in for Brigadier's StringReader: a cursor over a command line, read word by word.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) {
        this.string = string;
    }

    public String getString() { return string; }
    public int getCursor() { return cursor; }
    public void setCursor(int cursor) { this.cursor = cursor; }
    public boolean canRead() { return cursor < string.length(); }
    public char peek() { return string.charAt(cursor); }

    public void skipWhitespace() {
        while (canRead() && Character.isWhitespace(peek())) cursor++;
    }

    public static boolean isAllowedInUnquotedString(char c) {
        // Also lets ':' and '/' through, unlike Brigadier's StringReader, which allows only
        // digits, letters and _ - . + in an unquoted string.
        return (c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')
                || c == '_' || c == '-' || c == '.' || c == '+' || c == ':' || c == '/';
    }

    /** Reads letters, digits and _ - . + : / up to the next other character (may be empty). */
    public String readUnquotedString() {
        int start = cursor;
        while (canRead() && isAllowedInUnquotedString(peek())) cursor++;
        return string.substring(start, cursor);
    }

    /** Reads everything up to the next whitespace (may be empty). */
    public String readWord() {
        int start = cursor;
        while (canRead() && !Character.isWhitespace(peek())) cursor++;
        return string.substring(start, cursor);
    }

    public float readFloat() throws CommandSyntaxException {
        int start = cursor;
        while (canRead() && ((peek() >= '0' && peek() <= '9') || peek() == '.' || peek() == '-')) cursor++;
        String number = string.substring(start, cursor);
        if (number.isEmpty()) {
            throw new CommandSyntaxException("Expected float", string, start);
        }
        try {
            return Float.parseFloat(number);
        } catch (NumberFormatException e) {
            cursor = start;
            throw new CommandSyntaxException("Invalid float '" + number + "'", string, start);
        }
    }
}
