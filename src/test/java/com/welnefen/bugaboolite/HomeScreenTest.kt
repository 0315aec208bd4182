/*
 * Checks the home screen: tabs and their lists, the Drama grid and category page, back handling,
 * deep links, search, retry after failure, settings pages and the maintenance notice. Each test
 * launches home, drives it by clicks and menu items, and polls the view tree for the texts the
 * test server's data puts on screen. Where a test needs a failed load, it takes the server down
 * only while the first load runs and restores it in a finally block. The maintenance tests change
 * Firebase Remote Config defaults and wait for them to take effect before home starts.
 */
package com.welnefen.bugaboolite

import android.content.res.Configuration
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.SearchView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.welnefen.bugaboolite.R
import com.welnefen.bugaboolite.ui.category.CategoriesAdapter
import com.welnefen.bugaboolite.ui.finfin.FinfinAdapter
import com.welnefen.bugaboolite.ui.live.LiveAdapter
import com.welnefen.bugaboolite.ui.maintenance.MaintenanceDialogFragment
import com.welnefen.bugaboolite.ui.news.NewsAdapter
import com.welnefen.bugaboolite.ui.original.OriginalContentAdapter
import com.welnefen.bugaboolite.ui.series.SeriesAdapter
import com.welnefen.bugaboolite.ui.setting.SettingActivity
import com.welnefen.bugaboolite.ui.setting.TermConditionActivity
import com.welnefen.bugaboolite.ui.webpage.WebPageActivity
import com.welnefen.testkit.idleUntil
import com.welnefen.bugaboolite.ui.MainActivity
import org.junit.After
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Runs on Robolectric's own runner with the server brought up once for the class.
 */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    companion object {
        /** Up before the application starts: the app's managers read the server setting once. */
        @BeforeClass @JvmStatic fun server() = AppServer.use()
    }

    @After
    fun tearDown() = resetApp()

    @Test
    fun eachTabShowsItsList() {
        val home = launchHome().get()
        val tabs = home.findViewById<TabLayout>(R.id.tabLayout)
        val firstOfTab = listOf("Cup Final: Reds v Blues", "Money Minute", "Behind the Scenes", "Morning Headlines", "Kitchen Stories")
        firstOfTab.forEachIndexed { i, text ->
            tabs.getTabAt(i + 1)!!.select()
            idleUntil { text in home.window.decorView.texts() }
        }
    }

    @Test
    fun dramaItemOpensItsCategoryPage() {
        val home = launchHome().get()
        val grid = home.findViewById<RecyclerView>(R.id.recyclerView)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil { "Rain Garden Ep. 1" in home.window.decorView.texts() }
        // The action bar takes the clicked category's name as its title.
        assertEquals("Rain Garden", home.supportActionBar!!.title)
    }

    @Test
    fun categoryPageKeepsItsEpisodesOnRotation() {
        val opened = launchHome()
        opened.get().findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil { "Rain Garden Ep. 1" in opened.get().window.decorView.texts() }
        opened.configurationChange(Configuration(opened.get().resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        // Only one looper pass after the rotation and no wait, so the episodes must survive the
        // change and not be fetched again.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("Rain Garden Ep. 1" in opened.get().window.decorView.texts())
    }

    @Test
    fun categoryPageRestoredWithoutAnimationLoadsItsEpisodes() {
        val opened = launchHome()
        opened.get().findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil { "Rain Garden Ep. 1" in opened.get().window.decorView.texts() }
        // recreate() rebuilds the activity from saved state.
        opened.recreate() // as after the process was reclaimed: the page comes back with no animation
        idleUntil { "Rain Garden Ep. 1" in opened.get().window.decorView.texts() }
    }

    @Test
    fun eachListInsertsAndRemovesItsLoadingRow() {
        val home = launchHome().get()
        home.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil { "Rain Garden Ep. 1" in home.window.decorView.texts() }
        // The category page's adapter is checked first, before back returns to the tabs.
        home.window.decorView.shownAdapter(CategoriesAdapter::class.java)!!.let { assertLoadingRowNotified(it, it::setState) }
        home.onBackPressed()
        idleUntil { home.findViewById<TabLayout>(R.id.tabLayout)?.isShown == true }
        val tabs = home.findViewById<TabLayout>(R.id.tabLayout)
        val firstOfTab = listOf("Cup Final: Reds v Blues", "Money Minute", "Behind the Scenes", "Morning Headlines", "Kitchen Stories")
        firstOfTab.forEachIndexed { i, text ->
            tabs.getTabAt(i + 1)!!.select()
            idleUntil { text in home.window.decorView.texts() }
            val list = home.window.decorView
            // The tab order fixes which adapter class each index shows: live, finfin, original,
            // news and then series.
            when (i) {
                0 -> list.shownAdapter(LiveAdapter::class.java)!!.let { assertLoadingRowNotified(it, it::setState) }
                1 -> list.shownAdapter(FinfinAdapter::class.java)!!.let { assertLoadingRowNotified(it, it::setState) }
                2 -> list.shownAdapter(OriginalContentAdapter::class.java)!!.let { assertLoadingRowNotified(it, it::setState) }
                3 -> list.shownAdapter(NewsAdapter::class.java)!!.let { assertLoadingRowNotified(it, it::setState) }
                else -> list.shownAdapter(SeriesAdapter::class.java)!!.let { assertLoadingRowNotified(it, it::setState) }
            }
        }
    }

    @Test
    fun backTwiceLeavesHome() {
        val home = launchHome().get()
        home.onBackPressed()
        // Lets the toast posted by the first press appear before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(home.isFinishing)
        assertEquals(home.getString(R.string.txt_click_to_exit), ShadowToast.getTextOfLatestToast())
        home.onBackPressed()
        // The second press comes right after the first, within whatever window the app allows.
        assertTrue(home.isFinishing)
    }

    @Test
    fun deepLinkShowsItsLastPathSegment() {
        // The toast names only "rain-garden", the link's last path segment.
        launchHome(Uri.parse("bugaboolite://open/drama/rain-garden"))
        assertEquals("rain-garden", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun dramaSearchFindsByNameOrSaysNotFound() {
        val home = launchHome().get()
        val search = home.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search).actionView as SearchView
        val notFound = home.findViewById<View>(R.id.searchNotFound)
        // Submitting "Night" must leave Night Market shown and Rain Garden gone.
        search.setQuery("Night", true)
        idleUntil { home.window.decorView.texts().let { "Night Market" in it && "Rain Garden" !in it } }
        search.setQuery("Nothing like it", true)
        idleUntil { notFound.isShown }
        // Clearing the query without submitting restores the full list and hides the not-found
        // view.
        search.setQuery("", false)
        idleUntil { "Rain Garden" in home.window.decorView.texts() && !notFound.isShown }
    }

    @Test
    fun dramaRetriedAfterAFailure() {
        AppServer.server.setDown(true)
        val home = try {
            // Built directly rather than through launchHome, so the first load runs while the
            // server is down.
            Robolectric.buildActivity(MainActivity::class.java).setup().get().also { home ->
                idleUntil { home.findViewById<View>(R.id.layoutLoadFail)?.isShown == true }
            }
        } finally {
            AppServer.server.setDown(false)
        }
        home.findViewById<View>(R.id.txtTryAgain).performClick()
        // After try again, the grid must load and the failure layout must hide.
        idleUntil { "Rain Garden" in home.window.decorView.texts() && !home.findViewById<View>(R.id.layoutLoadFail).isShown }
    }

    @Test
    fun settingsOpenTermsOptOutAndPolicyPages() {
        val home = launchHome().get()
        shadowOf(home).clickMenuItem(R.id.action_settings)
        val settings = Robolectric.buildActivity(SettingActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        assertEquals("Version :  2.1.4", settings.findViewById<TextView>(R.id.txtAppVersion).text.toString())
        settings.findViewById<View>(R.id.termsConditionLayout).performClick()
        val terms = Robolectric.buildActivity(TermConditionActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        terms.findViewById<View>(R.id.btnOptOutURL).performClick()
        // The opt-out link carries the app id from string resources and sfcode=dcr.
        assertEquals(AppServer.server.url() + "/optout.html?appid=" + terms.getString(R.string.nielsenAPPID) + "&sfcode=dcr", shownUrl(shadowOf(terms).nextStartedActivity))
        settings.findViewById<View>(R.id.policyLayout).performClick()
        assertEquals("https://www.streamapp.example/home/privacy-policy", shownUrl(shadowOf(settings).nextStartedActivity))
    }

    private fun shownUrl(intent: android.content.Intent): String? {
        // Shows the intent in a real WebPageActivity and returns the URL its WebView last loaded.
        val page = Robolectric.buildActivity(WebPageActivity::class.java, intent).setup().get()
        return shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl
    }

    @Test
    fun maintenanceNoticeWhenRemoteConfigSaysShowInfo() {
        val config = FirebaseRemoteConfig.getInstance()
        // Remote Config's one worker may first wait out the app's fetch, which finds no network here
        idleUntil(60_000) { config.getString("information").isNotEmpty() } // the app's defaults are in
        // Keeps the information text from the app's defaults while turning show_info on, so the
        // notice has text to show.
        config.setDefaultsAsync(mapOf("show_info" to true, "information" to config.getString("information")))
        // setDefaultsAsync applies later, so the test waits until the flag reads true before
        // launching home.
        idleUntil(60_000) { config.getBoolean("show_info") }
        val home = launchHome().get()
        // The tag is the one the app uses when it shows the notice.
        val dialog = home.supportFragmentManager.findFragmentByTag("MaintenanceDialogFragme") as DialogFragment
        assertTrue("Maintenance" in dialog.requireView().texts())
    }

    @Test
    fun maintenanceNoticeWithoutInformationStillShows() {
        val config = FirebaseRemoteConfig.getInstance()
        idleUntil(60_000) { config.getString("information").isNotEmpty() } // the app's defaults are in
        // Replacing all defaults with an empty map removes every key's value, information
        // included.
        config.setDefaultsAsync(mapOf<String, Any>()) // now the information key has no value
        idleUntil(60_000) { config.getString("information").isEmpty() }
        val home = launchHome().get()
        // Shown by hand, since with no defaults show_info is false and home would not show it.
        MaintenanceDialogFragment().show(home.supportFragmentManager, "notice")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue((home.supportFragmentManager.findFragmentByTag("notice") as DialogFragment).requireView().isShown)
    }
}
