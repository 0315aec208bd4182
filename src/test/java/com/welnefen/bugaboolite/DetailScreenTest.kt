/*
 * Exercises the detail screen end to end: a test opens home, taps through the Drama grid into a
 * category page and starts DetailActivity from the intent home fired. Play requests are read back
 * from the server's record of content-path calls, and the player's countdown and queue are driven
 * by moving the clock with advance() and polling with idleUntil(). Opening an episode and clicking
 * a row by its title are shared helpers, and the settings and terms screens are walked the same
 * way to reach the opt-out page. Any test that takes the server down restores it in a finally
 * block before checking recovery.
 */
package com.welnefen.bugaboolite

import android.content.Intent
import android.content.res.Configuration
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.brightcove.player.event.EventType
import com.google.android.material.tabs.TabLayout
import androidx.recyclerview.widget.RecyclerView
import com.jaldelin.brightcove.nielsenplugin.Plugin
import com.welnefen.bbtvplayer.fragment.PlayerFragment
import com.welnefen.bugaboolite.R
import com.welnefen.bugaboolite.model.Ads
import com.welnefen.bugaboolite.model.Entry
import com.welnefen.bugaboolite.ui.detail.relate.RelateAdapter
import com.welnefen.bugaboolite.ui.MainActivity
import com.welnefen.bugaboolite.ui.detail.DetailActivity
import com.welnefen.bugaboolite.ui.setting.SettingActivity
import com.welnefen.bugaboolite.ui.setting.TermConditionActivity
import com.welnefen.bugaboolite.ui.webpage.WebPageActivity
import com.welnefen.testkit.advance
import com.welnefen.testkit.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * AppTestRunner is used here in place of the plain Robolectric runner the other screen tests use.
 */
@RunWith(AppTestRunner::class)
class DetailScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = AppServer.use()
    }

    @After
    fun tearDown() = resetApp()

    /** Opens the episode titled [title] from the category page of the Drama grid's item [category]. */
    private fun openEpisode(title: String, category: Int = 0, home: MainActivity = launchHome().get()): ActivityController<DetailActivity> {
        // Clicks the grid cell at adapter position category, so the view holder must already be
        // laid out.
        home.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(category)!!.itemView.performClick()
        idleUntil { title in home.window.decorView.texts() }
        clickRow(home.window.decorView, title)
        // setup() takes the activity through create, start and resume, with the intent home last
        // started.
        return Robolectric.buildActivity(DetailActivity::class.java, shadowOf(home).nextStartedActivity).setup()
    }

    private fun clickRow(root: View, title: String) {
        // findViewsWithText matches views whose text contains title, ignoring case.
        val found = ArrayList<View>().also { root.findViewsWithText(it, title, View.FIND_VIEWS_WITH_TEXT) }
        // For each match it walks up to the ancestor whose parent is a RecyclerView, which is the
        // row itself, and clicks the first one found; it throws if no match sits in a list.
        found.firstNotNullOf { v -> generateSequence(v) { it.parent as? View }.firstOrNull { it.parent is RecyclerView } }.performClick()
    }

    /**
     * Query strings of the content requests in the order the server got them, so last() is the
     * most recent play request.
     */
    private fun played() = AppServer.server.received("/api/content").map { it.query() }

    @Test
    fun episodePlaysThenTheCountdownPlaysTheNextOne() {
        val opened = openEpisode("Rain Garden Ep. 3")
        val detail = opened.get()
        val player = detail.supportFragmentManager.findFragmentById(R.id.bbtv_player) as PlayerFragment
        idleUntil { player.isPlaying() }
        var rotated = false
        // Listens on the player's own event emitter, to prove the configuration change is passed
        // through to it.
        player.brightcoveVideoView.eventEmitter.on(EventType.CONFIGURATION_CHANGED) { rotated = true }
        opened.configurationChange(Configuration(detail.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        assertTrue("configurationChanged reaches the player", rotated)
        // Entry 1003 is the id the test data gives Ep. 3.
        assertEquals("entry_id=1003&site=bugaboo", played().last())
        advance(63_000) // Ep. 3 runs 62 s; the list, newest first, goes on with Ep. 2
        // Once the episode ends, the next-video overlay with its countdown is shown.
        assertTrue(detail.findViewById<View>(R.id.rlNextVideo).isShown)
        // The countdown lasts five seconds, after which the next entry in the list starts.
        advance(5_000)
        idleUntil { player.isPlaying() && played().last() == "entry_id=1002&site=bugaboo" }
        // The second tab shows the description of whatever is playing now, so it must switch to
        // Ep. 2.
        detail.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        idleUntil { detail.findViewById<TextView>(R.id.tvDescription)?.text?.toString() == "Rain Garden Ep. 2" }
    }

    @Test
    fun countdownSkipsAnAdEntryAndTheQueueGoesOnPastIt() {
        val detail = openEpisode("Rain Garden Ep. 3").get()
        val player = detail.supportFragmentManager.findFragmentById(R.id.bbtv_player) as PlayerFragment
        // Waits for the three-episode list so the ad is inserted into a fully loaded queue.
        idleUntil { player.isPlaying() && detail.currentContentList.size == 3 }
        // an ad entry follows the episode playing, as feeds interleave them
        detail.currentContentList = detail.currentContentList.toMutableList().apply { add(1, Entry(entry_type = Ads("ADS", null))) }
        advance(63_000)
        // The countdown after Ep. 3 ends; the next play request must be 1002 and not the ad entry
        // at index 1.
        advance(5_000)
        idleUntil { player.isPlaying() && played().last() == "entry_id=1002&site=bugaboo" }
        advance(81_000) // Ep. 2 runs 80 s; the queue goes on with Ep. 1
        advance(5_000)
        idleUntil { player.isPlaying() && played().last() == "entry_id=1001&site=bugaboo" }
    }

    @Test
    fun relatedListInsertsAndRemovesItsLoadingRow() {
        val detail = openEpisode("Rain Garden Ep. 3").get()
        idleUntil { "Rain Garden Ep. 2" in detail.window.decorView.texts() }
        // Checks that the related adapter inserts and removes its loading row through setState.
        detail.window.decorView.shownAdapter(RelateAdapter::class.java)!!.let { assertLoadingRowNotified(it, it::setState) }
    }

    @Test
    fun cancellingTheCountdownOffersTheSameEpisodeAgain() {
        val detail = openEpisode("Rain Garden Ep. 3").get()
        val player = detail.supportFragmentManager.findFragmentById(R.id.bbtv_player) as PlayerFragment
        idleUntil { player.isPlaying() }
        advance(63_000)
        // Cancelling during the countdown keeps it from starting the next episode.
        detail.findViewById<View>(R.id.btnCancel).performClick()
        advance(5_000)
        val replay = player.requireView().findViewById<View>(R.id.iv_retry)
        assertTrue(replay.isShown && !detail.findViewById<View>(R.id.rlNextVideo).isShown)
        // Counts the requests so far, so the check below cannot pass on the request made before
        // the replay.
        val asked = played().size
        replay.performClick()
        idleUntil { player.isPlaying() && played().size > asked && played().last() == "entry_id=1003&site=bugaboo" }
    }

    @Test
    fun liveMatchAndNewsItemsOpenAndPlay() {
        val home = launchHome().get()
        // Tab index, title of the item to open, and its entry id, for the live-match tab and the
        // news tab.
        for ((tab, title, id) in listOf(Triple(1, "Cup Final: Reds v Blues", 1601), Triple(4, "Morning Headlines", 1401))) {
            home.findViewById<TabLayout>(R.id.tabLayout).getTabAt(tab)!!.select()
            idleUntil { title in home.window.decorView.texts() }
            clickRow(home.window.decorView, title)
            val detail = Robolectric.buildActivity(DetailActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
            val player = detail.supportFragmentManager.findFragmentById(R.id.bbtv_player) as PlayerFragment
            // The "&" after the id keeps 1601 from matching a longer id that begins with the same
            // digits.
            idleUntil { player.isPlaying() && played().last().startsWith("entry_id=$id&") }
        }
    }

    @Test
    fun brightcoveEpisodePlaysFromTheCatalog() {
        // Grid position 2 is the category holding an episode served from the video catalog.
        val detail = openEpisode("Night Market Ep. 1", category = 2).get()
        val player = detail.supportFragmentManager.findFragmentById(R.id.bbtv_player) as PlayerFragment
        idleUntil { player.isPlaying() }
        // A request to the catalog's video path shows the player resolved the video there instead
        // of the content API.
        assertTrue(AppServer.server.received("/videos/6300000000041").isNotEmpty())
    }

    @Test
    fun relatedListRetriedAfterAFailure() {
        val home = launchHome().get()
        home.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idleUntil { "River Town Season 1" in home.window.decorView.texts() }
        // Only the detail's first load runs while the server is down; the finally restores it even
        // if the wait fails.
        AppServer.server.setDown(true)
        val detail = try {
            clickRow(home.window.decorView, "River Town Season 1")
            Robolectric.buildActivity(DetailActivity::class.java, shadowOf(home).nextStartedActivity).setup().get().also { detail ->
                idleUntil { detail.findViewById<View>(R.id.layoutLoadFail)?.isShown == true }
            }
        } finally {
            AppServer.server.setDown(false)
        }
        // Try again must reload the related list and hide the failure layout.
        detail.findViewById<View>(R.id.txtTryAgain).performClick()
        idleUntil { "River Town S1 Ep. 2" in detail.window.decorView.texts() && !detail.findViewById<View>(R.id.layoutLoadFail).isShown }
    }

    @Test
    fun relatedEpisodeClickedPlays() {
        val detail = openEpisode("Rain Garden Ep. 3").get()
        val player = detail.supportFragmentManager.findFragmentById(R.id.bbtv_player) as PlayerFragment
        idleUntil { player.isPlaying() && "Rain Garden Ep. 2" in detail.window.decorView.texts() }
        advance(500) // clicks within 500 ms of the last one are dropped
        clickRow(detail.window.decorView, "Rain Garden Ep. 2")
        idleUntil { player.isPlaying() && played().last() == "entry_id=1002&site=bugaboo" }
    }

    @Test
    fun shareAndFeedbackMailCarryTheEntry() {
        val detail = openEpisode("Rain Garden Ep. 3").get()
        shadowOf(detail).clickMenuItem(R.id.action_share)
        // The started activity is a chooser, and the send intent sits inside it as EXTRA_INTENT.
        val share = shadowOf(detail).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(AppServer.server.url() + "/api/content?entry_id=1003&site=bugaboo", share.getStringExtra(Intent.EXTRA_TEXT))
        shadowOf(detail).clickMenuItem(R.id.action_email)
        // The mail intent is started from the application context, so it is read from the
        // application's shadow.
        val mail = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(1, mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.size)
        val body = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        // The body itself is the failure message, and it must carry the device's SDK level and the
        // entry's link.
        assertTrue(body, "android_os_sdk=35" in body && AppServer.server.url() + "/api/content?entry_id=1003&site=bugaboo" in body)
    }

    /** Settings -> Terms -> the opt-out page, where the reader's choice navigates to [url]. */
    private fun chooseOnOptOutPage(home: MainActivity, url: String) {
        // Each step builds the next activity from the intent the previous one started: settings,
        // then terms, then the page.
        shadowOf(home).clickMenuItem(R.id.action_settings)
        val settings = Robolectric.buildActivity(SettingActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        settings.findViewById<View>(R.id.termsConditionLayout).performClick()
        val terms = Robolectric.buildActivity(TermConditionActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        terms.findViewById<View>(R.id.btnOptOutURL).performClick()
        val page = Robolectric.buildActivity(WebPageActivity::class.java, shadowOf(terms).nextStartedActivity).setup().get()
        val web = page.findViewById<WebView>(R.id.webView)
        // True means the page's client took the URL itself instead of letting the WebView load it.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, url))
    }

    @Test
    fun optingOutOnTheTermsPageStopsNielsenUntilOptedBackIn() {
        Plugin.mAppSdk = null // no video has played before the choice
        val home = launchHome().get()
        // The choice is made before any video plays, so the plugin's first use has to honour it.
        chooseOnOptOutPage(home, "nielsenappsdk://1")
        val detail = openEpisode("Rain Garden Ep. 3", home = home).get()
        val player = detail.supportFragmentManager.findFragmentById(R.id.bbtv_player) as PlayerFragment
        idleUntil { player.isPlaying() && "Rain Garden Ep. 2" in detail.window.decorView.texts() }
        advance(2_000)
        // Two seconds of playback send no calls at all.
        assertEquals(emptyList<String>(), Plugin.mAppSdk.sent)
        chooseOnOptOutPage(home, "nielsenappsdk://0")
        // The second choice is followed by a new play, so the plugin is used again under that
        // choice.
        clickRow(detail.window.decorView, "Rain Garden Ep. 2")
        idleUntil { advance(500); "setPlayheadPosition 1" in Plugin.mAppSdk.sent } // Ep. 2 is measured
    }
}
