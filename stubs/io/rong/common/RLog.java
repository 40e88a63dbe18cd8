// Stand-in for Rong IM 2.x (RongCloud IMKit/IMLib; not served): RLog, the SDK's log, written to logcat.
package io.rong.common;

import android.util.Log;

public class RLog {
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable error) {
        Log.e(tag, String.valueOf(msg), error);
    }
}
