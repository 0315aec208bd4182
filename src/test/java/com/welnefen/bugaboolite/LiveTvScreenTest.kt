/*
 * Checks the live TV screen: opening it from the live banner, playing the stream next to today's
 * schedule, recovering from a failed schedule load, the schedule's loading row, and an empty
 * channel list. LiveTVActivity is built either from the intent home started or directly with no
 * intent, and the tests poll until the programme on now is named. One test reaches the activity's
 * private view model by reflection and posts a result into its LiveData by hand.
 */
package com.welnefen.bugaboolite

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.welnefen.bbtvplayer.fragment.PlayerFragment
import androidx.lifecycle.MutableLiveData
import com.welnefen.bugaboolite.R
import com.welnefen.bugaboolite.data.repository.live.live_tv.TvLiveUseCaseResult
import com.welnefen.bugaboolite.result.Result
import com.welnefen.bugaboolite.viewmodel.TvLiveViewModel
import com.welnefen.bugaboolite.ui.live.live_tv.LiveTVActivity
import com.welnefen.testkit.advance
import com.welnefen.testkit.idleUntil
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LiveTvScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = AppServer.use()
    }

    @After
    fun tearDown() = resetApp()

    @Test
    fun liveBannerOpensLiveTvThatPlaysWithTodaysSchedule() {
        val home = launchHome().get()
        // Tab 1 holds the live-match list, whose banner opens live TV.
        home.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        idleUntil { home.findViewById<View>(R.id.liveBanner)?.isShown == true }
        home.findViewById<View>(R.id.liveBanner).performClick()
        val live = Robolectric.buildActivity(LiveTVActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // The live screen keeps its player under a different fragment id from the detail screen's.
        val player = live.supportFragmentManager.findFragmentById(R.id.bbtv_player_fragment) as PlayerFragment
        // the live stream plays and today's schedule names the programme on now
        idleUntil { player.isPlaying() && live.findViewById<TextView>(R.id.txtProgramLiveNow).text.isNotEmpty() }
    }

    @Test
    fun scheduleRetriedAfterAFailure() {
        AppServer.server.setDown(true)
        val live = try {
            // Built with no intent while the server is down, so the schedule's first load fails.
            Robolectric.buildActivity(LiveTVActivity::class.java).setup().get().also { live ->
                idleUntil { live.findViewById<View>(R.id.layoutLoadFail).isShown }
            }
        } finally {
            AppServer.server.setDown(false)
        }
        live.findViewById<View>(R.id.txtTryAgain).performClick()
        idleUntil { live.findViewById<TextView>(R.id.txtProgramLiveNow).text.isNotEmpty() }
        assertFalse(live.findViewById<View>(R.id.layoutLoadFail).isShown)
    }

    @Test
    fun scheduleLoadingRowIsAddedBelowTheProgrammes() {
        val live = Robolectric.buildActivity(LiveTVActivity::class.java).setup().get()
        // Waits until the schedule has rows, so the loading row is added below existing
        // programmes.
        idleUntil { live.findViewById<TextView>(R.id.txtProgramLiveNow).text.isNotEmpty() && live.scheduleAdapter.itemCount > 0 }
        assertLoadingRowNotified(live.scheduleAdapter) { loading ->
            live.scheduleAdapter.setState(loading)
            advance(100) // the list lays out its rows
        }
    }

    @Test
    fun liveTvWithNoChannelOpenPlaysNothing() {
        val live = Robolectric.buildActivity(LiveTVActivity::class.java).setup().get()
        // Reads the activity's private field by reflection; the name must match the declared field
        // exactly.
        val model = LiveTVActivity::class.java.getDeclaredField("tvLiveViewModel").apply { isAccessible = true }.get(live) as TvLiveViewModel
        // what the live feed gives when no channel is open: an empty list
        (model.getTvLiveStreaming as MutableLiveData).postValue(Result.Success(TvLiveUseCaseResult(emptyList())))
        // postValue only queues the value, so the looper must run before the activity reacts.
        shadowOf(Looper.getMainLooper()).idle()
        // With no channel the activity must stay open and play nothing rather than finish.
        assertFalse(live.isFinishing)
    }
}
