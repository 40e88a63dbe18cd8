package app.logging;

import android.util.Log;

/**
 * Writes at error level with no enable check, unlike LogUtils.
 */
public class ErrorLogger implements Logger {
    @Override
    public void log(String tag, String message) {
        Log.e(tag, message);
    }
}
