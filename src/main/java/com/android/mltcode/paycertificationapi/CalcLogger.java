/*
 * The body-composition calculator's log.
 */
package com.android.mltcode.paycertificationapi;

import android.util.Log;

/**
 * Passes a caller-chosen tag and message straight to Android's Log, at debug or info level.
 */
public final class CalcLogger {
    private CalcLogger() {}

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
