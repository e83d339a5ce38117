/*
 * The person a body-composition report belongs to: height in cm, age in years, sex (1 male).
 */
package com.android.mltcode.paycertificationapi;

public record UserInfo(int height, int age, int sex) {}
