/*
 * Collects one int, many short and byte scalars, and eleven short arrays into a single mutable
 * record, with every field exposed both publicly and through a get/set pair. The accessors add no
 * behavior: setters overwrite the stored value and getters return it, so a public field and its
 * accessors always agree. Nothing checks ranges, nulls or array lengths, and a new instance holds
 * 0 in each number and null in each array.
 */
package com.app.sicbiaalg;

public class SicBiaAlgOutInfJClass {

    /**
     * seq is the only int field here, so it alone can hold values beyond the 16-bit short range.
     */
    public int seq;

    /**
     * tag is a short here, while the same name is an int in BiaAlgOutInfJClass, so copying between
     * the two needs a narrowing cast that drops the upper 16 bits.
     */
    public short tag;

    public short count;

    public short depth;

    public short gain;

    public short rank;

    public short phase;

    public short rate;

    public short status;

    /**
     * Byte fields cover -128..127, so a value such as 200 must be cast and is stored as -56.
     */
    public byte flag;

    public byte flagOne;

    public byte flagTwo;

    public byte mode;

    public byte level;

    public byte kind;

    /**
     * tag2 is stored apart from tag and has its own byte width, so setting one never changes the
     * other.
     */
    public byte tag2;

    public byte index;
    public byte suffix;

    public byte grade;

    public byte pcmMark;
    public byte prefix;
    public byte spare;
    public byte state;
    public byte shift;
    /**
     * The fields from frame through bound are shorts, so each is limited to -32768..32767 and
     * wraps if a wider value is cast in.
     */
    public short frame;

    public short code;
    public short marker;

    public short limit;
    public short stride;

    public short volume;
    public short total;

    public short bound;
    /**
     * All eleven arrays start null, and none is allocated or sized here; their lengths are
     * whatever the assigning code chose and need not match each other.
     */
    public short[] pcmBuf;

    public short[] leftBuf;

    public short[] rightBuf;
    public short[] tailBuf;

    public short[] headBuf;
    public short[] sideBuf;

    public short[] mixBuf;

    public short[] monoBuf;
    public short[] inBuf;

    public short[] stripe;
    public short[] stereoBuf;

    /**
     * Keeps the caller's array reference without copying, so later edits to that array also show
     * up through leftBuf.
     */
    public void setLeftBuf(short[] leftBuf) {
        this.leftBuf = leftBuf;
    }

    public byte getPrefix() {
        return prefix;
    }

    public int getSeq() {
        return seq;
    }

    public short[] getLeftBuf() {
        return leftBuf;
    }

    public void setFrame(short frame) {
        this.frame = frame;
    }

    public void setState(byte state) {
        this.state = state;
    }

    public void setRightBuf(short[] rightBuf) {
        this.rightBuf = rightBuf;
    }

    public void setPcmMark(byte pcmMark) {
        this.pcmMark = pcmMark;
    }

    /**
     * Returns null until setInBuf has run, so callers must check before indexing.
     */
    public short[] getInBuf() {
        return inBuf;
    }

    public void setMode(byte mode) {
        this.mode = mode;
    }

    public void setStride(short stride) {
        this.stride = stride;
    }

    public byte getMode() {
        return mode;
    }

    public void setGain(short gain) {
        this.gain = gain;
    }

    public void setPhase(short phase) {
        this.phase = phase;
    }

    public short[] getStripe() {
        return stripe;
    }

    public void setRate(short rate) {
        this.rate = rate;
    }

    public void setMarker(short marker) {
        this.marker = marker;
    }

    public void setTailBuf(short[] tailBuf) {
        this.tailBuf = tailBuf;
    }

    public void setGrade(byte grade) {
        this.grade = grade;
    }

    public void setTag2(byte tag2) {
        this.tag2 = tag2;
    }

    public void setHeadBuf(short[] headBuf) {
        this.headBuf = headBuf;
    }

    public short getGain() {
        return gain;
    }

    public void setSideBuf(short[] sideBuf) {
        this.sideBuf = sideBuf;
    }

    public void setStatus(short status) {
        this.status = status;
    }

    public void setStereoBuf(short[] stereoBuf) {
        this.stereoBuf = stereoBuf;
    }

    public short getTotal() {
        return total;
    }

    public byte getLevel() {
        return level;
    }

    public short[] getMonoBuf() {
        return monoBuf;
    }

    public byte getFlagOne() {
        return flagOne;
    }

    public void setInBuf(short[] inBuf) {
        this.inBuf = inBuf;
    }

    public void setCode(short code) {
        this.code = code;
    }

    public void setPrefix(byte prefix) {
        this.prefix = prefix;
    }

    public short getCode() {
        return code;
    }

    public short[] getRightBuf() {
        return rightBuf;
    }

    public void setMixBuf(short[] mixBuf) {
        this.mixBuf = mixBuf;
    }

    public byte getShift() {
        return shift;
    }

    /**
     * Example: setLevel((byte) 300) stores 44, because only the low 8 bits of 300 survive the
     * cast.
     */
    public void setLevel(byte level) {
        this.level = level;
    }

    public short getStride() {
        return stride;
    }

    public void setLimit(short limit) {
        this.limit = limit;
    }

    public byte getGrade() {
        return grade;
    }

    public byte getSpare() {
        return spare;
    }

    public short[] getTailBuf() {
        return tailBuf;
    }

    public short getRank() {
        return rank;
    }

    public void setSuffix(byte suffix) {
        this.suffix = suffix;
    }

    public short getMarker() {
        return marker;
    }

    public void setKind(byte kind) {
        this.kind = kind;
    }

    public void setVolume(short volume) {
        this.volume = volume;
    }

    public void setFlagTwo(byte flagTwo) {
        this.flagTwo = flagTwo;
    }

    public void setStripe(short[] stripe) {
        this.stripe = stripe;
    }

    public short[] getSideBuf() {
        return sideBuf;
    }

    /**
     * Example: setTotal((short) 40000) stores -25536, which is 40000 minus 65536, the value its
     * low 16 bits encode.
     */
    public void setTotal(short total) {
        this.total = total;
    }

    public void setCount(short count) {
        this.count = count;
    }

    public void setShift(byte shift) {
        this.shift = shift;
    }

    public byte getKind() {
        return kind;
    }

    public byte getFlag() {
        return flag;
    }

    public short getDepth() {
        return depth;
    }

    public void setSpare(byte spare) {
        this.spare = spare;
    }

    public short[] getHeadBuf() {
        return headBuf;
    }

    public byte getState() {
        return state;
    }

    public void setRank(short rank) {
        this.rank = rank;
    }

    public byte getFlagTwo() {
        return flagTwo;
    }

    public byte getSuffix() {
        return suffix;
    }

    public byte getPcmMark() {
        return pcmMark;
    }

    public void setIndex(byte index) {
        this.index = index;
    }

    public short getStatus() {
        return status;
    }

    public void setTag(short tag) {
        this.tag = tag;
    }

    public short[] getMixBuf() {
        return mixBuf;
    }

    public short getVolume() {
        return volume;
    }

    /**
     * Replaces only the reference; the array stored before is left unchanged and still reachable
     * by anyone holding it.
     */
    public void setPcmBuf(short[] pcmBuf) {
        this.pcmBuf = pcmBuf;
    }

    public short getRate() {
        return rate;
    }

    public byte getIndex() {
        return index;
    }

    public void setFlagOne(byte flagOne) {
        this.flagOne = flagOne;
    }

    public short[] getStereoBuf() {
        return stereoBuf;
    }

    public void setMonoBuf(short[] monoBuf) {
        this.monoBuf = monoBuf;
    }

    public void setFlag(byte flag) {
        this.flag = flag;
    }

    public short[] getPcmBuf() {
        return pcmBuf;
    }

    public short getBound() {
        return bound;
    }

    public short getTag() {
        return tag;
    }

    /**
     * Nothing synchronizes the setters and getters, so threads sharing an instance need their own
     * coordination before writes become visible.
     */
    public void setSeq(int seq) {
        this.seq = seq;
    }

    public short getLimit() {
        return limit;
    }

    public short getCount() {
        return count;
    }

    public byte getTag2() {
        return tag2;
    }

    /**
     * bound is stored as given, and nothing compares it with limit, stride or any array length.
     */
    public void setBound(short bound) {
        this.bound = bound;
    }

    public short getPhase() {
        return phase;
    }

    public void setDepth(short depth) {
        this.depth = depth;
    }

    /**
     * Returns the last value set, or 0 on an instance whose frame was never assigned.
     */
    public short getFrame() {
        return frame;
    }
}
