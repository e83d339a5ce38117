/*
 * Characters of the text being parsed, one at a time; the end of the input is a line end once,
 * then EndOfInput.
 */
package com.android.mltcode.paycertificationapi;

public interface CharInput {
    char nextChar();

    /** Thrown by nextChar when the input has nothing left. */
    final class EndOfInput extends RuntimeException {
        public EndOfInput() {
            super(null, null, false, false);
        }
    }
}
