/*
 * Turns timestamp strings into epoch seconds or into a second pattern, and renders epoch seconds
 * as Thai-locale dates or relative-age phrases. The instance methods share two parsers built once
 * in the constructor, while the static helpers stand alone. Both relative helpers take the current
 * time in milliseconds but the item time in seconds, and they use the same thresholds, one with
 * Thai phrases and one with English.
 */
package com.ch7.bbtvlibrary.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DateFormatter {

    private static final String TAG = "DateFormatter";
    /**
     * SimpleDateFormat keeps mutable parse state, so one instance should not be used by several
     * threads at once.
     */
    private final SimpleDateFormat mInputTimestampParser;
    /**
     * Stays null when the output pattern is empty, so getOutputTimestamp needs a non-empty output
     * pattern.
     */
    private SimpleDateFormat mOutputTimestampParser;

    public DateFormatter(String inputFormat, String outputFormat) {
        mInputTimestampParser = new SimpleDateFormat(inputFormat, Locale.getDefault());
        if (!TextUtils.isEmpty(outputFormat)) {
            mOutputTimestampParser = new SimpleDateFormat(outputFormat, Locale.getDefault());
        }
    }

    public long getEpoch(String timestamp) throws ParseException {
        // Milliseconds are truncated to whole seconds, so 1,999 ms becomes 1; an unparseable
        // string throws ParseException.
        return mInputTimestampParser.parse(timestamp).getTime() / 1000;
    }

    public String getOutputTimestamp(String timestamp) throws ParseException {
        return mOutputTimestampParser.format(mInputTimestampParser.parse(timestamp));
    }

    public static String LongDateToFormatTH(long longDate, String format) {
        // The input is in seconds, so it is scaled to milliseconds first.
        Date date = new Date(longDate * 1000);
        final Locale thaiLocale = new Locale("th", "TH");
        // Copies the instant field by field in the default time zone, keeping whole seconds.
        Date commentDate = new Date(date.getYear(), date.getMonth(), date.getDate(), date.getHours(), date.getMinutes(), date.getSeconds());
        // Wraps standalone yy and yyyy tokens in braces, which SimpleDateFormat prints as literal
        // text, so the Gregorian year comes out between braces, ready for the swap below; a token
        // joined to other letters fails the \b match and is left as is.
        format = format.replaceAll("\\byy\\b", "{yy}").replaceAll("\\byyyy\\b", "{yyyy}");
        Calendar thaiCalendar = new GregorianCalendar();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, thaiLocale);
        simpleDateFormat.setCalendar(thaiCalendar);
        thaiCalendar.setTime(commentDate);
        String formatted = simpleDateFormat.format(commentDate);
        // A "{yyyy}" result such as "{2024}" and a "{yy}" result such as "{24}" are both swapped.
        final int year = thaiCalendar.get(Calendar.YEAR);
        // The Thai era adds 543 to the Gregorian year and 2500 is then subtracted, so a year of
        // 2030 prints as 73 for either token; the two-digit search uses %02d because yy output is
        // zero-padded.
        formatted = formatted.replace("{" + year + "}", String.valueOf(year + 543 - 2500))
                .replace(String.format(Locale.US, "{%02d}", year % 100), String.valueOf(year + 543 - 2500));
        return formatted;
    }

    public static String CompareFormatTime(long currentTime, long dateTime) {
        // currentTime is milliseconds and dateTime is seconds; a future dateTime gives a negative
        // diff that falls into the first branch.
        final long diff = currentTime - dateTime * 1000;
        final long MILLISECONDS_PER_SECOND = 1000;
        final long MINUTES_PER_HOUR = 60;
        final long SECONDS_PER_MINUTE = 60;
        final long HOURS_PER_DAY = 24;

        long seconds = diff / MILLISECONDS_PER_SECOND;
        long minutes = seconds / SECONDS_PER_MINUTE;
        long hours = minutes / MINUTES_PER_HOUR;
        // Branches are checked in order, each bound exclusive: for a 90,000 ms gap seconds is 90,
        // which fails the under-60 test and passes the under-120 test, giving the one-minute
        // phrase.
        if (seconds < 5) {
            return "เมื่อครู่นี้";
        } else if (seconds < SECONDS_PER_MINUTE) {
            return String.format("%d วินาทีที่ผ่านมา", seconds);
        } else if (seconds < SECONDS_PER_MINUTE * 2) {
            return "นาทีที่แล้ว";
        } else if (minutes < MINUTES_PER_HOUR) {
            return String.format("%d นาทีที่แล้ว", minutes);
        } else if (minutes < MINUTES_PER_HOUR * 2) {
            return "1 ชั่วโมงที่ผ่านมา";
        } else if (minutes < MINUTES_PER_HOUR * HOURS_PER_DAY) {
            return String.format("%d ชั่วโมงที่ผ่านมา", (int) Math.floor(hours));
        } else if (minutes < MINUTES_PER_HOUR * 48) {
            return "เมื่อวานนี้";
        } else if (minutes < MINUTES_PER_HOUR * HOURS_PER_DAY * 7) {
            return String.format("%d วันที่ผ่านมา", (int) Math.floor(minutes / (MINUTES_PER_HOUR * HOURS_PER_DAY)));
        } else if (minutes < MINUTES_PER_HOUR * HOURS_PER_DAY * 14) {
            return "1 สัปดาห์ที่ผ่านมา";
        } else if (minutes < MINUTES_PER_HOUR * HOURS_PER_DAY * 31) {
            return String.format("%d สัปดาห์ที่ผ่านมา", (int) Math.floor(minutes / (MINUTES_PER_HOUR * HOURS_PER_DAY * 7)));
        } else if (minutes < MINUTES_PER_HOUR * HOURS_PER_DAY * 61) {
            return "1 เดือนที่ผ่านมา";
        } else if (minutes < MINUTES_PER_HOUR * HOURS_PER_DAY * 365.25) {
            return String.format("%d เดือนที่ผ่านมา", (int) Math.floor(minutes / (MINUTES_PER_HOUR * HOURS_PER_DAY * 30)));
        } else if (minutes < MINUTES_PER_HOUR * HOURS_PER_DAY * 731) {
            return "1 ปีที่ผ่านมา";
        } else {
            // Past 730 days the count uses 365-day years, so 1,000 days prints as 2.
            return String.format("%d ปีที่ผ่านมา", (int) Math.floor(minutes / (MINUTES_PER_HOUR * HOURS_PER_DAY * 365)));
        }
    }

    /**
     * Same thresholds and arithmetic as CompareFormatTime, with English phrases; keep both in step
     * when changing a bound.
     */
    public static String CompareFormatTimeBadge(long currentTime, long dateTime) {
        final long diff = currentTime - dateTime * 1000;
        final long MILLISECONDS_PER_SECOND = 1000;
        final long MINUTES_PER_HOUR = 60;
        final long SECONDS_PER_MINUTE = 60;
        final long HOURS_PER_DAY = 24;

        long seconds = diff / MILLISECONDS_PER_SECOND;
        long minutes = seconds / SECONDS_PER_MINUTE;
        long hours = minutes / MINUTES_PER_HOUR;
        if (seconds < 5) {
            return "Just now";
        } else if (seconds < SECONDS_PER_MINUTE) {
            return String.format("%d seconds ago", seconds);
        } else if (seconds < SECONDS_PER_MINUTE * 2) {
            return "A minute ago";
        } else if (minutes < MINUTES_PER_HOUR) {
            return String.format("%d minutes ago", minutes);
        } else if (minutes < MINUTES_PER_HOUR * 2) {
            return "An hour ago";
        } else if (minutes < MINUTES_PER_HOUR * HOURS_PER_DAY) {
            return String.format("%d hours ago", (int) Math.floor(hours));
        } else if (minutes < MINUTES_PER_HOUR * 48) {
            return "Yesterday";
        } else if (minutes < MINUTES_PER_HOUR * HOURS_PER_DAY * 7) {
            return String.format("%d days ago", (int) Math.floor(minutes / (MINUTES_PER_HOUR * HOURS_PER_DAY)));
        } else if (minutes < MINUTES_PER_HOUR * HOURS_PER_DAY * 14) {
            return "Last week";
        } else if (minutes < MINUTES_PER_HOUR * HOURS_PER_DAY * 31) {
            return String.format("%d weeks ago", (int) Math.floor(minutes / (MINUTES_PER_HOUR * HOURS_PER_DAY * 7)));
        } else if (minutes < MINUTES_PER_HOUR * HOURS_PER_DAY * 61) {
            return "Last month";
        } else if (minutes < MINUTES_PER_HOUR * HOURS_PER_DAY * 365.25) {
            return String.format("%d months ago", (int) Math.floor(minutes / (MINUTES_PER_HOUR * HOURS_PER_DAY * 30)));
        } else if (minutes < MINUTES_PER_HOUR * HOURS_PER_DAY * 731) {
            return "Last year";
        } else {
            return String.format("%d years ago", (int) Math.floor(minutes / (MINUTES_PER_HOUR * HOURS_PER_DAY * 365)));
        }
    }
}
