package util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Converts dp to pixels and measures the screen. A null context reads the system's metrics.
 */
public class DensityUtils {

    private static DisplayMetrics metrics(Context context) {
        return (context != null ? context.getResources() : Resources.getSystem()).getDisplayMetrics();
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * metrics(context).density);
    }

    public static int dipToPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    /** The screen's shorter side: its width when held upright. */
    public static int portraitWidth(Context context) {
        DisplayMetrics m = metrics(context);
        return Math.min(m.widthPixels, m.heightPixels);
    }

    /** The screen's longer side: its width when held sideways. */
    public static int landscapeWidth(Context context) {
        DisplayMetrics m = metrics(context);
        return Math.max(m.widthPixels, m.heightPixels);
    }

    /** A corner radius in pixels from its horizontal and vertical radii in dp: the smaller one. */
    public static int computeCornerRadius(float radiusX, float radiusY) {
        return dpToPx(null, Math.min(radiusX, radiusY));
    }

}
