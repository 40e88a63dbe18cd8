// Stand-in for JPush's JPushInterface (cn.jpush.android.api, JPush Android SDK; not served).
// Push is a remote service: this plain stand-in only remembers that the app started it.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static boolean debugMode;
    private static boolean started;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        started = true;
    }
}
