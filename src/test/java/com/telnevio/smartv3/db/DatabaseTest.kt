/*
 * Checks the database code behind MyDb.mDatabase: the translation repository that builds sessions
 * from speech-to-text results, the SparkChain session repository, and the DAOs for vitality, heart
 * rate, blood pressure, temperature and weight. The repository tests write small audio files into
 * a TemporaryFolder, so they can check both the stored paths and that deleting or completing a
 * session removes the files. Queries are checked for their range bounds, ordering and which row
 * counts as the latest.
 */
package com.telnevio.smartv3.db

import com.android.mltcode.paycertificationapi.AudioInfo
import com.android.mltcode.paycertificationapi.SttRequest
import com.telnevio.smartv3.db.entity.BloodPressure
import com.telnevio.smartv3.db.entity.HeartRate
import com.telnevio.smartv3.db.entity.Temperature
import com.telnevio.smartv3.db.entity.Vitality
import com.telnevio.smartv3.db.entity.Weight
import com.telnevio.smartv3.ui.translate.ActionDoneType
import com.telnevio.smartv3.ui.translate.TranslateEntityRepository
import com.telnevio.smartv3.ui.translate.sparkchain.SparkChainSessionRepository
import com.telnevio.smartv3.util.websocket.data.STTMessage
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DatabaseTest {

    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * The content only makes the file exist, so its deletion can be observed later.
     */
    private fun audioFile(name: String) = File(tmp.root, name).apply { writeText("pcm") }

    @Test
    fun translationSessionIsSavedListedAndDeletedWithItsAudio() = runBlocking {
        val repo = TranslateEntityRepository()
        // Each result is recorded together with its audio file; the stored audioPath is the
        // directory joined with the file name.
        for ((id, text) in listOf("r1" to "hello", "r2" to "world")) {
            repo.updateFromSttMessage(STTMessage("s1", id, text, "tr-$text", 1.5f))
            audioFile("$id.wav")
            repo.notifySttAudioEndChange(tmp.root.path, AudioInfo("$id.wav", "audio/wav"))
        }
        // The session id returned is the one carried by the messages, "s1".
        val sessionId = repo.insertSessionWithEntities(tmp.root.path)
        assertEquals("s1", sessionId)

        val stored = repo.getSessionWithTranslations("s1")!!
        assertEquals(listOf("hello", "world"), stored.translations.map { it.text })
        assertEquals(listOf("tr-hello", "tr-world"), stored.translations.map { it.translate })
        assertEquals(File(tmp.root, "r1.wav").path, stored.translations[0].audioPath)

        // After clear, inserting with a null directory still creates a new session without
        // entries; the short sleep keeps its creation time later than s1's, and the listing is
        // expected newest first.
        repo.clear()
        Thread.sleep(5)
        val empty = repo.insertSessionWithEntities(null)!!
        val listed = repo.getAllSessionsWithFirstEntity()
        assertEquals(listOf(empty, "s1"), listed.map { it.parent.sessionId })
        assertNull(listed[0].child)
        assertEquals("hello", listed[1].child!!.text)
        assertEquals(empty, repo.getFirstSession()!!.sessionId)

        // Deleting a session removes its row, its entities and the audio files they point to.
        repo.deleteSession("s1")
        assertNull(repo.getSessionById("s1"))
        assertFalse(File(tmp.root, "r1.wav").exists())
        assertTrue(MyDb.mDatabase.translateDao().getTranslateEntityWithSessionId("s1").isEmpty())
    }

    @Test
    fun sparkChainSessionIsSavedCompletedAndDeleted() = runBlocking {
        val repo = SparkChainSessionRepository()
        // With nothing recorded, saveToRoom returns an empty string instead of an id.
        assertEquals("", repo.saveToRoom())
        val audio = audioFile("a.pcm")
        repo.saveResponse(SttRequest("你好", "hello", 0.9, audio.path, "zh", "en", null))
        // A null seventh argument is expected to be stored as showType 0, a 1 as showType 1.
        repo.saveResponse(SttRequest("谢谢", "thanks", null, null, "zh", "en", 1))
        val sessionId = repo.saveToRoom()
        val stored = repo.getSessionWithTranslation(sessionId)!!
        assertEquals(listOf("你好", "谢谢"), stored.translations.map { it.text })
        assertEquals(listOf(0, 1), stored.translations.map { it.showType })
        assertEquals(listOf("zh", "zh"), stored.translations.map { it.fromLanguage })
        assertEquals(1, repo.getAllSessions().size)

        // Completing keeps the session and its translations but deletes the audio and sets
        // isDelete to the COMPLETE flag.
        repo.completeSession(sessionId)
        assertFalse(audio.exists())
        assertEquals(ActionDoneType.COMPLETE.flag, repo.getSessionById(sessionId)!!.isDelete)
        assertEquals(2, repo.getSessionWithTranslation(sessionId)!!.translations.size)

        repo.deleteSession(sessionId)
        assertNull(repo.getSessionWithTranslation(sessionId))
        assertTrue(repo.getAllSessions().isEmpty())
    }

    @Test
    fun vitalityScoresAreStoredUpdatedAndFiltered() {
        val dao = MyDb.mDatabase.vitalityDao()
        // Rows: (1000, 80, 0), (2000, 40, 0), (3000, 120, 1) and (90000, 100, 0).
        dao.insert(listOf(Vitality(1000, 80, 0), Vitality(2000, 40, 0), Vitality(3000, 120, 1),
            Vitality(90000, 100, 0)))
        // Within 0 to 86400 the row at 2000 with score 40 is expected to be left out, and the row
        // at 90000 lies outside the range.
        assertEquals(listOf(1000L, 3000L), dao.getVitalityList(0, 86400).map { it.mTime })
        // getListASC leaves out rows with 1 in the third field, so 3000 drops out; update then
        // sets that field to 1 for 1000 as well, leaving only 90000.
        assertEquals(listOf(1000L, 90000L), dao.getListASC().map { it.mTime })
        assertEquals(100, dao.getLastVitality().mAllVitality)
        assertEquals(1, dao.update(listOf(Vitality(1000, 90, 1))))
        assertEquals(listOf(90000L), dao.getListASC().map { it.mTime })
        assertEquals(90, dao.getVitalityList(0, 2000).single().mAllVitality)
    }

    @Test
    fun healthReadingsAreQueriedByRangeAndLatest() {
        val db = MyDb.mDatabase
        assertNull(db.heartRateDao().getLastHeartRate())
        assertTrue(db.temperatureDao().getLastData().isEmpty())
        db.heartRateDao().insert(listOf(HeartRate(100, 60), HeartRate(300, 80), HeartRate(200, 70)))
        // Inserted out of order, the readings come back by time; 100 is inside the range and 300
        // is not, so the bounds are 100 ≤ time < 300.
        assertEquals(listOf(60, 70), db.heartRateDao().getHeartRates(100, 300).map { it.mBpm })
        // The latest reading is the one with the largest time (300), not the last inserted.
        assertEquals(80, db.heartRateDao().getLastHeartRate()!!.mBpm)
        db.bloodPressureDao().insert(listOf(BloodPressure(10, 120, 80)))
        assertEquals(80, db.bloodPressureDao().getLastBloodPressure()!!.mDiastolic)
        db.temperatureDao().insert(listOf(Temperature(5, 365), Temperature(9, 371)))
        // getLastData returns a list holding only the newest temperature, at time 9.
        assertEquals(listOf(371), db.temperatureDao().getLastData().map { it.mTemperature })
        db.weightDao().insert(listOf(Weight(2, 71.5f), Weight(1, 70f)))
        // Weights come back in ascending time order, so the last is the one at time 2.
        assertEquals(71.5f, db.weightDao().getWeights().last().mWeight)
    }
}
