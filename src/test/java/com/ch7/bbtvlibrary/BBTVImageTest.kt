/*
 * Checks BBTVImage under Robolectric: the thumbnail URLs ImageBuilder makes for each server site,
 * and the Loader's placeholder, loaded bitmap and error art against a MockWebServer. The expected
 * URLs share one query, so each assertion differs only in host and in the size or crop parameters
 * that follow it.
 */
package com.ch7.bbtvlibrary

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.widget.ImageView
import com.ch7.bbtvlibrary.utils.Contextor
import com.ch7.bbtvlibrary.utils.ServerSetting
import com.welnefen.testkit.idleUntil
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import org.robolectric.annotation.Config
import android.app.Application

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BBTVImageTest {

    @Test
    fun buildsSignedThumbUrlForEachSite() {
        // Clears the server-setting property, so the builder runs without an override set by
        // another test.
        System.clearProperty(ServerSetting.PROPERTY)
        // code = md5("pic/a.jpg" + "ch7") reversed
        val code = java.security.MessageDigest.getInstance("MD5").digest("pic/a.jpgch7".toByteArray())
            .joinToString("") { "%02x".format(it) }.reversed()
        // Every expected URL starts with this query in this order; size and crop parameters only
        // ever come after it.
        val query = "?v=3&full=yes&role=thumb&platform=android&code=$code&path=pic/a.jpg"
        assertEquals("http://images.example/images/thumb/index.php$query&width=300&height=200",
            BBTVImage.ImageBuilder().serverSite(siteCh7).path("pic/a.jpg").width("300").height("200").build())
        // crop(false) adds &crop=no. The Bugaboo site uses the https thumbs host, while Ch7 uses
        // the http images host.
        assertEquals("https://thumbs.example/images/thumb/index.php$query&crop=no",
            BBTVImage.ImageBuilder().serverSite(siteBugaboo).path("pic/a.jpg").crop(false).build())
        // An empty width adds no width parameter at all.
        assertEquals("https://thumbs.example/images/thumb/index.php$query",
            BBTVImage.ImageBuilder().serverSite(siteBugaboo).path("pic/a.jpg").width("").build())
        // A null site gives the same URL as the Bugaboo site.
        assertEquals("https://thumbs.example/images/thumb/index.php$query",
            BBTVImage.ImageBuilder().serverSite(null).path("pic/a.jpg").build())
        assertEquals("pic/a.jpg", BBTVImage.ImageBuilder().direct(true).direct(false).path("pic/a.jpg").build())
    }

    @Test
    fun loaderPutsImageIntoImageViewAndErrorArtOnFailure() {
        val app = RuntimeEnvironment.getApplication()
        Contextor.getInstance().init(app)
        // A 32x18 PNG encoded in memory is the image body the server returns.
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(32, 18, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        MockWebServer().use { server ->
            server.dispatcher = object : Dispatcher() {
                // Only /thumb.png answers; every other path gets a 404, which is what makes the
                // portrait load fail.
                override fun dispatch(request: RecordedRequest) = if (request.path == "/thumb.png")
                    MockResponse().setBody(Buffer().write(png)).setHeader("Content-Type", "image/png")
                else MockResponse().setResponseCode(404)
            }
            val loader = BBTVImage.Loader()
            val ok = ImageView(app)
            loader.landscape(app, server.url("/thumb.png").toString(), ok)
            val failed = ImageView(app)
            loader.portrait(app, server.url("/missing.png").toString(), failed)
            // The portrait placeholder is in place at once, before the request completes.
            assertTrue(failed.drawable.isArt(R.drawable.default_9x16))
            // Waits until both the landscape bitmap and the portrait error art are set.
            idleUntil { ok.drawable.isBitmap() && failed.drawable.isArt(R.drawable.default_9x16_error) }
            assertTrue(ok.drawable.isBitmap())
            assertTrue(failed.drawable.isArt(R.drawable.default_9x16_error))
        }
    }

    // the cross-fade ends on the loaded bitmap
    private fun Drawable?.isBitmap() = this is TransitionDrawable && getDrawable(1) is BitmapDrawable

    /**
     * Robolectric's shadow records the resource id a drawable was created from.
     */
    private fun Drawable?.isArt(resId: Int) = this != null && shadowOf(this).createdFromResId == resId
}
