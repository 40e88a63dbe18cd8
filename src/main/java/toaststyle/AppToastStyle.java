package toaststyle;

import android.content.Context;
import android.view.Gravity;

/**
 * A plain text toast near the bottom of the screen, 64dp above its edge.
 */
public class AppToastStyle implements IToastStyle {
    private final int yOffset;

    public AppToastStyle(Context context) {
        yOffset = Math.round(64 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return yOffset;
    }
}
