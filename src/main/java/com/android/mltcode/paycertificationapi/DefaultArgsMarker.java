/*
 * The extra parameter type that marks a defaults-filling constructor apart from the real ones.
 */
package com.android.mltcode.paycertificationapi;

public final class DefaultArgsMarker {
    private DefaultArgsMarker() {}
}
