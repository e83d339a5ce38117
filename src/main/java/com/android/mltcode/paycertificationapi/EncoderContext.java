/*
 * What an Encoder is created for: the buffer size its messages may take.
 */
package com.android.mltcode.paycertificationapi;

public class EncoderContext {
    public final int maxLength;

    public EncoderContext(int maxLength) {
        this.maxLength = maxLength;
    }
}
