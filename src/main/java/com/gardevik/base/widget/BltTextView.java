package com.gardevik.base.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.noober.background.BackgroundFactory;
import com.gardevik.base.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * 说明：提供最基本的扩展支持，如四周设置不同的长宽图片的支持，可以根据文字的长度，让图标跟着居中。
 * 如：当只存在左图标的时候文字居中靠右.
 */
public class BltTextView extends AppCompatTextView implements Checkable {

    /**
     * State arrays reused by applyDrawableState and onCreateDrawableState; they are never written
     * to.
     */
    public static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    public static final int[] EMPTY_STATE_SET = {};

    public boolean roundAsCircle;

    public boolean checked;
    public int strokeColor = 0;
    public int strokeWidth = 0;
    public boolean canvasInCenter = false;

    public final Rect textBounds = new Rect();
    public int rightDrawableWidth = -1;
    public int rightDrawableHeight = -1;
    public ColorStateList rightTintList = null;

    public List<CheckedListener> listeners;

    public interface CheckedListener {
        void onCheckedChanged(BltTextView bltTextView, boolean isChecked);
    }


    public BltTextView(Context context) {
        super(context);
        init(context, null);
    }

    public BltTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BltTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    public void addOnCheckedListener(CheckedListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    public void removeOnCheckedListener(CheckedListener listener) {
        if (listeners != null && listeners.size() > 0) {
            listeners.remove(listener);
        }
    }

    public void clearListeners() {
        if (listeners != null) {
            listeners.clear();
        }
    }

    /**
     * 传递 0 即视为完全没有弧度
     */
    public void setRadius(float radius) {
        setCornerRadiusRecursive(getBackground(), radius);
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public void setChecked(boolean checked) {
        // The drawable state is only refreshed on a real change, but listeners below are told on
        // every call, including repeats.
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }

        if (listeners != null && listeners.size() > 0) {
            for (CheckedListener listener : listeners) {
                listener.onCheckedChanged(this, checked);
            }
        }
    }

    public final void init(Context context, AttributeSet attrs) {
        // Without attributes nothing is read, so a view built in code has no background, drawables
        // or stroke defaults from XML.
        if (context == null || attrs == null) {
            return;
        }

        // The background is built from the same attributes before the stroke values are read, so
        // later stroke setters act on that background.
        BackgroundFactory.setViewBackground(context, attrs, this);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BltTextView);
        setCompoundDrawablesFromAttributes(context, ta);
        canvasInCenter = ta.getBoolean(R.styleable.BltTextView_blt_canvas_in_center, false);
        roundAsCircle = ta.getBoolean(R.styleable.BltTextView_blt_round_as_circle, false);
        ta.recycle();

        ta = context.obtainStyledAttributes(attrs, R.styleable.background);
        // Kept so setStrokeWidth and setStrokeColor can each resend the other half of the stroke
        // pair.
        strokeColor = ta.getColor(R.styleable.background_bl_stroke_color, 0);
        strokeWidth = ta.getDimensionPixelSize(R.styleable.background_bl_stroke_width, 0);
        ta.recycle();
    }

    public final void setCompoundDrawablesFromAttributes(Context context, TypedArray attrs) {
        // -1 marks an unset resource id; loadDrawable skips it and returns null.
        int leftDrawableId = attrs.getResourceId(R.styleable.BltTextView_blt_drawable_left, -1);
        int topDrawableId = attrs.getResourceId(R.styleable.BltTextView_blt_drawable_top, -1);
        int rightDrawableId = attrs.getResourceId(R.styleable.BltTextView_blt_drawable_right, -1);
        int bottomDrawableId = attrs.getResourceId(R.styleable.BltTextView_blt_drawable_bottom, -1);

        int leftDrawableWidth = attrs.getDimensionPixelSize(R.styleable.BltTextView_blt_drawable_left_width, -1);
        int leftDrawableHeight = attrs.getDimensionPixelSize(R.styleable.BltTextView_blt_drawable_left_height, -1);
        // The right size and tint are kept in fields so setDrawableRight can reapply them later.
        rightDrawableWidth = attrs.getDimensionPixelSize(R.styleable.BltTextView_blt_drawable_right_width, -1);
        rightDrawableHeight = attrs.getDimensionPixelSize(R.styleable.BltTextView_blt_drawable_right_height, -1);
        int topDrawableWidth = attrs.getDimensionPixelSize(R.styleable.BltTextView_blt_drawable_top_width, -1);
        int topDrawableHeight = attrs.getDimensionPixelSize(R.styleable.BltTextView_blt_drawable_top_height, -1);
        int bottomDrawableWidth = attrs.getDimensionPixelSize(R.styleable.BltTextView_blt_drawable_bottom_width, -1);
        int bottomDrawableHeight = attrs.getDimensionPixelSize(R.styleable.BltTextView_blt_drawable_bottom_height, -1);

        rightTintList = attrs.getColorStateList(R.styleable.BltTextView_blt_drawable_right_color);

        Drawable leftDrawable = loadDrawable(context, leftDrawableId);
        Drawable topDrawable = loadDrawable(context, topDrawableId);
        Drawable rightDrawable = loadDrawable(context, rightDrawableId);
        Drawable bottomDrawable = loadDrawable(context, bottomDrawableId);

        setDrawableBounds(leftDrawableWidth, leftDrawableHeight, leftDrawable);
        setDrawableBounds(topDrawableWidth, topDrawableHeight, topDrawable);
        setDrawableBounds(rightDrawableWidth, rightDrawableHeight, rightDrawable);
        setDrawableBounds(bottomDrawableWidth, bottomDrawableHeight, bottomDrawable);

        if (rightTintList != null && rightDrawable != null) {
            // Mutated before tinting so the tint does not spread to other users of the same
            // drawable resource.
            rightDrawable = rightDrawable.mutate();
            // Only the default colour of the list is applied, so the right drawable does not
            // change colour with view state.
            rightDrawable.setTint(rightTintList.getDefaultColor());
        }

        setCompoundDrawables(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
    }

    public final Drawable loadDrawable(Context context, int resId) {
        Drawable drawable = null;
        // Both the -1 guard and a null load leave the slot empty, which setCompoundDrawables
        // accepts.
        if (-1 != resId) {
            drawable = AppCompatResources.getDrawable(context, resId);

            if (drawable != null) {
                applyDrawableState(drawable);
            }
        }
        return drawable;
    }

    public final void setDrawableBounds(int width, int height, Drawable drawable) {
        // A custom size is used only when both width and height were given; otherwise the
        // intrinsic size applies.
        if (drawable != null && width > -1 && height > -1) {
            drawable.setBounds(0, 0, width, height);
        } else if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
    }

    public final void setCornerRadiusRecursive(Drawable drawable, float radius) {
        // A plain GradientDrawable is a leaf; ripple and state-list containers are walked so every
        // nested shape gets the same radius.
        if (drawable instanceof GradientDrawable) {
            ((GradientDrawable) drawable).setCornerRadius(radius);
            return;
        } else if (drawable instanceof RippleDrawable) {
            RippleDrawable rippleDrawable = (RippleDrawable) drawable;
            int layers = rippleDrawable.getNumberOfLayers();
            for (int i = 0; i < layers; i++) {
                Drawable child = rippleDrawable.getDrawable(i);
                setCornerRadiusRecursive(child, radius);
            }
        } else if (drawable instanceof StateListDrawable) {
            StateListDrawable stateListDrawable = (StateListDrawable) drawable;
            //Android 10 起可直接获取各状态的 Drawable，之前的版本通过反射读取
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                int count = stateListDrawable.getStateCount();
                for (int i = 0; i < count; i++) {
                    Drawable child = stateListDrawable.getStateDrawable(i);
                    setCornerRadiusRecursive(child, radius);
                }
            } else {
                //反射处理
                Drawable.ConstantState constantState = stateListDrawable.getConstantState();
                Class<?> clazz = constantState.getClass();
                try {
                    // The child array is read by field name from the drawable's constant state;
                    // any failure is only logged and the radius is left unchanged.
                    Field field = clazz.getSuperclass().getDeclaredField("mDrawables");
                    field.setAccessible(true);
                    Drawable[] children = (Drawable[]) field.get(constantState);
                    if (children != null) {
                        // Array slots can be null, which falls through all instanceof checks
                        // harmlessly.
                        for (Drawable child : children) {
                            setCornerRadiusRecursive(child, radius);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void applyDrawableState(Drawable drawable) {
        // Setting a different state and then restoring the original forces the drawable to
        // re-evaluate, since setState with an unchanged state may do nothing.
        int[] archivedState = drawable.getState();
        if (archivedState == null || archivedState.length == 0) {
            drawable.setState(CHECKED_STATE_SET);
        } else {
            drawable.setState(EMPTY_STATE_SET);
        }
        drawable.setState(archivedState);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so the checked state can be merged in without overflowing the
        // array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            View.mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public void onDraw(Canvas canvas) {

        if (!canvasInCenter) {
            super.onDraw(canvas);
            return;
        }

        //让图标与文字整体居中，左右图标优先
        Drawable[] drawables = getCompoundDrawables();

        // Only one horizontal drawable is measured: the left one if present, otherwise the right
        // one.
        if (drawables[0] != null || drawables[2] != null) {
            //水平居中，左图标为空时反向平移
            Drawable drawable = drawables[0] != null ? drawables[0] : drawables[2];

            float textWidth = getPaint().measureText(getText().toString());
            float wholeContentWidth = drawable.getBounds().width() + getCompoundDrawablePadding() + textWidth;
            float alignCenterX = (getWidth() - wholeContentWidth) * 0.5f;
            // Shifting the canvas by half the free width centres icon plus text; with only a right
            // icon the shift is negated. For a 300 px view holding 40 px of icon, 8 px padding and
            // 152 px of text, free width is 100, so the shift is 50 px.
            canvas.translate(drawables[0] != null ? alignCenterX : -alignCenterX, 0);
        } else if ((drawables[1] != null || drawables[3] != null)
                && drawables[0] == null
                && drawables[2] == null) {
            //垂直居中，上图标为空时反向平移
            Drawable drawable = drawables[1] != null ? drawables[1] : drawables[3];

            // Text height comes from the glyph bounds of the current text, so it varies with the
            // characters shown.
            getPaint().getTextBounds(getText().toString(), 0, getText().toString().length(), textBounds);
            float wholeContentHeight = textBounds.height() + getCompoundDrawablePadding()
                    + drawable.getBounds().height();

            float alignCenterY = (getHeight() - wholeContentHeight) * 0.5f;
            // Same rule as horizontally: moved down when a top icon exists, moved up when only a
            // bottom icon exists.
            canvas.translate(0, drawables[1] != null ? alignCenterY : -alignCenterY);
        }
        super.onDraw(canvas);
    }

    /**
     * 如果变量 roundAsCircle 为 true，此时让圆角始终等同于半径
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (roundAsCircle) {
            // Half the shorter side makes the background a circle or pill: a 120 by 40 view gets a
            // 20 px radius. Recomputed on every size change.
            setRadius(Math.min(w, h) / 2.0f);
        }
    }

    /**
     * 设置右侧 drawable 图像
     * @param resId 右侧 draw id
     */
    public void setDrawableRight(@DrawableRes int resId) {
        // The result is set with all other compound drawables cleared, so earlier left, top and
        // bottom drawables are dropped.
        Drawable drawable = loadDrawable(getContext(), resId);
        setDrawableBounds(rightDrawableWidth, rightDrawableHeight, drawable);
        if (rightTintList != null && drawable != null) {
            drawable = drawable.mutate();
            drawable.setTint(rightTintList.getDefaultColor());
        }
        setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * 设置内部背景色的颜色
     * @param color 颜色值
     */
    public void setSolidColor(@ColorInt int color) {
        Drawable drawable = getBackground();
        // Only a GradientDrawable background, or one as the first ripple layer, takes the colour;
        // any other background is left as it is.
        if (drawable instanceof GradientDrawable){
            ((GradientDrawable) drawable).setColor(color);
        } else if (drawable instanceof RippleDrawable){
            RippleDrawable rippleDrawable = (RippleDrawable) drawable;
            if (rippleDrawable.getNumberOfLayers() > 0){
                Drawable child = rippleDrawable.getDrawable(0);
                if (child instanceof GradientDrawable){
                    ((GradientDrawable) child).setColor(color);
                }
            }
        }
    }

    /**
     * 设置内部背景色的颜色
     * @param color 颜色资源 id
     */
    public void setSolidColorRes(@ColorRes int color) {
        setSolidColor(ContextCompat.getColor(getContext(), color));
    }

    /**
     * 设置边框的宽度
     * @param strokeWidth 边框宽度
     */
    public void setStrokeWidth(int strokeWidth) {
        // The width is stored even when the background cannot take a stroke, so it still applies
        // with the next setStrokeColor.
        this.strokeWidth = strokeWidth;
        Drawable drawable = getBackground();
        if (drawable instanceof GradientDrawable){
            ((GradientDrawable) drawable).setStroke(strokeWidth, strokeColor);
        } else if (drawable instanceof RippleDrawable){
            RippleDrawable rippleDrawable = (RippleDrawable) drawable;
            if (rippleDrawable.getNumberOfLayers() > 0){
                Drawable child = rippleDrawable.getDrawable(0);
                if (child instanceof GradientDrawable){
                    ((GradientDrawable) child).setStroke(strokeWidth, strokeColor);
                }
            }
        }
    }

    /**
     * 设置边框的颜色
     * @param strokeColor 边框颜色
     */
    public void setStrokeColor(@ColorInt int strokeColor) {
        // Stored before applying so a later setStrokeWidth reuses this colour.
        this.strokeColor = strokeColor;
        Drawable drawable = getBackground();
        if (drawable instanceof GradientDrawable){
            ((GradientDrawable) drawable).setStroke(strokeWidth, strokeColor);
        } else if (drawable instanceof RippleDrawable){
            RippleDrawable rippleDrawable = (RippleDrawable) drawable;
            if (rippleDrawable.getNumberOfLayers() > 0){
                Drawable child = rippleDrawable.getDrawable(0);
                if (child instanceof GradientDrawable){
                    ((GradientDrawable) child).setStroke(strokeWidth, strokeColor);
                }
            }
        }
    }

    public void setStroke(@ColorInt int strokeColor, int strokeWidth) {
        this.strokeWidth = strokeWidth;
        setStrokeColor(strokeColor);
    }
}
