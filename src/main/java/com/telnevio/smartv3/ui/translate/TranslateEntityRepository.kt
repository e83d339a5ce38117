/*
 * Buffers speech-to-text translation results in memory and saves them through Room DAOs as one
 * session row with its entries. An incoming STT message becomes the current entity. When its audio
 * ends, notifySttAudioEndChange copies the audio details onto that entity and adds it to a
 * mutex-guarded cache. insertSessionWithEntities then writes the session and the cached entries in
 * batches. The other methods query or delete stored sessions, and deleting a session also removes
 * its recorded audio files.
 */
package com.telnevio.smartv3.ui.translate

import androidx.room.Transaction
import com.android.mltcode.paycertificationapi.AppLogger
import com.android.mltcode.paycertificationapi.AudioInfo
import com.telnevio.smartv3.db.MyDb
import com.telnevio.smartv3.db.dao.TranslateDao
import com.telnevio.smartv3.db.dao.TranslateSessionDao
import com.telnevio.smartv3.db.entity.TranslateEntity
import com.telnevio.smartv3.db.entity.TranslateSessionEntity
import com.telnevio.smartv3.db.entity.TranslateSessionWithFirstEntity
import com.telnevio.smartv3.db.entity.TranslateSessionWithTranslation
import com.telnevio.smartv3.util.websocket.data.STTMessage
import java.io.File
import java.util.UUID
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class TranslateEntityRepository {
    private val tag = "TranslateRepository"

    private val translateDao: TranslateDao = MyDb.mDatabase.translateDao()
    private val translateSessionDao: TranslateSessionDao = MyDb.mDatabase.translateSessionDao()

    private val mutex = Mutex()
    /**
     * Read and changed only under the mutex. It holds at most one entity per requestId.
     */
    private val cachedEntities = arrayListOf<TranslateEntity>()
    /**
     * The latest entity, from an STT message or setCurrentEntity. It is not guarded by the mutex,
     * and clear resets it after the lock is released.
     */
    private var currentEntity: TranslateEntity? = null

    // 清理所有的缓存数据
    suspend fun clear() {
        mutex.withLock {
            cachedEntities.clear()
        }
        currentEntity = null
    }

    fun updateFromSttMessage(sttMessage: STTMessage) {
        val sessionId = sttMessage.sessionId
        val requestId = sttMessage.request_id
        val sourceText = sttMessage.text
        // A missing translation is stored as an empty string. The audio fields stay empty, with
        // timestamp 0, until notifySttAudioEndChange fills them.
        val translatedText = sttMessage.translation ?: ""
        val duration = sttMessage.duration

        currentEntity = TranslateEntity(
            requestId = requestId,
            sourceText = sourceText,
            translatedText = translatedText,
            sessionId = sessionId,
            duration = duration,
            audioPath = "",
            audioFileName = "",
            audioMimeType = "",
            audioTimestamp = 0L
        )
    }

    fun setCurrentEntity(entity: TranslateEntity?) {
        currentEntity = entity
    }

    // 根据 SessionId 批量拷贝
    private fun copyWithSessionId(entities: List<TranslateEntity>, sessionId: String): List<TranslateEntity> {
        return entities.map { it.copy(sessionId = sessionId) }
    }

    fun getCurrentEntity() = currentEntity


    @Transaction
    suspend fun insertSessionWithEntities(path: String?, batchSize: Int = 100): String? {
        // 获取当前缓存的实体副本
        val entities = mutex.withLock {
            // The session id comes from the first cached entity, and copyWithSessionId later
            // rewrites every entry to that id. With an empty cache, a random UUID is used and a
            // session row with no entries is still inserted.
            cachedEntities.firstOrNull()?.sessionId?.let {
                return@withLock Pair(cachedEntities.toList(), it)
            }

            Pair(cachedEntities.toList(), UUID.randomUUID().toString())
        }
        // A null path is stored as an empty dir, and duration always starts at 0.
        var sessionEntity = TranslateSessionEntity(
            id = entities.second,
            dir = path ?: "",
            duration = 0F,
            timestamp = System.currentTimeMillis()
        )
        AppLogger.i(tag + " insertSessionWithEntities 进入：" + sessionEntity)
        entities.first.forEach { translateEntity ->
            AppLogger.i(tag + " translateEntity Item :" + translateEntity)
        }


        if (path.isNullOrEmpty()) {
            AppLogger.w(tag + " LocalAudio is Empty")
        }

        // The session row is inserted before its entries. With the default batch size, 250 cached
        // entries are written as batches of 100, 100 and 50.
        translateSessionDao.insert(sessionEntity)

        // 插入
        copyWithSessionId(entities.first, entities.second).chunked(batchSize).forEachIndexed { index, batch ->
            val result = translateDao.insertAll(batch)
            AppLogger.i(tag + " insertSessionWithEntities 成功加入:" + result.size + "条数据")

            // 如果有失败的插入，打印失败的内容
            val failedItems = batch.zip(result) // 保持每条数据与插入结果对应
                .filter { it.second == -1L }       // 筛选插入失败的项
                .map { it.first }                 // 取出失败的实体对象

            // insertAll returns one id per item in batch order, so zip pairs each entity with its
            // result. An id of -1 marks an item that was not inserted; such items are only logged
            // and never retried.
            if (failedItems.isNotEmpty()) {
                failedItems.forEach { failedItem ->
                    AppLogger.i(tag + " insertSessionWithEntities 第" + index + " 批 失败内容：" + failedItem)
                }
            }

        }
        // Returns the id the entries were saved under, so callers can look the session up again.
        return entities.second
    }

    fun getSessionById(sessionId : String) : TranslateSessionEntity? {
        return translateSessionDao.querySessionById(sessionId)
    }

    fun getAllSessionsWithFirstEntity() : List<TranslateSessionWithFirstEntity> {
        return translateSessionDao.getAllSessionsWithFirstEntity()
    }

    // 收到 SttEndChange 事件后，根据当前的保存 进行映射，添加音频赋值到历史的实体当中
    suspend fun notifySttAudioEndChange(audioDir: String, audio: AudioInfo) {
        var finishedEntity = currentEntity?.copy(
            audioPath = File(audioDir, audio.fileName()).path,
            audioFileName = audio.fileName(),
            audioMimeType = audio.mimeType(),
            audioTimestamp = System.currentTimeMillis()
        )

        // With no current entity there is nothing to attach the audio to, so the cache is left
        // unchanged.
        if (finishedEntity == null) {
            AppLogger.w(tag + " can't copy With audio")
            return
        }

        mutex.withLock {
            // If an entity with this requestId is already cached, the first copy and its audio
            // fields are kept.
            val hasItem = cachedEntities.any { it.requestId == finishedEntity.requestId }
            if (!hasItem) {
                cachedEntities.add(finishedEntity)
            }
            AppLogger.i(tag + " HasItem:" + hasItem)
        }
    }

    // 删除 Translate和 Session 本地数据(包括以及本地录音)
    @Transaction
    fun deleteSession(sessionId: String) {
        // If no session matches, nothing is deleted. Otherwise each entry's audio file is removed
        // if it is an existing regular file, then the entry row is deleted, and the session row is
        // deleted last.
        getSessionWithTranslations(sessionId)?.let { session ->
            session.translations.forEach { it ->
                if (it.audioPath.isNotEmpty()) {
                    val file = File(it.audioPath)
                    if (file.isFile && file.exists()) {
                        file.delete()
                    }
                }
                translateDao.delete(it)
            }

            translateSessionDao.delete(session.session)
        }

    }

    fun getSessionWithTranslations(sessionId: String) : TranslateSessionWithTranslation? {
        return translateSessionDao.queryBySessionId(sessionId)
    }

    fun getFirstSession() : TranslateSessionEntity? {
        return translateSessionDao.getTranslateFirst();
    }
}
