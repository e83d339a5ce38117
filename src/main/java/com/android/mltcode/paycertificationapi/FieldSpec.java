/*
 * A row layout chosen by prefix: rows that start with value are cut with these lengths,
 * alignments and paddings, and their values are named by headers.
 */
package com.android.mltcode.paycertificationapi;

import com.univocity.parsers.fixed.FieldAlignment;

public class FieldSpec {
    public final char[] value;
    public final String[] headers;
    public final int[] lengths;
    public final FieldAlignment[] alignments;
    public final char[] paddings;

    public FieldSpec(String value, String[] headers, int[] lengths, FieldAlignment[] alignments,
            char[] paddings) {
        this.value = value.toCharArray();
        this.headers = headers;
        this.lengths = lengths;
        this.alignments = alignments;
        this.paddings = paddings;
    }

    /** How many characters past the current one must be read to test every prefix. */
    public static int lookaheadLength(FieldSpec[] lookahead, FieldSpec[] lookbehind) {
        int length = 0;
        for (FieldSpec[] specs : new FieldSpec[][]{lookahead, lookbehind}) {
            if (specs != null) {
                for (FieldSpec spec : specs) {
                    length = Math.max(length, spec.value.length - 1);
                }
            }
        }
        return length;
    }
}
