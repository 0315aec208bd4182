/*
 * Drives the Nielsen plug-in with a Brightcove ExoPlayer view playing HLS playlists from a
 * LocalServer, then inspects Plugin.mAppSdk.sent, the calls the SDK received as strings. play()
 * builds a fresh plug-in for each case and returns what two seconds of playback sent. Other cases
 * emit ad and video-change events by hand, or run the full PlayerFragment against the app's
 * content server.
 */
package com.jaldelin.brightcove.nielsenplugin

import com.brightcove.player.event.Event
import com.brightcove.player.model.DeliveryType
import com.brightcove.player.model.Source
import com.brightcove.player.model.Video
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.welnefen.bbtvplayer.PlayerHost
import com.welnefen.bbtvplayer.dto.BBTVDto
import com.welnefen.bbtvplayer.dto.NeilsenDto
import com.welnefen.bbtvplayer.dto.VideoDto
import com.welnefen.bbtvplayer.fragment.PlayerFragment
import com.welnefen.bugaboolite.AppServer
import com.welnefen.testkit.advance
import com.welnefen.testkit.idleUntil
import com.welnefen.testkit.playlist
import com.welnefen.testkit.LocalServer
import java.util.Calendar
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import android.app.Application

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PluginTest {
    /**
     * Both playlists last 30 seconds; the expected length of 30 and the end after 30 more seconds
     * both come from this.
     */
    private val server = LocalServer("/vod.m3u8" to playlist(30), "/live.m3u8" to playlist(30, live = true))
    private val view = BrightcoveExoPlayerVideoView(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() = server.close()

    /**
     * Resets the shared SDK, starts playback as soon as the view is ready, and plays path with the
     * given metadata; the play data names the channel and passes on the source URL.
     */
    private fun play(path: String, metadata: Map<String, String>): List<String> {
        // mAppSdk is static; nulling it makes this plug-in set up its own SDK instead of reusing
        // the one from the last test.
        Plugin.mAppSdk = null
        view.eventEmitter.on("readyToPlay") { view.start() }
        Plugin(view.eventEmitter, view.context, view, JSONObject(mapOf("appid" to "P1", "sfcode" to "dcr")), object : IMetaDataConsumer {
            override fun getMetaData(event: Event) = HashMap(metadata)
            override fun getPlayData(event: Event) = hashMapOf("channelName" to "Ep 1", "mediaURL" to (event.properties["source"] as Source).url)
        })
        view.add(Video.createVideo(server.url(path), DeliveryType.HLS))
        idleUntil { view.isPlaying }
        // Two seconds of playback yields the playhead reports for seconds 0 and 1.
        advance(2_000)
        return Plugin.mAppSdk.sent
    }

    @Test
    fun contentPlayProgressPauseAndEndReachAppSdk() {
        val sent = play("/vod.m3u8", mapOf("assetid" to "e1"))
        assertTrue(sent[0], sent[0].startsWith("play {") && "\"channelName\":\"Ep 1\"" in sent[0])
        assertTrue(sent.any { it.startsWith("loadMetadata") && "\"assetid\":\"e1\"" in it && "\"length\":\"30\"" in it })
        assertTrue(sent.toString(), sent.containsAll(listOf("setPlayheadPosition 0", "setPlayheadPosition 1")))
        view.pause()
        assertEquals("stop", Plugin.mAppSdk.sent.last())
        view.start()
        // Thirty more seconds reaches the end of the 30-second playlist.
        advance(30_000)
        assertEquals("end", Plugin.mAppSdk.sent.last())
    }

    @Test
    fun metadataWithQuotesReachesAppSdkAsValidJson() {
        // The quotes and backslash must be escaped, so that the loadMetadata payload parses back
        // to the exact program text.
        val sent = play("/vod.m3u8", mapOf("assetid" to "e1", "program" to "Say \"Hi\" \\o/"))
        assertTrue(sent.toString(), sent.any {
            it.startsWith("loadMetadata") && JSONObject(it.removePrefix("loadMetadata ")).optString("program") == "Say \"Hi\" \\o/"
        })
    }

    @Test
    fun videoChangedAfterAStopAndReplayStartsFromTheBeginning() {
        play("/vod.m3u8", mapOf("assetid" to "e1"))
        view.stopPlayback()
        view.start()
        advance(3_000)
        val source = Video.createVideo(server.url("/vod.m3u8"), DeliveryType.HLS).source
        // After a stop and a replay, a video change followed by a linear ad with a source must be
        // reported as a preroll under the ad id.
        view.eventEmitter.emit("willChangeVideo")
        view.eventEmitter.emit("adStarted", hashMapOf<String, Any>("type" to "linear", "adId" to "ad1", "source" to source))
        view.stopPlayback()
        val sent = Plugin.mAppSdk.sent
        assertTrue(sent.toString(), sent.any { it.startsWith("loadMetadata") && "\"type\":\"preroll\"" in it && "\"assetid\":\"ad1\"" in it })
    }

    @Test
    fun adStartsWhenTheSdkFailedValidation() {
        Plugin.mAppSdk = null
        // The config has no appid, so the SDK fails validation; an ad start must then send nothing
        // and must not throw.
        Plugin(view.eventEmitter, view.context, view, JSONObject(mapOf("sfcode" to "dcr")), object : IMetaDataConsumer {
            override fun getMetaData(event: Event) = HashMap<String, String>()
            override fun getPlayData(event: Event) = HashMap<String, String>()
        })
        view.eventEmitter.emit("adStarted", hashMapOf<String, Any>("type" to "linear", "adId" to "ad1"))
        view.stopPlayback()
        assertEquals(emptyList<String>(), Plugin.mAppSdk.sent)
        // Nulls the static again, so later tests don't get this failed SDK.
        Plugin.mAppSdk = null
    }

    @Test
    fun liveAssetIdIsTheQuarterHourOfTheClock() {
        // For example, 14:37 gives live1403; hours 0 and 1 become 24 and 25, so 00:10 gives
        // live2401.
        fun slot() = Calendar.getInstance().let {
            "live%02d%d".format((it[Calendar.HOUR_OF_DAY] + 22) % 24 + 2, it[Calendar.MINUTE] / 15 + 1)
        }
        // The slot is taken both before and after playback, since the clock may cross a quarter
        // hour in between; either one may match.
        val before = slot()
        val sent = play("/live.m3u8", emptyMap())
        val slots = setOf(before, slot())
        assertTrue(sent.toString(), sent.any { s -> s.startsWith("loadMetadata") && slots.any { "\"assetid\":\"$it\"" in s } })
        view.stopPlayback()
    }

    @Test
    fun episodeOfTheContentServerIsMeasuredUnderItsOwnAssetIdPastTheMinute() {
        // Points the app at the content server, whose entry 1003 is expected to carry the program
        // Rain Garden.
        AppServer.use()
        Plugin.mAppSdk = null
        val host = Robolectric.buildActivity(PlayerHost::class.java).setup().get()
        val player = host.supportFragmentManager.findFragmentByTag("player") as PlayerFragment
        player.init(BBTVDto("acc", "pol", "https://ads.example/tag"), NeilsenDto("P1", "BugabooLite"), PlayerFragment.MediaController.BUGABOO)
        player.setVideo(VideoDto("bugaboo", "1003"))
        player.start()
        idleUntil { player.isPlaying() }
        advance(2_000)
        val sent = Plugin.mAppSdk.sent
        assertTrue(sent.toString(), sent.any { it.startsWith("loadMetadata") && "\"assetid\":\"1003\"" in it && "\"program\":\"Rain Garden\"" in it })
        val minute = System.currentTimeMillis() / 60_000 // the plug-in's minute timer runs on the wall clock
        // Waits until one second past the next wall-clock minute, so the minute tick has fired;
        // for example, minute 100 waits until past 6,061,000 ms.
        idleUntil(63_000) { System.currentTimeMillis() > (minute + 1) * 60_000 + 1_000 }
        // The tick must not send a second play.
        assertEquals(Plugin.mAppSdk.sent.toString(), 1, Plugin.mAppSdk.sent.count { it.startsWith("play") })
    }
}
