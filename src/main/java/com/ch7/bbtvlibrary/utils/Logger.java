/*
 * Wraps android.util.Log so that each level logs only while a static debug flag is set, prefixing
 * every line with the thread id and a calling class and method read from a fresh stack trace.
 * Varargs forms format the message with String.format in Locale.US; two-argument forms pass it
 * unchanged. MarkerLog collects named timestamps from SystemClock.elapsedRealtime and, on finish,
 * prints the total span and each step's delta through d.
 */
package com.ch7.bbtvlibrary.utils;

import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Logger {
    /**
     * Starts false as a static default; while it is false no method logs and no stack trace is
     * built.
     */
    private static boolean isdebug;

    /**
     * A call with only tag and message picks the two-argument overload, since Java prefers a
     * fixed-arity match over varargs, so a % in such a message is never treated as a format.
     */
    public static void v(final String tag, final String msg, final Object... args) {
        if (isdebug) {
            Log.v(tag, buildMessage(msg, args));
        }
    }

    public static void d(final String tag, final String msg, final Object... args) {
        if (isdebug) {
            Log.d(tag, buildMessage(msg, args));
        }
    }

    public static void e(final String tag, final String msg, final Object... args) {
        if (isdebug) {
            Log.e(tag, buildMessage(msg, args));
        }
    }

    /**
     * The Throwable goes to Log so its stack trace follows the message.
     */
    public static void e(final String tag, final Throwable tr, final String msg, final Object... args) {
        if (isdebug) {
            Log.e(tag, buildMessage(msg, args), tr);
        }
    }

    public static void w(final String tag, final String msg, final Object... args) {
        if (isdebug) {
            Log.w(tag, buildMessage(msg, args));
        }
    }

    public static void w(final String tag, final Throwable tr, final String msg, final Object... args) {
        if (isdebug) {
            Log.w(tag, buildMessage(msg, args), tr);
        }
    }

    public static void i(final String tag, final String msg, final Object... args) {
        if (isdebug) {
            Log.i(tag, buildMessage(msg, args));
        }
    }

    public static void i(String tag, final String msg) {
        if (isdebug) {
            Log.i(tag, buildMessageNormal(msg));
        }
    }

    public static void v(String tag, final String msg) {
        if (isdebug) {
            Log.v(tag, buildMessageNormal(msg));
        }
    }

    public static void w(String tag, final String msg) {
        if (isdebug) {
            Log.w(tag, buildMessageNormal(msg));
        }
    }

    public static void e(String tag, final String msg) {
        if (isdebug) {
            Log.e(tag, buildMessageNormal(msg));
        }
    }

    public static void d(String tag, final String msg) {
        if (isdebug) {
            Log.d(tag, buildMessageNormal(msg));
        }
    }

    private static String buildMessageNormal(String msg) {
        // The trace is captured here, so trace[0] is this method and trace[1] the public Logger
        // method that called it.
        StackTraceElement[] trace = new Throwable().fillInStackTrace()
                .getStackTrace();

        String caller = "<unknown>";
        // Walk up the stack looking for the first caller outside of Logger.
        // It will be at least two frames up, so start there.
        for (int i = 2; i < trace.length; i++) {
            Class<?> clazz = trace[i].getClass();
            if (!clazz.equals(Logger.class)) {

                // Keeps only the simple name after the last '.' and then after the last '$', so a
                // frame in a.b.Outer$Inner.run yields Inner.run.
                String callingClass = trace[i].getClassName();
                callingClass = callingClass.substring(
                        callingClass.lastIndexOf('.') + 1);
                callingClass = callingClass.substring(
                        callingClass.lastIndexOf('$') + 1);

                caller = callingClass + "." + trace[i].getMethodName();
                break;
            }
        }
        // No space follows the thread id here, unlike buildMessage: thread 12 logging hi from
        // Inner.run gives [12]Inner.run: hi.
        return String.format(Locale.US, "[%d]%s: %s",
                 Thread.currentThread().getId(), caller, msg);
    }

    private static String buildMessage(String msg, Object... args) {
        // args is null only when null is passed explicitly; otherwise msg is a format string and a
        // mismatched placeholder throws IllegalFormatException.
        if (args != null) {
            msg = String.format(Locale.US, msg, args);
        }
        StackTraceElement[] trace = new Throwable().fillInStackTrace()
                .getStackTrace();

        String caller = "<unknown>";
        // Walk up the stack looking for the first caller outside of Logger.
        // It will be at least two frames up, so start there.
        for (int i = 2; i < trace.length; i++) {
            Class<?> clazz = trace[i].getClass();
            if (!clazz.equals(Logger.class)) {

                String callingClass = trace[i].getClassName();
                callingClass = callingClass.substring(
                        callingClass.lastIndexOf('.') + 1);
                callingClass = callingClass.substring(
                        callingClass.lastIndexOf('$') + 1);

                caller = callingClass + "." + trace[i].getMethodName();
                break;
            }
        }
        return String.format(Locale.US, "[%d] %s: %s",
                Thread.currentThread().getId(), caller, msg);
    }

    public static class MarkerLog {

        private static final String TAG = "MarkerLog";
        /**
         * 0 ms
         */
        private static final long MIN_DURATION_FOR_LOGGING_MS = 0;
        /**
         * Markers stay in the order added; the first and last bound the total duration.
         */
        private final List<Marker> mMarkers = new ArrayList<Marker>();
        /**
         * Once set, further add calls throw IllegalStateException.
         */
        private boolean mFinished = false;

        /**
         * Adds a marker to this log with the specified name.
         */
        public synchronized void add(String name, long threadId) {
            if (mFinished) {
                throw new IllegalStateException("Marker added to finished log");
            }

            // elapsedRealtime is monotonic milliseconds since boot, so wall-clock changes do not
            // skew deltas.
            mMarkers.add(new Marker(name, threadId, SystemClock.elapsedRealtime()));
        }

        /**
         * Closes the log, dumping it to logcat if the time difference between
         * the first and last markers is greater than {@link #MIN_DURATION_FOR_LOGGING_MS}.
         *
         * @param header Header string to print above the marker log.
         */
        public synchronized void finish(String header) {
            // The log is marked finished before the duration check, so an empty or single-marker
            // log is closed without printing.
            mFinished = true;

            long duration = getTotalDuration();
            if (duration <= 0) {
                return;
            }

            // Starting from the first marker's time makes its delta 0: markers at 100, 130 and 180
            // ms print an 80 ms header, then +0, +30 and +50.
            long prevTime = mMarkers.get(0).time;
            // Goes through d, so it also needs the debug flag, and the caller shown is
            // MarkerLog.finish.
            d(TAG, "(%-4d ms) %s", duration, header);

            for (Marker marker : mMarkers) {
                long thisTime = marker.time;
                d(TAG, "(+%-4d) [%2d] %s", (thisTime - prevTime), marker.thread, marker.name);
                prevTime = thisTime;
            }
        }

        @Override
        protected void finalize() throws Throwable {
            // Catch requests that have been collected (and hence end-of-lifed)
            // but had no debugging output printed for them.
            if (!mFinished) {
                finish("Marker on the loose!");
                e(TAG, "Marker log finalized without finish() - uncaught exit point for marker");
            }
        }

        private long getTotalDuration() {
            if (mMarkers.size() == 0) {
                return 0;
            }

            long first = mMarkers.get(0).time;
            long last = mMarkers.get(mMarkers.size() - 1).time;
            return last - first;
        }

        private static class Marker {
            public final String name;
            public final long thread;
            public final long time;

            public Marker(String name, long thread, long time) {
                this.name = name;
                this.thread = thread;
                this.time = time;
            }
        }
    }
}
