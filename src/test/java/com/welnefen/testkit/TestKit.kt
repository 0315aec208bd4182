package com.welnefen.testkit

import android.os.Looper
import java.time.Duration
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import org.robolectric.Shadows.shadowOf

/** An HLS media playlist of [seconds] in 10 s segments; a live one has no end tag. */
fun playlist(seconds: Int, live: Boolean = false) = "#EXTM3U\n#EXT-X-TARGETDURATION:10\n" +
    (0 until seconds / 10).joinToString("") { "#EXTINF:10.0,\ns$it.ts\n" } + if (live) "" else "#EXT-X-ENDLIST\n"

/**
 * A local server answering each path (query left out) with its body ("BASE/" becomes its own URL); a null body
 * drops the connection, an unknown path gets 404. bbtv.server points at it until [close], which gives the
 * setting back: the app's managers read it once per JVM, for the content server other tests share.
 */
class LocalServer(vararg routes: Pair<String, String?>) {
    private val before = System.getProperty("bbtv.server")
    val routes = mutableMapOf(*routes)
    val web = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.substringBefore('?')
                if (path !in this@LocalServer.routes) return MockResponse().setResponseCode(404)
                val body = this@LocalServer.routes[path] ?: return MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START)
                return MockResponse().setBody(body.replace("BASE/", url("/").toString()))
            }
        }
        start()
        System.setProperty("bbtv.server", url("/").toString())
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)")
    }

    fun url(path: String) = web.url(path).toString()

    fun close() {
        web.shutdown()
        if (before == null) System.clearProperty("bbtv.server") else System.setProperty("bbtv.server", before)
    }
}

/** Runs the main looper until [done] holds: network answers come from other threads. */
fun idleUntil(ms: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + ms
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** Moves the main looper's clock on, running the player's timeline. */
fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
