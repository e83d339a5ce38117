/*
 * Boots the app under Robolectric with native graphics so that drawing produces real pixels. It
 * binds a watch listing three data keys, stores one heart rate row, opens StatusActivity and
 * checks that the first status card lists one item per key. It then renders the window's decor
 * view into a bitmap and saves it as a PNG.
 */
package com.telnevio.smartv3

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.telnevio.smartv3.db.MyDb
import com.telnevio.smartv3.db.entity.HeartRate
import com.telnevio.smartv3.ui.status.StatusActivity
import com.valrevia.smable3.BleKey
import com.valrevia.smable3.component.BleConnector
import com.valrevia.smable3.entity.BleDeviceInfo
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app in its host with the stand-in watch bound and writes a screenshot of the launcher
 * to target/screenshots/launcher.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Test
    fun launcherOpensThroughTheApplication() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        // Drops any watch an earlier test left bound, so the status screen sees only these three
        // keys.
        BleConnector.unbind()
        val keys = listOf(BleKey.HEART_RATE, BleKey.BLOOD_OXYGEN, BleKey.SLEEP)
        BleConnector.bind(BleDeviceInfo(mBleName = "Watch", mDataKeys = keys.map { it.name }))
        // Stores one heart rate reading stamped with the current time in the app database.
        MyDb.mDatabase.heartRateDao().insert(listOf(HeartRate(System.currentTimeMillis(), 68)))
        val screen = Robolectric.buildActivity(StatusActivity::class.java).setup()
        val activity = screen.get()
        // Runs the work queued on the main looper so the lists are filled before the assertions.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.rvStatus.isShown)
        val card = activity.rvStatus.getChildAt(0)
        // The first card's inner list has one item per key the watch listed: 3.
        assertEquals(3, card.findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount)
        val root = activity.window.decorView
        // coerceAtLeast(1) keeps createBitmap from getting a zero size if the decor view has not
        // been laid out.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1),
            Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screenshots").mkdirs()
        File("target/screenshots/launcher.png").outputStream().use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // Ends the activity's lifecycle so nothing stays alive after the test.
        screen.destroy()
    }
}
