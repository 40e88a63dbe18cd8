package ui.slide;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;

import app.util2.ScreenUtils;

/**
 * Drags a view vertically by translationY and snaps it to rest, to a stop at 40% of its height, or
 * fully hidden. Touch, animation state and slide offset are reported to SlideCallback.
 */
public class LoadingDialog implements View.OnTouchListener, ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {


    public View view;
    public float threshold;
    public float downRawY;
    public ValueAnimator animator;
    public float viewHeight;
    public int screenHeight;
    public int mode;
    public static final int MODE_BOTTOM = 3;
    public boolean pendingHide; // 标识是否需要隐藏
    public boolean hiding; // set by animateHide, so its end hides the view in every mode
    public boolean allowMove = true;
    public float startTranslation;
    public float touchDownRawY;
    public float maxRawY;
    public float targetTranslation;
    public SlideCallback callback;


    /**
     * @param view View
     * @param mode 模式
     */
    public LoadingDialog(View view, int mode) {
        this.view = view;
        // Converts 300dp to pixels, e.g. 900px at density 3. A press lower than this below the
        // view's top blocks downward dragging for that gesture.
        threshold = 300 * view.getResources().getDisplayMetrics().density; // 阈值
        this.mode = mode;
        view.setOnTouchListener(this);
        view.setPivotY(0);
        initAnimator();
        // hideView() before the first layout sees height 0 and only sets pendingHide. The first
        // layout pass then reads the real height (which a show begun before it ends against) and
        // hides if the hide is still pending.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                viewHeight = view.getHeight();
                if (pendingHide) {
                    hideView();
                }
                // Runs once: the listener removes itself after the first layout, whether or not a
                // hide was pending.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        screenHeight = ScreenUtils.getScreenHeight(view.getContext());
    }

    /**
     * In MODE_BOTTOM this always slides from the full height to 0. In other modes it animates from
     * viewHeight to the current targetTranslation.
     */
    public void animateShow() {
        // A show overrides a hide still waiting for the first layout.
        pendingHide = false;
        hiding = false;
        float y = viewHeight;
        if (mode == MODE_BOTTOM) {
            targetTranslation = 0;
            y = view.getHeight();
        }
        animator.setFloatValues(y, targetTranslation);
        animator.start();
    }

    /**
     * Starts from the current translation, so a hide that interrupts a drag continues from where
     * the view is.
     */
    public void animateHide() {
        float y = view.getTranslationY();
        hiding = true;
        if (mode == MODE_BOTTOM) {
            targetTranslation = view.getHeight();
        }
        animator.setFloatValues(y, targetTranslation);
        animator.start();
    }

    /**
     * 初始化属性动画
     */
    public final void initAnimator() {
        animator = ValueAnimator.ofFloat();
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(this);
        animator.addListener(this);
    }

    /**
     * 隐藏底部布局
     */
    public void hideView() {
        // A height of 0 means not laid out yet, so the hide is left to the layout listener.
        if (view.getHeight() > 0) {
            view.setTranslationY(viewHeight);

            view.setVisibility(View.GONE);
            dispatchState(View.GONE);
        } else {
            pendingHide = true;
        }
    }

    public final void dispatchSlide(float slideOffset) {
        if (callback != null) {
            callback.onSlide(slideOffset);
        }
    }

    public final void dispatchState(int newState) {
        if (callback != null) {
            callback.onStateChanged(newState);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Runs for every animation, hides included, so the view is visible while it moves.
        view.setVisibility(View.VISIBLE);
        dispatchState(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The view becomes GONE when a hide ends or when the animation targeted viewHeight or
        // beyond; a show or a snap back to rest leaves it shown.
        if (hiding || targetTranslation >= viewHeight) {
            view.setVisibility(View.GONE);
            dispatchState(View.GONE);
        }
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
        view.setTranslationY(value);
        // getY() minus getTop() equals the translation, so this is a percentage of the height,
        // e.g. 200 of 800 gives 25. A viewHeight of 0 yields an infinite or NaN offset.
        float slideOffset = (view.getY() - view.getTop()) * 100 / viewHeight;
        dispatchSlide(slideOffset);
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float topOfSheet = event.getRawY() - view.getTop();
        // Touches are not consumed during an animation, so a drag cannot fight the running
        // animator.
        if (isAnimating()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                viewHeight = view.getHeight();
                downRawY = event.getRawY();
                startTranslation = view.getTranslationY();
                // Set once per gesture and cleared again on ACTION_UP.
                if (threshold < topOfSheet) {
                    allowMove = false;
                }
                touchDownRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float offset = event.getRawY() - downRawY;
                float translationY = startTranslation + offset;
                float slideOffset = 100 * translationY / (view.getHeight());
                if (offset < 0) {
                    // Upward drags only move a view that started below rest, and never past
                    // translation 0.
                    if (startTranslation > 0) {
                        if (translationY >= 0) {
                            dispatchSlide(slideOffset);
                            view.setTranslationY(translationY);
                        }
                    }
                } else if (offset > 0) {
                    // Downward drags need a positive result and a press within the threshold.
                    if (translationY > 0 && allowMove) {
                        dispatchSlide(slideOffset);
                        view.setTranslationY(translationY);
                    }
                }
                if (event.getRawY() > maxRawY) {
                    maxRawY = event.getRawY();
                }
                break;
            case MotionEvent.ACTION_UP:
                float topOfSheet1 = event.getRawY();
                float translationY1 = view.getTranslationY();
                float offset1 = topOfSheet1 - touchDownRawY;
                // From rest, with viewHeight 1000 and screenHeight 2000: a drag of 300 parks at
                // 400, a drag of 800 or more hides fully at 1000, and a drag of 500 or an upward
                // drag returns to 0.
                if (startTranslation == 0) {
                    if (offset1 < viewHeight * 40 / 100 && offset1 > 0) {
                        targetTranslation = viewHeight * 40 / 100;
                    } else if (offset1 >= screenHeight * 40 / 100) {
                        targetTranslation = viewHeight;
                    } else {
                        targetTranslation = 0;
                    }
                } else if (startTranslation == viewHeight * 40 / 100) {
                    if (offset1 < 0) {
                        targetTranslation = 0;
                    } else {
                        targetTranslation = viewHeight;
                    }
                }
                // Animates from wherever the finger left the view.
                animator.setFloatValues(translationY1, targetTranslation);
                animator.start();
                // Per-gesture fields are reset so the next ACTION_DOWN starts clean.
                allowMove = true;
                maxRawY = 0;
                downRawY = 0;
                break;


        }
        return true;
    }


    public boolean isAnimating() {
        return (animator == null ? false : animator.isRunning());
    }

    /**
     * @return 当前是否可见
     */
    public boolean isVisible() {
        return view.getVisibility() == View.VISIBLE;
    }

    public void setCallback(SlideCallback slideCallback) {
        this.callback = slideCallback;
    }

    public interface SlideCallback {
        void onStateChanged(int newState);

        void onSlide(float slideOffset);
    }
}
