/*
 * Something that says whether it can be written now.
 */
package com.android.mltcode.paycertificationapi;

public interface Writable {
    boolean canWrite();
}
