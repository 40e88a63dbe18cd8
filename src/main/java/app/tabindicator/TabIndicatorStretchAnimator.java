package app.tabindicator;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

import anim.LerpUtils;

/**
 * Moves the two indicator edges with different sine easings so the bar stretches and then shrinks.
 */
public class TabIndicatorStretchAnimator extends TabIndicatorInterpolator {
    public static float easeInSine(@FloatRange(from = 0.0, to = 1.0) float input) {
        return (float) (1.0 - Math.cos((input * Math.PI) / 2.0));
    }

    public static float easeOutSine(@FloatRange(from = 0.0, to = 1.0) float input) {
        return (float) Math.sin((input * Math.PI) / 2.0);
    }

    @Override
    public void updateIndicatorForOffset(TabLayout tabLayout,
                  View startView,
                  View targetView,
                  float fraction,
                  @NonNull Drawable indicator) {
        RectF startRectF = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, startView);
        RectF targetRectF = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, targetView);

        float leftFraction;
        float rightFraction;

        // Moving right: the right edge leads with ease-out and the left edge trails with ease-in;
        // moving left the roles swap.
        boolean isIndicatorExpand = startRectF.left < targetRectF.left;
        if (isIndicatorExpand) {

            // At fraction 0.5 ease-in gives about 0.29 and ease-out about 0.71, so the bar is at
            // its widest halfway.
            leftFraction = easeInSine(fraction);
            rightFraction = easeOutSine(fraction);
        } else {
            leftFraction = easeOutSine(fraction);
            rightFraction = easeInSine(fraction);
        }

        // Only left and right change; top and bottom stay from the current bounds.
        indicator.setBounds(
                LerpUtils.lerp((int) startRectF.left, (int) targetRectF.left, leftFraction),
                indicator.getBounds().top,
                LerpUtils.lerp((int) startRectF.right, (int) targetRectF.right, rightFraction),
                indicator.getBounds().bottom
        );
    }
}
