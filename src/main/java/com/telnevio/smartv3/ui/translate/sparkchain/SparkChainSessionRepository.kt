/*
 * Buffers speech-to-text results in memory and saves them to Room as one translation session, and
 * also reads, completes and deletes stored sessions. saveResponse records the latest request and
 * passes it to addSttToList, which turns it into a TranslateEntity and appends it to a cache
 * guarded by cacheMutex. saveToRoom takes a snapshot of that cache, inserts one session row, and
 * then inserts every entity in batches under that session's id. clear empties the cache and resets
 * currentRequest and currentSession. completeSession and deleteSession both load a session with
 * its translations and remove any audio files before they change or delete rows.
 */
package com.telnevio.smartv3.ui.translate.sparkchain

import androidx.room.Transaction

import com.android.mltcode.paycertificationapi.AppLogger
import com.android.mltcode.paycertificationapi.SttRequest
import com.telnevio.smartv3.db.MyDb
import com.telnevio.smartv3.db.dao.TranslateDao
import com.telnevio.smartv3.db.dao.TranslateSessionDao
import com.telnevio.smartv3.db.entity.TranslateEntity
import com.telnevio.smartv3.db.entity.TranslateSessionEntity
import com.telnevio.smartv3.db.entity.TranslateSessionWithFirstEntity
import com.telnevio.smartv3.db.entity.TranslateSessionWithTranslation
import com.telnevio.smartv3.ui.translate.ActionDoneType
import com.telnevio.smartv3.ui.translate.ChatShowType

import java.io.File
import java.util.UUID

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SparkChainSessionRepository {
    private val TAG = "SparkChainSessionRepository"
    private val translateDao = MyDb.mDatabase.translateDao()
    private val translateSessionDao = MyDb.mDatabase.translateSessionDao()

    /**
     * Entries wait here until saveToRoom persists them; they are read or changed only while
     * cacheMutex is held.
     */
    private val cachedEntities = mutableListOf<TranslateEntity>()
    private val cacheMutex = Mutex() // 缓存操作的锁

    @Volatile
    var currentSession: TranslateSessionEntity? = null
    @Volatile
    var currentRequest: SttRequest? = null
    private val sessionMutex = Mutex() // 会话的锁

    // 收集识别数据
    suspend fun saveResponse(request: SttRequest) {
        // This is set before the cache lock is taken, so it shows the newest request even while
        // the add is still waiting for the lock.
        currentRequest = request
        addSttToList(request)
    }
    // 按会话id查询会话数据
    fun getSessionById(sessionId: String): TranslateSessionEntity? {
        return translateSessionDao.querySessionById(sessionId)
    }

    // 工具方法：复制实体列表并更新sessionId
    private fun copyWithSessionId(
        list: List<TranslateEntity>, sessionId: String
    ): List<TranslateEntity> {
        return list.map { it.copy(sessionId = sessionId) }
    }

    // 获取所有会话
    fun getAllSessions(): List<TranslateSessionEntity> {
        return translateSessionDao.getAllTranslationList()
    }

    // 完成会话
    @Transaction
    fun completeSession(sessionId: String) {
        // A missing session does nothing. The translation rows are kept and only their audio files
        // are removed, then the session is marked with the COMPLETE flag.
        val session = getSessionWithTranslation(sessionId)
        session?.let {
            it.translations.forEach { translations ->
                if (translations.audioPath.isNotEmpty()) {
                    val file = File(translations.audioPath)
                    // Empty paths are skipped above, and the isFile check leaves directories
                    // alone.
                    if (file.isFile && file.exists()) {
                        file.delete() // 删除文件（若存在）
                    }
                }
            }

            val completedSession = session.session.copy(
                flag = ActionDoneType.COMPLETE.flag
            )
            translateSessionDao.update(completedSession)
        }
    }

    // 删除会话
    @Transaction
    fun deleteSession(sessionId: String) {
        val session = getSessionWithTranslation(sessionId)
        session?.let { it ->
            // 删除会话下的所有聊天内容记录
            it.translations.forEach {
                // 先删除录音文件（若存在）
                if (it.audioPath.isNotEmpty()) {
                    val file = File(it.audioPath)
                    if (file.isFile && file.exists()) {
                        file.delete() // 删除文件（若存在）
                    }
                }
                // Each row is deleted after its audio file, and the session row is deleted only
                // after all of its translations.
                translateDao.delete(it)
            }

            // 删除会话本身
            translateSessionDao.delete(it.session)
        }
    }

    fun getFirstSession(): TranslateSessionEntity? {
        return translateSessionDao.getTranslateFirst()
    }

    // 获取会话和具体内容
    fun getSessionWithTranslation(sessionId: String): TranslateSessionWithTranslation? {
        return translateSessionDao.queryBySessionId(sessionId)
    }

    fun getSessionsWithFirstEntity(): List<TranslateSessionWithFirstEntity> {
        return translateSessionDao.getAllSessionsWithFirstEntity()
    }

    //  跟新语音转文本历史记录状态（保存在临时列表中）
    suspend fun addSttToList(request: SttRequest) {
        val timestamp = System.currentTimeMillis()
        val entity = TranslateEntity(
            requestId = UUID.randomUUID().toString(),
            translatedText = request.translatedText ?: "",
            originalText = request.originalText ?: "",
            sessionId = UUID.randomUUID().toString(), // 由repository最终赋值
            confidence = request.confidence?.toFloat() ?: 0f,
            audioPath = request.audioPath ?: "",
            sourceLanguage = request.sourceLanguage ?: "",
            targetLanguage = request.targetLanguage ?: "",
            timestamp = timestamp,
            chatShowType = request.chatShowType ?: ChatShowType.FROM.flag,
        )
        cacheMutex.withLock {
            if (!cachedEntities.any { it.requestId == entity.requestId }) {
                cachedEntities.add(entity)
            }
        }
    }

    suspend fun saveToRoom(batchSize: Int = 100): String {
        // The copy is taken under the lock so that adds running at the same time cannot change the
        // list during the inserts. The cache is not emptied here; only clear() does that.
        val list = cacheMutex.withLock { cachedEntities.toList() } // 快照，避免并发修改
        val sessionId = list.firstOrNull()?.sessionId ?: UUID.randomUUID().toString()
        // An empty cache returns "" and inserts nothing. For entries with ids A, B and C, the
        // session is A and all three rows are saved with A.
        if (list.isEmpty()) return ""

        // 先插入会话记录，再分批插入内容
        translateSessionDao.insert(
            TranslateSessionEntity(
                sessionId,
                "",
                0f,
                System.currentTimeMillis()
            )
        )
        // chunked needs a positive batchSize. For example, 250 entities with the default of 100
        // give batches of 100, 100 and 50, with indices 0 to 2.
        copyWithSessionId(list, sessionId).chunked(batchSize).forEachIndexed { index, batch ->
            val ids = translateDao.insertAll(batch)
            AppLogger.i(TAG +" insertSessionWithEntities 成功加入:${ids.size}条数据 }")

            // Ids line up with the batch by position, and -1 marks a row that was not inserted.
            // Such rows are only logged and are never retried.
            val failed = batch.zip(ids).filter { it.second == -1L }.map { it.first }
            if (failed.isNotEmpty()) {
                failed.forEach {
                    AppLogger.i(TAG +" insertSessionWithEntities 第$index 批 失败内容：${it}")
                }
            }
        }
        return sessionId
    }

    suspend fun clear() {
        cacheMutex.withLock {
            cachedEntities.clear()
        }
        // These fields are reset after the cache is emptied. Nothing in this class sets
        // currentSession except this reset to null.
        currentRequest = null
        currentSession = null
    }
}
