package com.telnevio.smartv3

import android.graphics.Bitmap
import android.graphics.Canvas
import org.robolectric.RuntimeEnvironment
import com.telnevio.smartv3.ui.status.StatusActivity
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Starts the app in its host and writes a screenshot of the launcher to target/screenshots/launcher.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Test
    fun launcherOpensThroughTheApplication() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        val activity = Robolectric.buildActivity(StatusActivity::class.java).setup().get()
        assertTrue(activity.rvStatus.isShown)
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screenshots").mkdirs()
        File("target/screenshots/launcher.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
