/*
 * Gathers int and short scalar values and seven short arrays into one mutable record, which can be
 * read and written either through the public fields or through each field's get/set pair. No
 * method computes, validates or links anything: each setter only stores its argument and each
 * getter only returns the stored value. A new instance holds 0 in every number and null in every
 * array until something assigns them.
 */
package com.app.sicbiaalg;

public class BiaAlgOutInfJClass {
    /**
     * The int fields take the full 32-bit range, and nothing here bounds them or ties one field to
     * another.
     */
    public int sampleCount;
    public int seq;
    public int total;

    /**
     * Short fields keep only 16 bits, so a caller holding an int must cast before calling the
     * setter, and the cast wraps values outside -32768..32767.
     */
    public short offsetLeft;
    public short kind;

    public short flags;
    public short code;

    public short status;
    public int phase;

    public short volume;
    public short frame;

    public short mode;
    public int depth;

    public int gain;
    public int marker;

    public int index;
    public int pitch;

    public int tag;
    public int limit;

    public int rank;
    public int stride;

    public short level;
    public short rate;

    /**
     * The array fields start null and are never allocated here, so a getter on an unset array
     * returns null and readers must check before indexing.
     */
    public short[] pcmBuf;

    public short[] leftBuf;

    public short[] rightBuf;
    public short[] monoBuf;

    public short[] headBuf;
    public short[] tailBuf;

    public short[] mixBuf;

    public void setTag(int tag) {
        this.tag = tag;
    }

    public short getLevel() {
        return level;
    }

    public int getTotal() {
        return total;
    }

    public short getFrame() {
        return frame;
    }

    public void setKind(short kind) {
        this.kind = kind;
    }

    /**
     * setSampleCount(100) leaves every array untouched, so array lengths are whatever was assigned
     * separately.
     */
    public void setSampleCount(int sampleCount) {
        this.sampleCount = sampleCount;
    }

    public void setMarker(int marker) {
        this.marker = marker;
    }

    /**
     * Returns the stored reference rather than a copy, so changes the caller makes land in this
     * object's array.
     */
    public short[] getMixBuf() {
        return mixBuf;
    }

    /**
     * Stores the caller's array reference itself, so later writes to that array through either
     * reference are seen by both.
     */
    public void setLeftBuf(short[] leftBuf) {
        this.leftBuf = leftBuf;
    }

    public short[] getTailBuf() {
        return tailBuf;
    }

    public void setCode(short code) {
        this.code = code;
    }

    public void setLevel(short level) {
        this.level = level;
    }

    public int getPitch() {
        return pitch;
    }

    public int getGain() {
        return gain;
    }

    public int getRank() {
        return rank;
    }

    public int getPhase() {
        return phase;
    }

    public short getKind() {
        return kind;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setMonoBuf(short[] monoBuf) {
        this.monoBuf = monoBuf;
    }

    public int getSampleCount() {
        return sampleCount;
    }

    public short[] getHeadBuf() {
        return headBuf;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public short getVolume() {
        return volume;
    }

    public void setFrame(short frame) {
        this.frame = frame;
    }

    public short getCode() {
        return code;
    }

    public void setPcmBuf(short[] pcmBuf) {
        this.pcmBuf = pcmBuf;
    }

    public int getSeq() {
        return seq;
    }

    public short getOffsetLeft() {
        return offsetLeft;
    }

    public void setMode(short mode) {
        this.mode = mode;
    }

    public void setOffsetLeft(short offsetLeft) {
        this.offsetLeft = offsetLeft;
    }

    public void setFlags(short flags) {
        this.flags = flags;
    }

    /**
     * Example: setVolume((short) 40000) stores -25536, because the cast keeps only the low 16
     * bits.
     */
    public void setVolume(short volume) {
        this.volume = volume;
    }

    public void setMixBuf(short[] mixBuf) {
        this.mixBuf = mixBuf;
    }

    public void setGain(int gain) {
        this.gain = gain;
    }

    public short[] getLeftBuf() {
        return leftBuf;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setTailBuf(short[] tailBuf) {
        this.tailBuf = tailBuf;
    }

    public int getTag() {
        return tag;
    }

    public void setStride(int stride) {
        this.stride = stride;
    }

    public void setRate(short rate) {
        this.rate = rate;
    }

    public short getStatus() {
        return status;
    }

    public short getMode() {
        return mode;
    }

    public short[] getPcmBuf() {
        return pcmBuf;
    }

    public void setPhase(int phase) {
        this.phase = phase;
    }

    public void setPitch(int pitch) {
        this.pitch = pitch;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public int getDepth() {
        return depth;
    }

    public short[] getMonoBuf() {
        return monoBuf;
    }

    public short[] getRightBuf() {
        return rightBuf;
    }

    public short getFlags() {
        return flags;
    }

    public short getRate() {
        return rate;
    }

    public int getStride() {
        return stride;
    }

    public void setRightBuf(short[] rightBuf) {
        this.rightBuf = rightBuf;
    }

    public void setHeadBuf(short[] headBuf) {
        this.headBuf = headBuf;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getMarker() {
        return marker;
    }

    /**
     * Nothing synchronizes these accessors, so threads sharing one instance need their own
     * coordination before writes become visible.
     */
    public void setStatus(short status) {
        this.status = status;
    }

    public int getIndex() {
        return index;
    }

    public int getLimit() {
        return limit;
    }
}
