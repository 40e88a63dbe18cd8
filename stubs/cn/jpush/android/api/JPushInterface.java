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

    /** Binding the alias is the push server's work: with no server, no result comes back. */
    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
    }

    /**
     * Does nothing, where the SDK asks the push server to remove the alias.
     */
    public static void deleteAlias(Context context, int sequence) {
    }

    public static void reportNotificationOpened(Context context, String msgId, byte whichPushSdk) {
    }
}
