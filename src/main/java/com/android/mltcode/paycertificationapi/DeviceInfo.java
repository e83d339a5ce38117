/*
 * The scale a body-composition report was measured on.
 */
package com.android.mltcode.paycertificationapi;

public record DeviceInfo(String name, String mac) {}
