/*
 * The fixed-width format: the default padding character and the line end that input line breaks
 * are turned into.
 */
package com.android.mltcode.paycertificationapi;

public class LineSeparators {
    private final char padding;
    private final char lineEnd;

    public LineSeparators(char padding, char lineEnd) {
        this.padding = padding;
        this.lineEnd = lineEnd;
    }

    public char getPadding() {
        return padding;
    }

    public char getLineEnd() {
        return lineEnd;
    }
}
