/*
 * Stand-in for Fast Android Networking's request priority (not served by any registry).
 */
package com.androidnetworking.common;

public enum Priority {
    HIGH
}
