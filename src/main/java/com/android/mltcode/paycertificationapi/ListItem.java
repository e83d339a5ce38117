/*
 * Holds a mutable title and content pair with value semantics. equals and hashCode use both
 * strings, component1 and component2 return them in order, and copy builds a new instance. The
 * setters and copy reject null through Intrinsics checks, while the constructor assigns its
 * arguments without checking.
 */
package com.android.mltcode.paycertificationapi;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ListItem {
    @NotNull
    public String title;
    @NotNull
    public String content;

    public ListItem(@NotNull String title, @NotNull String content) {
        this.title = title;
        this.content = content;
    }

    @NotNull
    public final String component1() {
        return this.title;
    }

    @NotNull
    public final String component2() {
        return this.content;
    }

    @NotNull
    public final ListItem copy(@NotNull String title, @NotNull String content) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        return new ListItem(title, content);
    }

    // bit 1 of mask keeps the current title, bit 2 keeps the current content
    public static ListItem copy$default(ListItem item, String title, String content, int mask, Object marker) {
        // For example, mask 3 copies both current values and ignores the strings passed in. Mask 1
        // keeps the title and takes the new content, and mask 0 uses both passed strings.
        return item.copy((mask & 1) != 0 ? item.title : title, (mask & 2) != 0 ? item.content : content);
    }

    @Override
    @NotNull
    public String toString() {
        // The output starts with Item(, not the class name.
        return "Item(title=" + this.title + ", content=" + this.content + ")";
    }

    @Override
    public int hashCode() {
        // Equal items give equal hashes because equals compares the same two fields. Since the
        // setters change those fields, an item's hash changes after mutation, so it should not be
        // mutated while it sits in a hash-based set or serves as a map key.
        return this.title.hashCode() * 31 + this.content.hashCode();
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // The same reference returns true at once. Otherwise only another ListItem with an equal
        // title and equal content matches; null or any other type gives false.
        if (this != other) {
            if (other instanceof ListItem) {
                ListItem o = (ListItem) other;
                return Intrinsics.areEqual(this.title, o.title) && Intrinsics.areEqual(this.content, o.content);
            }
            return false;
        }
        return true;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(@NotNull String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    @NotNull
    public final String getContent() {
        return this.content;
    }

    public final void setContent(@NotNull String content) {
        Intrinsics.checkNotNullParameter(content, "<set-?>");
        this.content = content;
    }
}
