/*
 * Creates a single instance in a static initializer and exposes it as INSTANCE.
 */
package com.android.mltcode.paycertificationapi;

import org.jetbrains.annotations.NotNull;

public final class DefaultInstance {
    @NotNull
    public static final DefaultInstance INSTANCE;

    static {
        DefaultInstance instance = new DefaultInstance();
        INSTANCE = instance;
    }
}
