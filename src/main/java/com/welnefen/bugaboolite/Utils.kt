/*
 * Shared helpers for list screens, live-match display, and the feedback and share actions. They
 * turn Result states into view visibility, insert ad placeholder entries into feed lists, and
 * build API query maps from the constants in UtilsKt.kt. Match badges and relative-time text use
 * epoch-second timestamps, such as those CurrentTimeSecond returns. FeedBack and Share build
 * Android chooser intents from an Entry's links. The object holds no state, so its methods can be
 * called in any order.
 */
package com.welnefen.bugaboolite

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View

import com.welnefen.bugaboolite.model.Ads
import com.welnefen.bugaboolite.model.Entry
import com.welnefen.bugaboolite.result.Result

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import kotlin.math.floor

object Utils {

    /**
     * Query parameters for normal API calls. A fresh map is built on each call, so callers may add
     * keys to it without affecting later calls.
     */
    fun getApiPlatform(): HashMap<String,String> {
        return hashMapOf("v" to apiVersion, "platform" to apiPlatform, "mode" to apiMode, "type" to apiVideoType)
    }

    /**
     * Same keys as getApiPlatform, plus a status entry for live-list requests.
     */
    fun getApiLivePlatform(): HashMap<String,String> {
        return hashMapOf("status" to apiLiveStatus,"v" to apiVersion, "platform" to apiPlatform, "mode" to apiMode, "type" to apiVideoType)
    }

    /**
     * A null result, or any result other than Loading, hides the loading view.
     */
    fun loadingState( entriesResult: Result<ArrayList<Entry>>?): Int {
        return if (entriesResult is Result.Loading)
            View.VISIBLE
        else
            View.GONE
    }

    /**
     * Shows the empty-state view only for Result.Empty. Null and every other state give GONE.
     */
    fun emptyState( entriesResult: Result<ArrayList<Entry>>?): Int {
        return if (entriesResult is Result.Empty)
            View.VISIBLE
        else
            View.GONE
    }

    /**
     * Puts an ad placeholder before every item whose index is a nonzero multiple of adsPosition.
     * For example, with adsPosition 3, items A to E become A, B, C, ADS, D, E. Index 0 never gets
     * one, because of the index > 0 check. An adsPosition of 0 makes the modulo throw
     * ArithmeticException once index 1 is reached.
     */
    fun insertAdsToContent( originalEntries: ArrayList<Entry>,adsPosition:Int): ArrayList<Entry> {
        return originalEntries.flatMapIndexed {index,item->
            val isAdd=( index > 0 && (index%adsPosition==0))
            if(isAdd)
                arrayListOf(Entry(entry_type = Ads("ADS", null)), item)
            else
                arrayListOf(item)
        } as ArrayList<Entry>
    }


    /**
     * Same insertion as the ArrayList overload. Kotlin picks that overload for ArrayList arguments
     * and this one for other lists.
     */
    fun insertAdsToContent( originalEntries: List<Entry>,adsPosition:Int): ArrayList<Entry> {
        return originalEntries.flatMapIndexed {index,item->
            val isAdd=( index > 0 && (index%adsPosition==0))
            if(isAdd)
                arrayListOf(Entry(entry_type = Ads("ADS", null)), item)
            else
                arrayListOf(item)
        } as ArrayList<Entry>
    }

    /**
     * Returns 1 when the match starts today and is running now, 2 when it starts later today, and
     * 3 when it starts tomorrow. Any other case returns 0, including null times or a match that
     * started today and has already ended. Days are compared as formatted date strings, so only
     * the calendar day matters. For example, start 10:00 and end 12:00 today, checked at 11:00,
     * gives 1.
     */
    fun LiveMatchBadge(start_time:Long? , end_time:Long?):Int{
        if(start_time!=null&&end_time!=null) {
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale("th"))

            val cdToday: Calendar = Calendar.getInstance(TimeZone.getDefault())
            val today: Date = cdToday.getTime()

            val now: Long = System.currentTimeMillis()

            val cdTomorrow: Calendar = Calendar.getInstance()
            cdTomorrow.add(Calendar.DATE, +1)
            val tomorrow: Date = cdTomorrow.getTime()

            // Inputs are epoch seconds and Date wants milliseconds.
            val startDate = Date(start_time * (1000))

            val startTime: Long = start_time * (1000)
            val endTime: Long = end_time * (1000)

            val nDate: String = sdf.format(today)
            val nDateTomorrow: String = sdf.format(tomorrow)
            val sDate: String = sdf.format(startDate)

            // The same formatter is used for all three strings, so the comparison does not depend
            // on how the locale renders dates.
            if (nDate == sDate) {
                if ((startTime <= now) && (endTime > now)) {
                    return 1
                } else if (now < startTime) {
                    return 2
                }
            } else if (sDate == nDateTomorrow) {
                return 3
            }
        }
        return 0
    }

    /**
     * Pattern M/d/yyyy has no zero padding, unlike the dd/MM/yyyy pattern used by LiveMatchBadge.
     */
    fun CurrentDate():String{
        val sdf = SimpleDateFormat("M/d/yyyy", Locale("th"))

        return sdf.format(Date())?:""
    }

    /**
     * Epoch seconds, the same unit LiveMatchBadge, CompareFormatTime and longDateToFormatTH
     * expect.
     */
    fun CurrentTimeSecond():Long{
        return System.currentTimeMillis() / 1000
    }

    /**
     * Opens an email chooser whose body holds the device details passed in. When the entry has
     * both content_url and sort_link_video, the body also includes those links. Otherwise it ends
     * with a prompt asking the user to describe the problem.
     */
    fun FeedBack( context: Context , entry: Entry ,applicationName:String,applicationVersion:String,androidVersion:String,androidOsSdk:String,androidOsName:String,androidBrand:String,androidModel:String ) {
        val deviceInfo = "\n"+
            "application_name="+ applicationName+
            "\napplication_version="+ applicationVersion +
            " \nandroid_brand="+ androidBrand +
            " \nandroid_model="+ androidModel +
            " \nandroid_version="+ androidVersion +
            " \nandroid_os_name="+ androidOsName +
            " \nandroid_os_sdk="+ androidOsSdk +
            " \n \n \n \n"
         // Both links must be non-empty. If either is missing, the generic body is used.
         if(entry.content_url.length > 0 && entry.sort_link_video.length > 0) {
            val defEmail = "รายละเอียดลิ้งค์ที่เกิดปัญหา\nลิ้งค์:"+ entry.content_url +"\nลิ้งค์วีดีโอ:"+ entry.sort_link_video +"\n"
            val emailBody = "\nรายละเอียดของอุปกรณ์ ของคุณ"+ deviceInfo + defEmail
            val emailIntent = Intent();
            emailIntent.setAction(Intent.ACTION_VIEW)
            emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(feedbackEmail))
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "แจ้งปัญหาเกี่ยวกับการใช้งาน")
            emailIntent.putExtra(Intent.EXTRA_TEXT,emailBody)
            emailIntent.setData(Uri.parse("mailto:?to=$feedbackEmail"));
            val openInChooser = Intent.createChooser(emailIntent, "Send Mail Feedback")
            // A chooser started from a non-Activity Context needs FLAG_ACTIVITY_NEW_TASK, or
            // startActivity throws.
            openInChooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(openInChooser)
        }else {
            val emailBody = "\nรายละเอียดของอุปกรณ์ ของคุณ"+ deviceInfo + "รายละเอียดเกี่ยวกับปัญหาการใช้งาน:\n"
            val emailIntent = Intent();
            emailIntent.setAction(Intent.ACTION_VIEW)
            emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(feedbackEmail))
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "แจ้งปัญหาเกี่ยวกับการใช้งาน")
            emailIntent.putExtra(Intent.EXTRA_TEXT,emailBody)
            emailIntent.setData(Uri.parse("mailto:?to=$feedbackEmail"));
            val openInChooser = Intent.createChooser(emailIntent, "Send Mail Feedback")
            openInChooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(openInChooser)
        }
    }

    /**
     * Shares the entry's content_url as plain text, falling back to linkApp when the URL is empty.
     */
    fun Share( context: Context , entry: Entry ) {

        val  linkApp = ""
        var strShareMessage = ""
        if(entry.content_url.length > 0)strShareMessage = entry.content_url
        else strShareMessage = linkApp
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.setType("text/plain")
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        shareIntent.putExtra(Intent.EXTRA_TEXT, strShareMessage)
        val openInChooser = Intent.createChooser(shareIntent, "Share This!")
        openInChooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(openInChooser)
    }

    /**
     * today is in milliseconds and ltime is in epoch seconds, so ltime is scaled up before
     * subtracting. A future ltime gives a negative interval and falls into the first branch. For
     * example, a 7,500,000 ms difference becomes 7500 s, which is 125 minutes, and gives the hours
     * phrase with 2.
     */
    fun CompareFormatTime(today:Long, ltime:Long): String {
        val interval = (today - ltime * (1000)) / (1000)
        val intMinute  = interval / 60

        if (interval < 5) {
            return "เมื่อครู่นี้"
        } else if (interval < 60) {
            return String.format("%d วินาทีที่ผ่านมา", interval)
        } else if (interval < 120) {
            return "นาทีที่แล้ว"
        } else if (intMinute < 60) {
            return String.format("%d นาทีที่แล้ว", intMinute)
        } else if (intMinute < 120) {
            return "1 ชั่วโมงที่ผ่านมา"
        } else if (intMinute < (24 * 60)) {
            return String.format("%d ชั่วโมงที่ผ่านมา", floor((intMinute / 60).toDouble()).toLong())
        } else if (intMinute < (48  * 60)) {
            return "เมื่อวานนี้"
        } else if (intMinute < (7 * 24 * 60)) {
            return String.format("%d วันที่ผ่านมา", floor((intMinute / (24 * 60)).toDouble()).toLong())
        } else if (intMinute < (2 * 7 * 24 * 60)) {
            return "1 สัปดาห์ที่ผ่านมา"
        } else if (intMinute < (31 * 24 * 60)) {
            return String.format("%d สัปดาห์ที่ผ่านมา", floor((intMinute / (7 * 24 * 60)).toDouble()).toLong())
        } else if (intMinute < (61 * 24 * 60)) {
            return "1 เดือนที่ผ่านมา"
        } else if ((intMinute).toDouble() < (365.25 * 24 * 60)) {
            val intMonth = floor((intMinute).toDouble() / (30 * 24 * 60)).toLong()
            return if (intMonth < 12) {
                String.format("%d เดือนที่ผ่านมา", intMonth )
            } else {
                "1 ปีที่ผ่านมา"
            }
        } else if (intMinute < (731 * 24 * 60)) {
            return "1 ปีที่ผ่านมา"
        } else {
            // Years here use 365 days, while the previous bound uses 365.25.
            return String.format("%d ปีที่ผ่านมา", floor((intMinute).toDouble() / (365 * 24 * 60)).toLong())
        }
    }

    /**
     * longdate is in epoch seconds. Standalone yyyy and yy tokens are wrapped in braces, and braces
     * are literal in SimpleDateFormat. So for "dd/MM/yyyy" in 2020, the output holds {2020}, which is
     * then swapped for 2563 (+543); "dd/MM/yy" gives {20}, swapped for 63.
     */
    fun longDateToFormatTH(longdate:Long, format:String ):String {
        val date1= Date(longdate*(1000))
        val loc = Locale("th", "TH")
        var dateText:String = ""
        // Makes a copy from the deprecated field getters, keeping the same local date and time as
        // date1.
        var date:Date = Date(date1.getYear(), date1.getMonth(), date1.getDate(), date1.getHours(), date1.getMinutes(), date1.getSeconds())

        //Replace after formatting
        val REPLACE_YEAR = "{yy}"
        // The word boundaries stop yy from matching inside yyyy. That is why yy is replaced first
        // and yyyy second.
        var newPattern = format.replace("\\byy\\b".toRegex(), REPLACE_YEAR)
        val REPLACE_FULL_YEAR = "{yyyy}"
        newPattern = newPattern.replace("\\byyyy\\b".toRegex(), REPLACE_FULL_YEAR)
        val cal: Calendar = GregorianCalendar()
        val sdf = SimpleDateFormat(newPattern,loc)
        sdf.setCalendar(cal)
        cal.setTime(date)

        dateText= sdf.format(date)
        // The year is read from the calendar that formatted the date, so it matches the digits
        // inside the braces.
        val fullYear: Int = cal.get(Calendar.YEAR)
        var fullYearTH:String=(fullYear+543).toString()
        dateText = dateText.replace("{" + fullYear.toString() + "}", fullYearTH, false)
            .replace(String.format(Locale.US, "{%02d}", fullYear % 100), fullYearTH.substring(2), false)

        return dateText
    }

}
