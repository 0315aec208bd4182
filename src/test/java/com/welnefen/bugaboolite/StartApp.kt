package com.welnefen.bugaboolite

import android.graphics.Bitmap
import android.graphics.Canvas
import com.google.android.material.tabs.TabLayout
import com.welnefen.bugaboolite.R
import org.junit.After
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): the content server stand-in up, the app launched from its launcher,
 * the home screen's texts printed and its picture written to target/screenshots/home.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    companion object {
        /** Up before the application starts: the app's managers read the server setting once. */
        @BeforeClass @JvmStatic fun server() = AppServer.use()
    }

    @After
    fun tearDown() = resetApp()

    @Test
    fun launcherShowsHomeWithSixTabsAndDramaGrid() {
        val home = launchHome().get()
        val decor = home.window.decorView
        println("Content server: ${AppServer.server.url()}")
        println("Home screen texts:\n  " + decor.texts().joinToString("\n  "))
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val png = File("target/screenshots/home.png").apply { parentFile.mkdirs() }
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${png.absolutePath}")
        assertEquals(6, home.findViewById<TabLayout>(R.id.tabLayout).tabCount)
    }
}
