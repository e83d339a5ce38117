/*
 * Creates a single instance and exposes it as INSTANCE.
 */
package com.android.mltcode.paycertificationapi;

import org.jetbrains.annotations.NotNull;

public final class DefaultInstance {
    @NotNull
    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
