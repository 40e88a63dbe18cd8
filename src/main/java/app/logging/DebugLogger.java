package app.logging;

import android.util.Log;

/**
 * Writes at debug level with no enable check, unlike LogUtils.
 */
public class DebugLogger implements Logger {
    @Override
    public void log(String tag, String message) {
        Log.d(tag, message);
    }
}
