/*
 * What an Encoder is created for.
 */
package com.android.mltcode.paycertificationapi;

public class EncoderContext {
}
