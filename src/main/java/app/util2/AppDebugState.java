package app.util2;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import androidx.annotation.NonNull;

/**
 * 缓存“是否调试包”状态。
 */
public final class AppDebugState {

    public static boolean debuggable;

    public static void refreshDebuggable(@NonNull Context context) {
        // The value reflects FLAG_DEBUGGABLE only after this runs; until then isDebuggable()
        // returns false.
        debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebuggable() {
        return debuggable;
    }
}
