package toastcallback;

import android.widget.Toast;

/**
 * Keeps one toast on screen: a new toast cancels the one before it instead of queueing behind it.
 */
public class DefaultToastCallback implements ToastCallback {
    private Toast current;

    @Override
    public void onShow(Toast toast) {
        if (current != null && current != toast) {
            current.cancel();
        }
        current = toast;
    }
}
