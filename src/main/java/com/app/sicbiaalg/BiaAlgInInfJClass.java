/*
 * Holds five int values behind plain getters and setters. Nothing relates or checks them, and a
 * new instance starts with all five at 0.
 */
package com.app.sicbiaalg;

public class BiaAlgInInfJClass {
    /**
     * The fields are public and also have accessors, so a direct write and a setter call change
     * the same value, and each path sees the other's writes.
     */
    public int offset;
    public int width;
    public int length;

    public int height;
    public int count;

    public int getWidth() {
        return width;
    }

    public int getOffset() {
        return offset;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getHeight() {
        return height;
    }

    public int getCount() {
        return count;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
