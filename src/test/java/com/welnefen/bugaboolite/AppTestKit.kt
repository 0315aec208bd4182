package com.welnefen.bugaboolite

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import com.squareup.picasso.Picasso
import com.welnefen.bugaboolite.ui.MainActivity
import com.welnefen.bugaboolite.ui.splash.SplashActivity
import com.welnefen.testkit.idleUntil
import org.koin.core.context.stopKoin
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.ContentServer
import java.time.Duration

/** The content server stand-in, one per Robolectric sandbox. App tests call [use] in @BeforeClass, before the
 * application reads the server setting; another sandbox's tests may have pointed it at theirs. http.agent is
 * set as a device sets it (the player's statistics read it). */
object AppServer {
    val server: ContentServer = ContentServer.start(0)

    fun use() {
        System.setProperty("bbtv.server", server.url())
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)")
    }
}

/** Robolectric keeps static state between tests: Koin stops, Picasso's singleton, Firebase's apps and Remote
 * Config's caches go (a kept cache shows the last test's values before the app's own defaults are in). */
fun resetApp() {
    stopKoin()
    FirebaseApp.clearInstancesForTest()
    ConfigCacheClient.clearInstancesForTest()
    ConfigStorageClient.clearInstancesForTest()
    Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
}

/** Launches the app from its launcher (with [data], a deep link) and waits for Drama's grid. */
fun launchHome(data: Uri? = null): ActivityController<MainActivity> {
    AppServer.server
    val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN, data)).setup().get()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_MILLIS))
    val home = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
    idleUntil { "Rain Garden" in home.get().window.decorView.texts() }
    return home
}

/** The texts of the shown text views under this view, in drawing order. */
fun View.texts(): List<String> = when {
    !isShown -> emptyList()
    this is TextView -> listOf(text.toString()).filter { it.isNotBlank() }
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/**
 * Robolectric, with Build.VERSION_CODES loaded as a device has it, outside the sandbox: instrumenting it adds an
 * instance field,
 * which the feedback e-mail's walk over its static int fields can't read.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquireClass("android.os.Build\$VERSION_CODES").build()
}

/**
 * Runs [setState] on and off, as a list's network state does while a page loads, and checks that the
 * rows [adapter] reports to RecyclerView (inserted less removed) always match its item count.
 */
fun assertLoadingRowNotified(adapter: androidx.recyclerview.widget.RecyclerView.Adapter<*>, setState: (Boolean) -> Unit) {
    var rows = adapter.itemCount
    adapter.registerAdapterDataObserver(object : androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { rows += itemCount }
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { rows -= itemCount }
    })
    for (loading in listOf(true, false)) {
        setState(loading)
        org.junit.Assert.assertEquals("rows after setState($loading)", adapter.itemCount, rows)
    }
}

/** The adapter, a [type], of the shown list under this view. */
fun <T> View.shownAdapter(type: Class<T>): T? = when {
    !isShown -> null
    this is androidx.recyclerview.widget.RecyclerView && type.isInstance(adapter) -> type.cast(adapter)
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).shownAdapter(type) }
    else -> null
}
