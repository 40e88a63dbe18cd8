/*
 * Builds drawables for toolbar buttons. createOvalRipple pairs an oval fill with an oval mask, so
 * the press ripple stays round whatever the fill color is.
 */
package app.util2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Drawables for toolbar buttons: a resource drawable, and a round pressed highlight.
 */
public class RippleDrawables {

    public static Drawable loadDrawable(Context context, int resId) {
        // AppCompatResources also inflates vector drawables on older platform versions.
        return AppCompatResources.getDrawable(context, resId);
    }

    /** An oval of color that shows rippleColor where it is pressed; color 0 leaves it clear. */
    public static Drawable createOvalRipple(int color, int rippleColor) {
        GradientDrawable content = new GradientDrawable();
        content.setShape(GradientDrawable.OVAL);
        content.setColor(color);
        GradientDrawable mask = new GradientDrawable();
        mask.setShape(GradientDrawable.OVAL);
        // Only the mask's opacity counts: it keeps the ripple inside the oval even when the fill
        // color is 0 and draws nothing.
        mask.setColor(0xFFFFFFFF);
        return new RippleDrawable(ColorStateList.valueOf(rippleColor), content, mask);
    }
}
