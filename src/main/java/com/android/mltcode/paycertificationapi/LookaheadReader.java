/*
 * A CharInput that can read ahead of the current character and test whether the text from there
 * starts with a given prefix.
 */
package com.android.mltcode.paycertificationapi;

public class LookaheadReader implements CharInput {
    private final CharInput input;
    private final char lineEnd;
    private final StringBuilder buffer = new StringBuilder();

    public LookaheadReader(CharInput input, char lineEnd) {
        this.input = input;
        this.lineEnd = lineEnd;
    }

    /** Reads ahead until n characters are buffered or the input ends. */
    public void fill(int n) {
        try {
            while (buffer.length() < n) {
                buffer.append(input.nextChar());
            }
        } catch (EndOfInput e) {
            // fewer characters are left than asked for
        }
    }

    @Override
    public char nextChar() {
        if (buffer.length() > 0) {
            char c = buffer.charAt(0);
            buffer.deleteCharAt(0);
            return c;
        }
        return input.nextChar();
    }

    /** True when current followed by the buffered characters starts with value, within the line. */
    public boolean matches(char current, char[] value) {
        if (value.length == 0 || value[0] != current) {
            return false;
        }
        for (int i = 1; i < value.length; i++) {
            if (i > buffer.length() || buffer.charAt(i - 1) != value[i] || value[i] == lineEnd) {
                return false;
            }
        }
        return true;
    }

    /** The current character and what is buffered after it. */
    public String getLookahead(char current) {
        return current + buffer.toString();
    }
}
