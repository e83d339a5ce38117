/*
 * The fat-burning heart-rate zone of a body-composition report, in beats per minute.
 */
package com.android.mltcode.paycertificationapi;

public record BurnFatRate(int min, int max) {}
