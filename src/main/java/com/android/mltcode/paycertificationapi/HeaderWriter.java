/*
 * Encodes header type 7: it reports that type, writes a message length at byte offset 3 of a
 * buffer, and emits a single header byte of 1.
 */
package com.android.mltcode.paycertificationapi;

import java.io.IOException;
import java.io.OutputStream;

public class HeaderWriter extends Encoder implements HeaderEncoder, Writable {
    public HeaderWriter(EncoderContext context) {
        super(context, 7);
    }

    @Override
    public int getType() {
        return 7;
    }

    @Override
    public void putLength(byte[] bytes, int length) {
        LengthCodec.writeLength(bytes, 3, length);
    }

    @Override
    public boolean canWrite() {
        return true;
    }

    @Override
    public void writeHeader(OutputStream outputStream) {
        // An IOException is rethrown unchecked, so callers of writeHeader need no
        // checked-exception handling.
        try {
            outputStream.write(1);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public HeaderWriter() {}
}
