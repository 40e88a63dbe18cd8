package app.logging;

import android.util.Log;

/**
 * Writes at info level with no enable check, unlike LogUtils.
 */
public class InfoLogger implements Logger {
    @Override
    public void log(String tag, String message) {
        Log.i(tag, message);
    }
}
