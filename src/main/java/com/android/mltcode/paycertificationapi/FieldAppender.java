/*
 * Collects the characters of one value; the trimming forms leave trailing whitespace or padding
 * out of the value.
 */
package com.android.mltcode.paycertificationapi;

public class FieldAppender {
    private final StringBuilder chars = new StringBuilder();
    private int trailing;

    public void append(char ch) {
        chars.append(ch);
        trailing = 0;
    }

    public void appendTrimmed(char ch) {
        chars.append(ch);
        trailing = ch <= ' ' ? trailing + 1 : 0;
    }

    public void appendUnpadded(char ch, char padding) {
        chars.append(ch);
        trailing = ch == padding ? trailing + 1 : 0;
    }

    public void appendTrimmedUnpadded(char ch, char padding) {
        chars.append(ch);
        trailing = ch == padding || ch <= ' ' ? trailing + 1 : 0;
    }

    /** The value collected so far, then starts the next one. */
    public String getAndReset() {
        String value = chars.substring(0, chars.length() - trailing);
        chars.setLength(0);
        trailing = 0;
        return value;
    }
}
