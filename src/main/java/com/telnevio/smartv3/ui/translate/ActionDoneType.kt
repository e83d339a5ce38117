/*
 * What was done to a translation session, kept in its isDelete column.
 */
package com.telnevio.smartv3.ui.translate

enum class ActionDoneType(val flag: Int) {
    COMPLETE(1)
}
