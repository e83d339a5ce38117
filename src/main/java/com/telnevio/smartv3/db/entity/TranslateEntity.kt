/*
 * One translated utterance of a translation session: the recognised text, its translation, the
 * audio it came from and when it was said. The columns are the primary constructor's; the two
 * secondary constructors are the forms the WebSocket and SparkChain flows build it in.
 */
package com.telnevio.smartv3.db.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity
class TranslateEntity(
    requestId: String?,
    val text: String?,
    val translate: String?,
    val sessionId: String?,
    val duration: Float,
    val isUpLoaded: Boolean,
    audioPath: String?,
    val fromLanguage: String?,
    val toLanguage: String?,
    val createTime: Long,
    val showType: Int
) {
    // A NULL column read back from the database arrives as null and is kept as empty.
    @PrimaryKey
    val requestId: String = requestId ?: ""
    val audioPath: String = audioPath ?: ""

    @Ignore
    var audioFileName: String = ""

    @Ignore
    var audioMimeType: String = ""

    @Ignore
    constructor(
        requestId: String, sourceText: String, translatedText: String, sessionId: String,
        duration: Float, audioPath: String, audioFileName: String, audioMimeType: String,
        audioTimestamp: Long
    ) : this(
        requestId, sourceText, translatedText, sessionId, duration, false, audioPath, null, null,
        audioTimestamp, 0
    ) {
        this.audioFileName = audioFileName
        this.audioMimeType = audioMimeType
    }

    @Ignore
    constructor(
        requestId: String, translatedText: String, originalText: String, sessionId: String,
        confidence: Float, audioPath: String, sourceLanguage: String, targetLanguage: String,
        timestamp: Long, chatShowType: Int
    ) : this(
        requestId, originalText, translatedText, sessionId, 0f, false, audioPath, sourceLanguage,
        targetLanguage, timestamp, chatShowType
    )

    fun copy(
        requestId: String = this.requestId, text: String? = this.text,
        translate: String? = this.translate, sessionId: String? = this.sessionId,
        duration: Float = this.duration, isUpLoaded: Boolean = this.isUpLoaded,
        audioPath: String = this.audioPath, fromLanguage: String? = this.fromLanguage,
        toLanguage: String? = this.toLanguage, createTime: Long = this.createTime,
        showType: Int = this.showType
    ) = TranslateEntity(
        requestId, text, translate, sessionId, duration, isUpLoaded, audioPath, fromLanguage,
        toLanguage, createTime, showType
    ).also { it.audioFileName = audioFileName; it.audioMimeType = audioMimeType }

    fun copy(
        audioPath: String = this.audioPath, audioFileName: String = this.audioFileName,
        audioMimeType: String = this.audioMimeType, audioTimestamp: Long = this.createTime
    ) = copy(audioPath = audioPath, createTime = audioTimestamp)
        .also { it.audioFileName = audioFileName; it.audioMimeType = audioMimeType }

    override fun toString() =
        "TranslateEntity(requestId=$requestId, text=$text, translate=$translate, " +
            "sessionId=$sessionId, " +
            "audioPath=$audioPath, audioFileName=$audioFileName, createTime=$createTime)"
}
