/*
 * Writes a header and patches the message length into a buffer.
 */
package com.android.mltcode.paycertificationapi;

import java.io.OutputStream;

public interface HeaderEncoder {
    void putLength(byte[] bytes, int length);

    void writeHeader(OutputStream outputStream);
}
