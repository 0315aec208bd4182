/*
 * Exercises PlayerFragment, and once the BBTVPlayer view, inside PlayerHost against a LocalServer.
 * The server provides the content JSON, two 60-second HLS renditions and the ptk endpoint. Each
 * test calls init to reset the Nielsen SDK and record the URL of every play event, then start to
 * set the video, push the pushMeapeng data and play. Assertions read the played URLs, the paths
 * the server received, the fragment's views and the calls recorded by Plugin.mAppSdk.
 */
package com.welnefen.bbtvplayer

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.brightcove.player.model.Source
import com.jaldelin.brightcove.nielsenplugin.Plugin
import com.welnefen.bbtvplayer.activity.OptOutActivity
import com.welnefen.bbtvplayer.activity.TermAndCondition
import com.welnefen.bbtvplayer.dto.BBTVDto
import com.welnefen.bbtvplayer.dto.NeilsenDto
import com.welnefen.bbtvplayer.dto.VideoDto
import com.welnefen.bbtvplayer.fragment.PlayerFragment
import com.welnefen.testkit.LocalServer
import com.welnefen.testkit.advance
import com.welnefen.testkit.idleUntil
import com.welnefen.testkit.playlist
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import android.app.Application

/** Hosts the player as the app does: a fragment of an AppCompat activity. */
class PlayerHost : AppCompatActivity() {
    /**
     * commitNow adds the fragment synchronously, so it can be found by its player tag right after
     * setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_DarkActionBar)
        super.onCreate(savedInstanceState)
        supportFragmentManager.beginTransaction().add(android.R.id.content, PlayerFragment(), "player").commitNow()
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerTest {
    /**
     * The content lists two HLS sources with 720p first. Tests expect the 360p one to be played,
     * and the title to reach Nielsen as Ep1 with segb Drama read from the brace-form customFields.
     */
    private val content = """{"title":"Ep 1","thumb":"t.jpg","dcr":{"customFields":"{segb=Drama, vcid=c01}"},"videos":{"hls":[
        {"src":"BASE/hls/720.m3u8","title":"720p"},{"src":"BASE/hls/360.m3u8","title":"360p"}]}}"""
    private val server = LocalServer("/api/content" to content, "/hls/720.m3u8" to playlist(60),
        "/hls/360.m3u8" to playlist(60), "/api/v1/Ms/ptk" to "{}")
    /**
     * JUnit creates the test class once per test, so each test gets a new host and fragment.
     */
    private val host = Robolectric.buildActivity(PlayerHost::class.java).setup().get()
    private val player = host.supportFragmentManager.findFragmentByTag("player") as PlayerFragment
    private val played = mutableListOf<String>()
    private val ads = BBTVDto("acc", "pol", "https://ads.example/tag")

    @After
    fun tearDown() = server.close()

    private fun init(dto: BBTVDto = ads) {
        Plugin.mAppSdk = null
        player.init(dto, NeilsenDto("P1", "BugabooLite"), PlayerFragment.MediaController.BUGABOO)
        // Records each played source URL, so a bitrate switch shows up as a second entry.
        player.eventEmitter.on("play") { played += (it.properties["source"] as Source).url }
    }

    private fun start() {
        player.setVideo(VideoDto("bugaboo", "100"))
        player.pushMeapeng(JSONObject(mapOf("site" to "bugaboo", "entry" to "100", "uuid" to "u1")))
        player.start()
    }

    private fun view(id: Int) = player.requireView().findViewById<View>(id)

    /**
     * Drains the requests the server received, waiting up to a second for each; requests taken
     * here are gone for any later call.
     */
    private fun paths() = generateSequence { server.web.takeRequest(1, TimeUnit.SECONDS)?.path }.toList()

    @Test
    fun playsTheContentIdAndReportsToMaepengAndNielsen() {
        init()
        start()
        idleUntil { player.isPlaying() }
        assertEquals(listOf(server.url("/hls/360.m3u8")), played)
        advance(6_000)
        val paths = paths()
        assertTrue(paths.toString(), "/api/content?entry_id=100&site=bugaboo" in paths)
        // Six seconds of playback must give exactly two posts to the ptk endpoint.
        assertEquals(2, paths.count { it == "/api/v1/Ms/ptk" })
        assertTrue(Plugin.mAppSdk.sent.any { it.startsWith("loadMetadata") && "\"title\":\"Ep1\"" in it && "\"segb\":\"Drama\"" in it })
    }

    @Test
    fun failedFetchShowsReplayAndRetryPlaysContentWithoutCustomFields() {
        // A null route makes the content fetch fail.
        server.routes["/api/content"] = null
        init()
        start()
        idleUntil { view(R.id.iv_retry).visibility == View.VISIBLE }
        // The retry serves content whose dcr object is left without customFields.
        server.routes["/api/content"] = content.replace("\"customFields\":\"{segb=Drama, vcid=c01}\"", "")
        view(R.id.iv_retry).performClick()
        idleUntil { player.isPlaying() }
        assertEquals(View.GONE, view(R.id.iv_retry).visibility)
        assertTrue(Plugin.mAppSdk.sent.any { it.startsWith("loadMetadata") && "\"title\":\"Ep1\"" in it })
    }

    @Test
    fun playsTheContentWithoutAnAdsRuleUrl() {
        // A BBTVDto with no ads URL must still play the content.
        init(BBTVDto("acc", "pol"))
        start()
        idleUntil { player.isPlaying() }
        assertEquals(listOf(server.url("/hls/360.m3u8")), played)
    }

    @Test
    fun playsTheContentWithoutDcrData() {
        // Drops the whole dcr object from the content.
        server.routes["/api/content"] = content.replace("\"dcr\":{\"customFields\":\"{segb=Drama, vcid=c01}\"},", "")
        init()
        start()
        idleUntil { player.isPlaying() }
        assertEquals(listOf(server.url("/hls/360.m3u8")), played)
        assertTrue(Plugin.mAppSdk.sent.any { it.startsWith("loadMetadata") && "\"title\":\"Ep1\"" in it })
    }

    @Test
    fun bitrateChoiceRestartsThatSourceAtTheSavedPosition() {
        init()
        start()
        idleUntil { player.isPlaying() }
        advance(4_000)
        view(R.id.iv_bitrate).performClick()
        // Cancelling the dialog must leave the chosen position at 0.
        ShadowDialog.getLatestDialog().cancel()
        assertEquals(0, player.changeBitratePosition)
        view(R.id.iv_bitrate).performClick()
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        assertEquals(listOf("720p", "360p"), (0 until list.count).map { list.adapter.getItem(it).toString() })
        // Picking item 0, the 720p source, starts a second play event at the position saved after
        // 4 seconds.
        list.performItemClick(null, 0, 0)
        idleUntil { played.size == 2 }
        assertEquals(server.url("/hls/720.m3u8"), played[1])
        assertTrue(player.videoPosition() >= 4_000)
    }

    @Test
    fun termButtonOpensTermsThenOptOutOnThePluginsUrl() {
        init()
        view(R.id.iv_term).performClick()
        val term = shadowOf(host).nextStartedActivity
        val terms = Robolectric.buildActivity(TermAndCondition::class.java, term).setup().get()
        // The terms title is the name passed as the second NeilsenDto argument.
        assertEquals("BugabooLite", terms.findViewById<TextView>(R.id.title).text.toString())
        terms.findViewById<View>(R.id.btn_optOut).performClick()
        val optOut = shadowOf(terms).nextStartedActivity
        val url = player.plugin!!.optOutUrl
        // The opt-out URL comes from the plug-in and must point at the local server; it is passed
        // on as keyWebUrl and loaded in the opt-out web view.
        assertTrue(url, url.startsWith(server.url("/")))
        assertEquals(url, optOut.getStringExtra("keyWebUrl"))
        val web = Robolectric.buildActivity(OptOutActivity::class.java, optOut).setup().get().findViewById<WebView>(R.id.webView)
        assertEquals(url, shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun bbtvPlayerViewPlaysAContentId() {
        Plugin.mAppSdk = null
        // Runs the same flow through the BBTVPlayer view: building it, setting it as content and
        // starting it must fetch entry 200.
        val view = BBTVPlayer(host, ads, NeilsenDto("P1", "BugabooLite"), BBTVPlayer.MediaController.BUGABOO)
        host.setContentView(view)
        view.setVideo(VideoDto("bugaboo", "200"))
        view.start()
        idleUntil { view.isPlaying() }
        assertTrue("/api/content?entry_id=200&site=bugaboo" in paths())
    }
}
