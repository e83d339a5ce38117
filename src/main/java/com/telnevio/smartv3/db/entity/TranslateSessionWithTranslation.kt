/*
 * A session with all its entries.
 */
package com.telnevio.smartv3.db.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills translations with every TranslateEntity whose sessionId equals this session's
 * sessionId, so a session without entries gets an empty list.
 */
data class TranslateSessionWithTranslation(
    @Embedded val session: TranslateSessionEntity,
    @Relation(parentColumn = "sessionId", entityColumn = "sessionId")
    val translations: List<TranslateEntity>
)
