package app.logging;

import android.util.Log;

/**
 * Every method logs nothing unless xu.c_2.e0() returns true.
 */
public class LogUtils {
    public static final String RT_LOG_PROPERTY = "debug.umeng.rtlog";
    public static final String RT_LOG_ENABLED_VALUE = "1";
    public static final String RT_LOG_TAG = "MobclickRT";

    public static void debug(String tag, String message) {
        if (!xu.c_2.e0()) {
            return;
        }
        Log.d(tag, formatMessage(message, false));
    }

    public static void error(String tag, String message) {
        if (!xu.c_2.e0()) {
            return;
        }
        Log.e(tag, formatMessage(message, false));
    }

    public static void info(String tag, String message) {
        if (!xu.c_2.e0()) {
            return;
        }
        Log.i(tag, formatMessage(message, false));
    }

    public static void debugWithTrace(String tag, String message) {
        if (!xu.c_2.e0()) {
            return;
        }
        Log.d(tag, formatMessage(message, true));
    }

    public static void errorWithTrace(String tag, String message) {
        if (!xu.c_2.e0()) {
            return;
        }
        Log.e(tag, formatMessage(message, true));
    }

    public static void infoWithTrace(String tag, String message) {
        if (!xu.c_2.e0()) {
            return;
        }
        Log.i(tag, formatMessage(message, true));
    }

    public static void verboseWithTrace(String tag, String message) {
        if (!xu.c_2.e0()) {
            return;
        }
        Log.v(tag, formatMessage(message, true));
    }

    public static void warnWithTrace(String tag, String message) {
        if (!xu.c_2.e0()) {
            return;
        }
        Log.w(tag, formatMessage(message, true));
    }

    public static void verbose(String tag, String message) {
        if (!xu.c_2.e0()) {
            return;
        }
        Log.v(tag, formatMessage(message, false));
    }

    public static void warn(String tag, String message) {
        if (!xu.c_2.e0()) {
            return;
        }
        Log.w(tag, formatMessage(message, false));
    }

    /**
     * With trace false the message is returned unchanged and no stack trace is taken.
     */
    public static String formatMessage(String message, boolean trace) {
        if (!trace) {
            return message;
        }
        StringBuffer sb = null;
        try {
            // Index 0 is this method, 1 the LogUtils wrapper, 2 the original caller; e.g.
            // "<Foo.java:bar:42> msg".
            StackTraceElement[] traces = new Throwable().getStackTrace();
            // With fewer than three frames sb stays null, so the toString below throws
            // NullPointerException outside the try.
            if (traces.length >= 3) {
                String fileName = traces[2].getFileName();
                String methodName = traces[2].getMethodName();
                int lineNum = traces[2].getLineNumber();
                sb = new StringBuffer();
                sb.append("<").append(fileName).append(":").append(methodName).append(":").append(lineNum).append("> ").append(message);
            }
        } catch (Throwable th) {
            // Any failure while building the prefix falls back to the plain message.
            return message;
        }
        return sb.toString();
    }
}
