package com.welnefen.meapengstatistic

import com.brightcove.player.model.DeliveryType
import com.brightcove.player.model.Video
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InstreamVideoAdListener
import com.welnefen.meapengstatistic.dao.MeapengDto
import com.welnefen.testkit.advance
import com.welnefen.testkit.idleUntil
import com.welnefen.testkit.playlist
import com.welnefen.testkit.LocalServer
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import android.app.Application

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MaepengTest {
    private val server = LocalServer("/v.m3u8" to playlist(40), "/api/v1/Ms/ptk" to "{}")
    private val view = BrightcoveExoPlayerVideoView(RuntimeEnvironment.getApplication())
    private val maepeng = Maepeng(view.eventEmitter, view.context, view)

    @After
    fun tearDown() = server.close()

    private fun play(entry: String, adFirst: Boolean = false): List<String> {
        maepeng.appInitializeMaepeng(JSONObject(mapOf("site" to "bugaboo", "entry" to entry, "category_id" to "7", "uuid" to "u1")))
        if (adFirst) view.eventEmitter.emit("adStarted")
        view.clear()
        view.add(Video.createVideo(server.url("/v.m3u8"), DeliveryType.HLS))
        idleUntil { view.isPlaying }
        advance(41_000)
        val actions = mutableListOf<String>()
        while (true) {
            val request = server.web.takeRequest(1, TimeUnit.SECONDS) ?: break
            if (!request.path.endsWith("/api/v1/Ms/ptk")) continue
            val body = JSONObject(request.body.readUtf8())
            assertEquals(listOf("bugaboo", entry, "7", "u1"), listOf("site", "entry", "category_id", "uuid").map(body::getString))
            actions += body.getString("action")
        }
        return actions.sorted()
    }

    @Test
    fun postsEachMilestoneOncePerVideo() {
        view.eventEmitter.on("readyToPlay") { view.start() }
        val milestones = listOf("view_0", "view_5", "view_10", "progress_25", "progress_50", "progress_75", "complete")
        assertEquals((milestones + "ads_start").sorted(), play("100", adFirst = true))
        assertEquals(milestones.sorted(), play("101"))
    }

    @Test
    fun meapeng2PostsEachMilestoneOnceForAVideoOfKnownLength() {
        Meapeng2(MeapengDto("102", "bugaboo", "u1"), view.eventEmitter, object : InstreamVideoAdListener {
            override fun onAdVideoComplete(ad: Ad?) {}
            override fun onError(ad: Ad?, error: AdError?) {}
            override fun onAdLoaded(ad: Ad?) {}
            override fun onAdClicked(ad: Ad?) {}
            override fun onLoggingImpression(ad: Ad?) {}
        })
        view.eventEmitter.on("readyToPlay") { view.start() }
        view.add(Video.createVideo(server.url("/v.m3u8"), DeliveryType.HLS))
        idleUntil { view.isPlaying }
        advance(41_000)
        val actions = generateSequence { server.web.takeRequest(1, TimeUnit.SECONDS) }
            .filter { it.path.endsWith("/api/v1/Ms/ptk") }.map { JSONObject(it.body.readUtf8()) }
            .filter { it.getString("entry") == "102" }.map { it.getString("action") }.toList()
        val milestones = listOf("view_0", "view_5", "view_10", "progress_25", "progress_50", "progress_75", "complete")
        assertEquals(milestones.sorted(), actions.sorted())
    }
}
