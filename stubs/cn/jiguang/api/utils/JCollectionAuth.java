// Stand-in for JCore's JCollectionAuth (cn.jiguang.api.utils, JPush/JCore SDK; not served).
// Keeps the data-collection consent and auto-wakeup switches the app sets; nothing is collected.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    private static boolean auth;
    private static boolean autoWakeup;

    public static void setAuth(Context context, boolean enable) {
        auth = enable;
    }

    public static void enableAutoWakeup(Context context, boolean enable) {
        autoWakeup = enable;
    }
}
