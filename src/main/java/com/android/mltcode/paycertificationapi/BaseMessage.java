/*
 * A message of one MessageType whose payload is its buffer.
 */
package com.android.mltcode.paycertificationapi;

public abstract class BaseMessage {
    public final MessageType type;

    protected BaseMessage(MessageType type) {
        this.type = type;
    }

    public abstract byte[] getBuffer();
}
