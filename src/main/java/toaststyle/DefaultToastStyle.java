package toaststyle;

import android.view.Gravity;

/**
 * A toast in the middle of the screen (the icon toasts: success, error, warning).
 */
public class DefaultToastStyle implements IToastStyle {
    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }
}
