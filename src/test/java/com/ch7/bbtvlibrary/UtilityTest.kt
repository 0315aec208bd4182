/*
 * Tests utility helpers under Robolectric: DateFormatter's Thai dates and relative-time strings,
 * and PrefUtility's put, get, remove and contains calls after Contextor is given the application.
 */
package com.ch7.bbtvlibrary

import com.ch7.bbtvlibrary.utils.Contextor
import com.ch7.bbtvlibrary.utils.DateFormatter
import com.ch7.bbtvlibrary.utils.PrefUtility
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar
import java.util.TimeZone
import org.robolectric.annotation.Config
import android.app.Application

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UtilityTest {

    @Test
    fun thaiDatesUseTheBuddhistYearInBothYearForms() {
        // The zone is set before the epoch is computed, so building the date and formatting it use
        // the same zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Bangkok"))
        // clear() zeroes the seconds and milliseconds; dividing by 1000 gives epoch seconds, the
        // unit the formatter takes.
        val epoch = Calendar.getInstance().apply { clear(); set(2024, Calendar.MARCH, 5, 14, 30) }.timeInMillis / 1000
        // 2024 plus 543 is 2567, so even the yyyy pattern prints 67.
        assertEquals("05/03/67 14:30", DateFormatter.LongDateToFormatTH(epoch, "dd/MM/yyyy HH:mm"))
        assertEquals("05/03/67", DateFormatter.LongDateToFormatTH(epoch, "dd/MM/yy"))
    }

    @Test
    fun relativeTimeInThaiAndEnglish() {
        // A fixed now in milliseconds, compared with past times in seconds, keeps the results
        // independent of the real clock.
        val now = 1_700_000_000_000L
        val sec = now / 1000
        assertEquals("เมื่อครู่นี้", DateFormatter.CompareFormatTime(now, sec - 2))
        assertEquals("30 วินาทีที่ผ่านมา", DateFormatter.CompareFormatTime(now, sec - 30))
        // 150 minutes is 2.5 hours and shows as 2, so hours round down; in the same way 20 days
        // shows as 2 weeks.
        assertEquals("2 ชั่วโมงที่ผ่านมา", DateFormatter.CompareFormatTime(now, sec - 150 * 60))
        assertEquals("เมื่อวานนี้", DateFormatter.CompareFormatTime(now, sec - 30 * 3600))
        assertEquals("2 สัปดาห์ที่ผ่านมา", DateFormatter.CompareFormatTime(now, sec - 20 * 86400))
        assertEquals("3 years ago", DateFormatter.CompareFormatTimeBadge(now, sec - 3 * 366 * 86400))
    }

    /**
     * HIGH's toString differs from its name, so the enum round-trip can't succeed by way of
     * toString alone.
     */
    private enum class Quality { LOW, HIGH { override fun toString() = "high" } }

    @Test
    fun prefsStoreAndReadBackEachType() {
        Contextor.getInstance().init(RuntimeEnvironment.getApplication())
        PrefUtility.put("s", "text")
        // 5,000,000,000 is beyond the Int range, so a store that truncated to Int would not read
        // it back.
        PrefUtility.put("l", 5_000_000_000L)
        PrefUtility.put("i", 7)
        PrefUtility.put("b", true)
        assertEquals("text", PrefUtility.get("s", null))
        assertEquals(5_000_000_000L, PrefUtility.getLong("l", 0L))
        assertEquals(7, PrefUtility.getInt("i", 0))
        assertEquals(true, PrefUtility.getBoolean("b", false))
        PrefUtility.putEnum(Quality.HIGH)
        assertEquals(Quality.HIGH, PrefUtility.getEnum(Quality::class.java, Quality.LOW))
        PrefUtility.remove("s")
        assertFalse(PrefUtility.contains("s"))
    }
}
