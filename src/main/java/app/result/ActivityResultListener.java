package app.result;

import android.content.Intent;

/**
 * Callback that receives the request code, so one listener can tell several pending requests
 * apart.
 */
public interface ActivityResultListener {

  void onActivityResult(int requestCode, int resultCode, Intent data);
}
