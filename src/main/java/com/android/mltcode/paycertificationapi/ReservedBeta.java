/*
 * Declares an empty final class; it carries no state or behaviour.
 */
package com.android.mltcode.paycertificationapi;

public final class ReservedBeta {

}
