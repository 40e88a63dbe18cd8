package app.logging;

import android.util.Log;

/**
 * Writes at warning level with no enable check, unlike LogUtils.
 */
public class WarningLogger implements Logger {
    @Override
    public void log(String tag, String message) {
        Log.w(tag, message);
    }
}
