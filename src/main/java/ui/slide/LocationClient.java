package ui.slide;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.gardevik.homemodule.R;

import app.util2.ScreenUtils;

/**
 * Toggles a container, and optionally a second view, between expanded and collapsed by vertical
 * translation. The "visible" and "gone" state strings keep a transition from restarting.
 */
public class LocationClient implements View.OnTouchListener, ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {


    public View container;
    public float downRawY;
    public ValueAnimator animator;
    public String state = "visible";
    public View secondaryView;
    public int screenHeight;

    /**
     * 滑动模式
     */
    public static final int MODE_SLIDE = 1;

    /**
     * 自动模式
     */
    public static final int MODE_TIMER = 2;

    /**
     * 两个页面的距离，隐藏状态下：留出28dp = 28
     */
    public static final int PEEK_DP = 28;

    public int mode;

    /**
     * @param container  View container
     * @param mode       模式
     */
    public LocationClient(View container, View secondaryView, int mode) {
        this.container = container;
        this.secondaryView = secondaryView;
        this.mode = mode;
        init();
    }

    /**
     * 显示
     */
    public void show() {
        if (mode == MODE_SLIDE) {
            if (!"visible".equals(state)) {
                // Collapsed means translated by the height minus 28dp, leaving a 28dp strip
                // showing, e.g. 628px of a 712px view at density 3.
                animator.setFloatValues(container.getHeight() - ScreenUtils.dpToPx(28.0F), 0);
                animator.start();
                state = "visible";
            }
        } else if (mode == MODE_TIMER) {
            ValueAnimator animator = ValueAnimator.ofFloat(800, 0);
            animator.setDuration(5000);
            animator.addUpdateListener(this);
            animator.addListener(this);
            animator.start();
        }
    }

    /**
     * 隐藏
     */
    public void hide() {
        if (mode == MODE_SLIDE) {
            // Collapsing twice is ignored because state is already "gone".
            if (!"gone".equals(state)) {
                animator.setFloatValues(0, container.getHeight() - ScreenUtils.dpToPx(28.0F));
                animator.start();
                state = "gone";
            }
        } else if (mode == MODE_TIMER) {
            animator.setFloatValues(0, screenHeight >> 1);
            animator.start();
        }
    }

    /**
     * 初始化属性动画
     */
    public final void initAnimator() {
        animator = ValueAnimator.ofFloat();
        animator.setDuration(300);
        // A second setTarget replaces the first. Translation is applied by onAnimationUpdate, not
        // through the target.
        animator.setTarget(container);
        if (secondaryView != null) {
            animator.setTarget(secondaryView);
        }
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(this);
        animator.addListener(this);
    }

    public final void init() {
        container.setOnTouchListener(this);
        container.setPivotY(0);
        initAnimator();
        screenHeight = ScreenUtils.getScreenHeight(container.getContext());
    }

    @Override
    public void onAnimationStart(Animator animation) {
        View topDivider = container.findViewById(R.id.top_divider);
        ImageView openHouseIcon = container.findViewById(R.id.iv_open_house);
        // Reads the translation before the animation moves anything. At 0 the view is about to
        // collapse, so the icon shows; otherwise it is expanding, so the divider shows.
        if (container.getTranslationY() == 0) {
            topDivider.setVisibility(View.GONE);
            openHouseIcon.setVisibility(View.VISIBLE);
        } else {
            topDivider.setVisibility(View.VISIBLE);
            openHouseIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }


    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        container.setTranslationY(value);
        if (secondaryView != null) {
            secondaryView.setTranslationY(value);
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Unmasked action: secondary-pointer events match neither case. All touches are consumed.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downRawY = event.getRawY();
            }
            break;
            case MotionEvent.ACTION_UP: {
                float offset1 = event.getRawY() - downRawY;
                // Any net downward movement collapses. Zero or upward movement expands.
                if (offset1 > 0) {
                    if (!"gone".equals(state)) {
                        animator.setFloatValues(0, container.getHeight() - ScreenUtils.dpToPx(28.0F));
                        animator.start();
                        state = "gone";
                    }
                } else {
                    if (!"visible".equals(state)) {
                        animator.setFloatValues(container.getHeight() - ScreenUtils.dpToPx(28.0F), 0);
                        animator.start();
                        state = "visible";
                    }
                }
            }
            break;
        }
        return true;
    }
}
