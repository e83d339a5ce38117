/*
 * Builds a control message over a two-byte buffer, storing value 1 at offset 0 only when trusted;
 * otherwise both bytes stay zero.
 */
package com.android.mltcode.paycertificationapi;

public class ControlMessage extends BaseMessage {

    public byte[] buffer;

    public boolean trusted;

    public ControlMessage(boolean trusted) {
        super(MessageType.CONTROL);

        buffer = new byte[2];

        this.trusted = trusted;

        if (trusted) {
            ByteUtil.putValue(1, this.buffer, 0);
        }
    }

    @Override
    public byte[] getBuffer() {
        return this.buffer;
    }
}
