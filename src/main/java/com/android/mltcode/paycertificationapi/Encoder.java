/*
 * Base of the header encoders: the context and the header type it was made for.
 */
package com.android.mltcode.paycertificationapi;

public abstract class Encoder {
    public EncoderContext context;
    public int type;

    protected Encoder() {}

    protected Encoder(EncoderContext context, int type) {
        this.context = context;
        this.type = type;
    }

    public abstract int getType();
}
