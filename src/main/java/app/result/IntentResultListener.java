package app.result;

import android.content.Intent;

/**
 * Callback for a single result, for listeners that do not need the request code.
 */
public interface IntentResultListener {

  void onResult(int resultCode, Intent data);
}
