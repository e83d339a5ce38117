/*
 * A saved translation session: where its audio is, how long it lasted, when it was made, and
 * isDelete (0 shown in the list; an ActionDoneType flag once done).
 */
package com.telnevio.smartv3.db.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity
data class TranslateSessionEntity(
    @PrimaryKey val sessionId: String,
    val audioPath: String?,
    val duration: Float,
    val createTime: Long,
    val isDelete: Int = 0
) {
    @Ignore
    constructor(id: String, dir: String, duration: Float, timestamp: Long) :
        this(id, dir, duration, timestamp, 0)

    fun copy(flag: Int) = copy(isDelete = flag)
}
