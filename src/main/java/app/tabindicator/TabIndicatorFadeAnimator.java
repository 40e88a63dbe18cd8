package app.tabindicator;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

import anim.LerpUtils;

/**
 * Fades out on the start tab, then fades in on the target tab, without sliding.
 */
public class TabIndicatorFadeAnimator extends TabIndicatorInterpolator {
    public static final float midpoint = 0.5f;

    @Override
    public void updateIndicatorForOffset(TabLayout tabLayout,
                  View startView,
                  View targetView,
                  float fraction,
                  @NonNull Drawable indicator) {

        View shadowView;
        boolean alphaReverse;
        // Fraction 0.5 counts as the second half, on the target tab at alpha 0.
        if (fraction < midpoint) {
            shadowView = startView;
            alphaReverse = true;
        } else {
            shadowView = targetView;
            alphaReverse = false;
        }
        RectF shadowViewRectF = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, shadowView);

        float newAlpha;
        if (alphaReverse) {
            // Maps 0..0.5 to alpha 1..0, so fraction 0.25 gives 0.5.
            newAlpha = LerpUtils.lerpRange(1, 0, 0, midpoint, fraction);
        } else {
            newAlpha = LerpUtils.lerpRange(0, 1, midpoint, 1f, fraction);
        }

        indicator.setBounds(
                (int) shadowViewRectF.left,
                indicator.getBounds().top,
                (int) shadowViewRectF.right,
                indicator.getBounds().bottom
        );
        // Scales 0..1 to the 0..255 Drawable alpha; 0.5 becomes 127 after truncation.
        indicator.setAlpha((int) (newAlpha * 255));
    }
}
