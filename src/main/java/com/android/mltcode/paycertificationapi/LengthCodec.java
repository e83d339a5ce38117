/*
 * Writes a message length into a buffer: two bytes, big-endian.
 */
package com.android.mltcode.paycertificationapi;

public final class LengthCodec {
    private LengthCodec() {}

    public static void writeLength(byte[] buf, int offset, int length) {
        buf[offset] = (byte) (length >> 8);
        buf[offset + 1] = (byte) length;
    }
}
