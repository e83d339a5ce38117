/*
 * Holds a mutable pair of int values, title and subTitle, with value-based equality, hashing, a
 * text form, positional accessors and copying.
 */
package com.android.mltcode.paycertificationapi;

public final class SingleChoiceItem {
    public int title;
    public int subTitle;

    public SingleChoiceItem(int title, int subTitle) {
        this.title = title;
        this.subTitle = subTitle;
    }

    /**
     * Each set bit in mask keeps the original's field instead of the passed argument: bit 1 for
     * title, bit 2 for subTitle; e.g. mask 1 with (0, 5) applied to an item (4, 9) yields (4, 5).
     */
    public static SingleChoiceItem copy$default(SingleChoiceItem singleChoiceItem, int title, int subTitle, int mask, Object marker) {
        if ((mask & 1) != 0) {
            title = singleChoiceItem.title;
        }
        if ((mask & 2) != 0) {
            subTitle = singleChoiceItem.subTitle;
        }
        return singleChoiceItem.copy(title, subTitle);
    }

    public final int getSubTitle() {
        return this.subTitle;
    }

    public final int getTitle() {
        return this.title;
    }

    public final void setSubTitle(int subTitle) {
        this.subTitle = subTitle;
    }

    public final void setTitle(int title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "SingleChoiceItem(title=" + this.title + ", subTitle=" + this.subTitle + ')';
    }

    public final int component1() {
        return this.title;
    }

    public final int component2() {
        return this.subTitle;
    }

    public final SingleChoiceItem copy(int title, int subTitle) {
        return new SingleChoiceItem(title, subTitle);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SingleChoiceItem)) {
            return false;
        }
        SingleChoiceItem singleChoiceItem = (SingleChoiceItem) other;
        if (this.title != singleChoiceItem.title) {
            return false;
        }
        return this.subTitle == singleChoiceItem.subTitle;
    }

    @Override
    public int hashCode() {
        // Combines the fields as title*31+subTitle, e.g. (2, 3) gives 65; since the setters change
        // both fields, mutating an item held in a hash-based collection changes its hash.
        return (this.title * 31) + this.subTitle;
    }
}
