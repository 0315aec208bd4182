package com.welnefen.bugaboolite

import android.net.Uri
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.welnefen.bugaboolite.R
import com.welnefen.testkit.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @After
    fun tearDown() = resetApp()

    @Test
    fun eachTabShowsItsList() {
        val home = launchHome().get()
        val tabs = home.findViewById<TabLayout>(R.id.tabLayout)
        val firstOfTab = listOf("Cup Final: Reds v Blues", "Money Minute", "Behind the Scenes", "Money Minute: Saving Early", "Kitchen Stories")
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
        assertEquals("Rain Garden", home.supportActionBar!!.title)
    }

    @Test
    fun backTwiceLeavesHome() {
        val home = launchHome().get()
        home.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(home.isFinishing)
        assertEquals(home.getString(R.string.txt_click_to_exit), ShadowToast.getTextOfLatestToast())
        home.onBackPressed()
        assertTrue(home.isFinishing)
    }

    @Test
    fun deepLinkShowsItsLastPathSegment() {
        launchHome(Uri.parse("bugaboolite://open/drama/rain-garden"))
        assertEquals("rain-garden", ShadowToast.getTextOfLatestToast())
    }
}
