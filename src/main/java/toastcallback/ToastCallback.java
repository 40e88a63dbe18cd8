package toastcallback;

import android.widget.Toast;

/**
 * Told of each toast as it shows.
 */
public interface ToastCallback {
    void onShow(Toast toast);
}
