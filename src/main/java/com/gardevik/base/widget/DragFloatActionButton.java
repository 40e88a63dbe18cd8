package com.gardevik.base.widget;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import app.util2.ScreenUtils;
import app.util2.StringUtil;

/*
 * 限制了只能在屏幕内拖
 */

public class DragFloatActionButton extends AppCompatImageView {
    public static final String TAG = "DragButton";

    public int maxY;            //手机固定分辨率下的 x y 的最大值
    public int maxX;
    public int lastRawX;        //触摸屏幕时x y 的坐标，屏幕左上角为（0,0）
    public int lastRawY;

    public boolean dragging;
    public ViewGroup parentView;
    public int minY = 0;
    public float edgePadding = 0.0f;
    public boolean attachLeft = true;

    public DragFloatActionButton(Context context) {
        super(context);
        init(context);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        minY = StringUtil.getStatusBarHeight(context);
        edgePadding = dpToPx(20);
    }

    public int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public final void animateToEdge(final int rawX) {
        // Goes left only when the release point is in the left half and attachLeft is set; with
        // attachLeft false it always goes right. maxX is only set on ACTION_DOWN, so it is 0
        // before the first touch.
        int side = rawX < maxX / 2 && attachLeft ? 0 : 1;
        if (side == 0) {
            float fLeft = this.getX();
            ObjectAnimator animator = ObjectAnimator.ofFloat(this, "x", fLeft, edgePadding);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(500);
            animator.start();
        } else {
            animate().setInterpolator(new DecelerateInterpolator())
                    .setDuration(500)
                    .xBy(maxX - getWidth() - getX() - edgePadding)
                    .start();
        }
    }

    public ObjectAnimator createShakeAnimator(View target, float angle) {
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0f, 1.0f),
                Keyframe.ofFloat(0.1f, 0.9f),
                Keyframe.ofFloat(0.2f, 0.9f),
                Keyframe.ofFloat(0.3f, 1.1f),
                Keyframe.ofFloat(0.4f, 1.1f),
                Keyframe.ofFloat(0.5f, 1.1f),
                Keyframe.ofFloat(0.6f, 1.1f),
                Keyframe.ofFloat(0.7f, 1.1f),
                Keyframe.ofFloat(0.8f, 1.1f),
                Keyframe.ofFloat(0.9f, 1.1f),
                Keyframe.ofFloat(1.0f, 1.0f));
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0f, 1.0f),
                Keyframe.ofFloat(0.1f, 0.9f),
                Keyframe.ofFloat(0.2f, 0.9f),
                Keyframe.ofFloat(0.3f, 1.1f),
                Keyframe.ofFloat(0.4f, 1.1f),
                Keyframe.ofFloat(0.5f, 1.1f),
                Keyframe.ofFloat(0.6f, 1.1f),
                Keyframe.ofFloat(0.7f, 1.1f),
                Keyframe.ofFloat(0.8f, 1.1f),
                Keyframe.ofFloat(0.9f, 1.1f),
                Keyframe.ofFloat(1.0f, 1.0f));
        // Rotation alternates between -3*angle and +3*angle over the run; with the default angle
        // 1.0 that is a swing of ±3 degrees.
        PropertyValuesHolder rotation = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(0.1f, -3 * angle),
                Keyframe.ofFloat(0.2f, -3 * angle),
                Keyframe.ofFloat(0.3f, 3 * angle),
                Keyframe.ofFloat(0.4f, -3 * angle),
                Keyframe.ofFloat(0.5f, 3 * angle),
                Keyframe.ofFloat(0.6f, -3 * angle),
                Keyframe.ofFloat(0.7f, 3 * angle),
                Keyframe.ofFloat(0.8f, -3 * angle),
                Keyframe.ofFloat(0.9f, 3 * angle),
                Keyframe.ofFloat(1.0f, 0));
        return ObjectAnimator.ofPropertyValuesHolder(target,
                scaleX, scaleY, rotation).setDuration(500 + 200);
    }

    public ObjectAnimator createDefaultShakeAnimator(View target) {
        return createShakeAnimator(target, 1.0f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();

        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                dragging = false;
                setAlpha(0.9f);
                setPressed(true);
                this.getParent().requestDisallowInterceptTouchEvent(true); //通知父控件不要干扰
                lastRawX = rawX;
                lastRawY = rawY;
                if (getParent() != null) {
                    // maxY leaves 50dp at the bottom of the screen; both limits are read from the
                    // screen, not from the parent.
                    maxY = ScreenUtils.getScreenHeight(getContext()) - dpToPx(50);
                    maxX = ScreenUtils.getScreenWidth(getContext());
                }

                break;

            case MotionEvent.ACTION_MOVE:
                setAlpha(0.9f);
                int dx = rawX - lastRawX;   //实时更新偏移量
                int dy = rawY - lastRawY;

                // For example, dx 3 and dy 4 give a distance of 5, which is not more than 5, so
                // this is not yet a drag.
                double distance = Math.sqrt(dx * dx + dy * dy);
                // Once set, dragging stays true until the next ACTION_DOWN clears it.
                if ((int) distance > 5 && !dragging) {         //移动超过5像素才视为拖动
                    dragging = true;
                }

                // The view moves on every move event, even below the 5px threshold.
                float left = getX() + dx;
                float top = getY() + dy;

                //左右边界
                left = left < 0 ? 0 : Math.min(left, maxX - getWidth());

                //上下边界
                top = top < minY ? minY : top + getHeight() > maxY ? maxY - getHeight() : top;

                setX(left); //更新真正坐标
                setY(top);

                lastRawX = rawX;
                lastRawY = rawY;       //更新触摸位置
                break;

            case MotionEvent.ACTION_UP:
                setAlpha(1f);
                if (dragging) {
                    setPressed(false);
                    animateToEdge(rawX);
                    createDefaultShakeAnimator(this).start();
                }
                break;
            default:
        }

        // While dragging the event is consumed here, so the normal click handling does not get the
        // gesture.
        return dragging || super.onTouchEvent(event);

    }

    public void setEdgePadding(float padding) {
        edgePadding = padding;
    }

    public void setEnableAttachLeft(boolean enable) {
        attachLeft = enable;
    }
}
