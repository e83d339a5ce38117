/*
 * Stand-in for bestmafen androidbase's PermissionStatus (not served by any registry): the outcome
 * of a permission request.
 */
package com.bestmafen.androidbase.extension

enum class PermissionStatus {
    GRANTED,
    DENIED,
    DENIED_FOREVER
}
