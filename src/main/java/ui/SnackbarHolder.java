package ui;

import android.view.View;

import com.google.android.material.snackbar.ContentViewCallback;

/**
 * Fades a custom snackbar's content in and out as the bar shows and hides.
 */
public class SnackbarHolder implements ContentViewCallback {
    private final View content;

    public SnackbarHolder(View content) {
        this.content = content;
    }

    @Override
    public void animateContentIn(int delay, int duration) {
        content.setAlpha(0f);
        content.animate().alpha(1f).setDuration(duration).setStartDelay(delay).start();
    }

    @Override
    public void animateContentOut(int delay, int duration) {
        content.setAlpha(1f);
        content.animate().alpha(0f).setDuration(duration).setStartDelay(delay).start();
    }
}
