/*
 * Writes integers into byte buffers.
 */
package com.android.mltcode.paycertificationapi;

public final class ByteUtil {
    private ByteUtil() {}

    /** Writes the low byte of value at offset and returns the offset after it. */
    public static int putValue(int value, byte[] buf, int offset) {
        buf[offset] = (byte) value;
        return offset + 1;
    }
}
