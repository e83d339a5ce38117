/*
 * The kinds of BaseMessage.
 */
package com.android.mltcode.paycertificationapi;

public enum MessageType {
    CONTROL
}
