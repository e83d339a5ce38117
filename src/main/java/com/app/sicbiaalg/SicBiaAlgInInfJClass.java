/*
 * Holds three short, two int and two byte values, with one getter and one setter each and no logic
 * beyond storing and returning them.
 */
package com.app.sicbiaalg;

public class SicBiaAlgInInfJClass {

    /**
     * Every field starts at 0 and stays there until it is set.
     */
    public short delta ;
    public short bias ;
    public short spread ;
    public int timestamp;
    public int span;
    /**
     * Byte fields hold -128..127, so setChannel((byte) 200) stores -56 because the cast keeps the
     * low 8 bits.
     */
    public byte channel ;
    public byte polarity ;
    public int getSpan() {
        return span;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public void setChannel(byte channel) {
        this.channel = channel;
    }

    public short getBias() {
        return bias;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setSpan(int span) {
        this.span = span;
    }

    public void setSpread(short spread) {
        this.spread = spread;
    }

    public void setBias(short bias) {
        this.bias = bias;
    }

    public void setPolarity(byte polarity) {
        this.polarity = polarity;
    }

    public short getSpread() {
        return spread;
    }

    public void setDelta(short delta) {
        this.delta = delta;
    }

    public short getDelta() {
        return delta;
    }

    public byte getPolarity() {
        return polarity;
    }

    public byte getChannel() {
        return channel;
    }
}
