/*
 * A session with its earliest entry, for the session list.
 */
package com.telnevio.smartv3.db.entity

import androidx.room.Embedded

data class TranslateSessionWithFirstEntity(
    @Embedded val parent: TranslateSessionEntity,
    @Embedded(prefix = "child_") val child: TranslateEntity?
)
