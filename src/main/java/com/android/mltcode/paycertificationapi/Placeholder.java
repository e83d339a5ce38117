/*
 * Declares an empty final class with no members or behaviour.
 */
package com.android.mltcode.paycertificationapi;

public final class Placeholder {}
