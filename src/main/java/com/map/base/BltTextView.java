package com.map.base;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.IntegerRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.gardevik.base.R;

import resource.DrawableLoader;

/**
 * Text view that builds its own rounded background from XML attributes, with an optional pressed
 * variant, and sizes and tints its compound drawables.
 */
public class BltTextView extends AppCompatTextView {

    public final static int[] STATE_CHECKED = new int[]{android.R.attr.state_checked};
    public final static int[] EMPTY_STATE_SET = new int[]{};

    public int radius;
    public int radiusTopLeft;
    public int radiusTopRight;
    public int radiusBottomLeft;
    public int radiusBottomRight;

    public ColorStateList solidColor;
    public ColorStateList strokeColor;
    public int strokeWidth;
    public ColorStateList selectedSolidColor;
    public ColorStateList selectedStrokeColor;
    public boolean isGradient;
    public ColorStateList gradientCenterColor;
    public int gradientStartColor;
    public int gradientEndColor;
    public int gradientType;
    public int gradientOrientation;
    public int gradientRadius;


    public GradientDrawable normalDrawable;
    public GradientDrawable selectedDrawable;

    public BltTextView(Context context) {
        super(context);
        init(context, null);
    }

    public BltTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BltTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Radii and colors must be read before the two drawables are built, because the create methods
     * read these fields rather than the TypedArray. The array is recycled only after every read.
     */
    public final void init(@NonNull Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.BltTextView);
        readRadii(attributes);
        loadCompoundDrawables(context, attributes);
        solidColor = attributes.getColorStateList(R.styleable.BltTextView_blt_solid_color);
        selectedSolidColor = attributes.getColorStateList(R.styleable.BltTextView_blt_selected_solid_color);
        strokeColor = attributes.getColorStateList(R.styleable.BltTextView_blt_stoke_color);
        selectedStrokeColor = attributes.getColorStateList(R.styleable.BltTextView_blt_selected_stroke_color);
        // The default of 0 means no stroke is drawn, even if a stroke color is given.
        strokeWidth = attributes.getDimensionPixelSize(R.styleable.BltTextView_blt_stroke_width, 0);
        isGradient = attributes.getBoolean(R.styleable.BltTextView_blt_is_gradient, false);
        gradientCenterColor = attributes.getColorStateList(R.styleable.BltTextView_blt_gradient_center_color);
        // The default 0 is fully transparent, so a gradient with one end left unset fades to
        // transparent.
        gradientStartColor = attributes.getColor(R.styleable.BltTextView_blt_gradient_start_color, 0);
        gradientEndColor = attributes.getColor(R.styleable.BltTextView_blt_gradient_end_color, 0);
        gradientRadius = attributes.getDimensionPixelSize(R.styleable.BltTextView_blt_gradient_radius, 0);
        // Passed straight to GradientDrawable.setGradientType, so the attribute values must match
        // its constants (0 linear, 1 radial, 2 sweep).
        gradientType = attributes.getInteger(R.styleable.BltTextView_blt_gradient_type, 0);
        gradientOrientation = attributes.getInteger(R.styleable.BltTextView_blt_gradient_orientation, 0);

        normalDrawable = createNormalDrawable();

        selectedDrawable = createSelectedDrawable();

        // The background is built once here. The setters below change these same drawable objects
        // or rebuild the state list.
        setBackground(getFinalBackgroundDrawable());

        attributes.recycle();
    }

    /**
     * 加载左上右下的图标
     */
    public final void loadCompoundDrawables(Context context, TypedArray attributes) {
        // -1 marks an unset attribute, and loadDrawable returns null for it.
        int leftId = attributes.getResourceId(R.styleable.BltTextView_blt_drawable_left, -1);
        int rightId = attributes.getResourceId(R.styleable.BltTextView_blt_drawable_right, -1);
        int topId = attributes.getResourceId(R.styleable.BltTextView_blt_drawable_top, -1);
        int bottomId = attributes.getResourceId(R.styleable.BltTextView_blt_drawable_bottom, -1);

        // -1 marks an unset size. setDrawableBounds then uses the intrinsic size instead.
        int leftWidth = attributes.getDimensionPixelSize(R.styleable.BltTextView_blt_drawable_left_width, -1);
        int leftHeight = attributes.getDimensionPixelSize(R.styleable.BltTextView_blt_drawable_left_height, -1);
        int rightWidth = attributes.getDimensionPixelSize(R.styleable.BltTextView_blt_drawable_right_width, -1);
        int rightHeight = attributes.getDimensionPixelSize(R.styleable.BltTextView_blt_drawable_right_height, -1);
        int topWidth = attributes.getDimensionPixelSize(R.styleable.BltTextView_blt_drawable_top_width, -1);
        int topHeight = attributes.getDimensionPixelSize(R.styleable.BltTextView_blt_drawable_top_height, -1);
        int bottomWidth = attributes.getDimensionPixelSize(R.styleable.BltTextView_blt_drawable_bottom_width, -1);
        int bottomHeight = attributes.getDimensionPixelSize(R.styleable.BltTextView_blt_drawable_bottom_height, -1);

        Drawable left = loadDrawable(context, leftId);
        Drawable top = loadDrawable(context, topId);
        Drawable right = loadDrawable(context, rightId);
        Drawable bottom = loadDrawable(context, bottomId);

        // Bounds must be set here because setCompoundDrawables uses each drawable's current
        // bounds. A drawable without bounds would draw with zero size.
        setDrawableBounds(leftWidth, leftHeight, left);

        setDrawableBounds(topWidth, topHeight, top);

        setDrawableBounds(rightWidth, rightHeight, right);

        setDrawableBounds(bottomWidth, bottomHeight, bottom);


        // Only the right and left drawables can be tinted. Top and bottom keep their own colors.
        if (right != null) {
            ColorStateList colorStateList = attributes.getColorStateList(R.styleable.BltTextView_blt_drawable_right_color);
            if (colorStateList != null) {
                right.setTintList(colorStateList);
            }
        }

        if (left != null) {
            ColorStateList colorStateList = attributes.getColorStateList(R.styleable.BltTextView_blt_drawable_left_color);
            if (colorStateList != null) {
                left.setTintList(colorStateList);
            }
        }

        setCompoundDrawables(left, top, right, bottom);
    }

    /**
     * Returns null when resId is -1 or when the loader finds nothing.
     */
    public final Drawable loadDrawable(Context context, int resId) {
        Drawable drawable = null;
        if (-1 != resId) {
            drawable = DrawableLoader.getDrawable(context, resId);
            if (drawable != null) {
                refreshDrawable(drawable);
            }
        }
        return drawable;
    }

    public final GradientDrawable createNormalDrawable() {
        GradientDrawable drawable;
        if (isGradient) {
            int[] colors;
            if (gradientCenterColor != null) {
                // Only the default color of the center list is used, so state-dependent center
                // colors have no effect.
                colors = new int[]{gradientStartColor, gradientCenterColor.getDefaultColor(), gradientEndColor};
            } else {
                colors = new int[]{gradientStartColor, gradientEndColor};
            }

            drawable = new GradientDrawable(getGradientOrientation(), colors);
        } else {
            drawable = new GradientDrawable();
        }

        // Eight values, an x and y radius per corner, clockwise from top-left. With top-left 8 and
        // the others 0, this gives {8,8,0,0,0,0,0,0}.
        drawable.setCornerRadii(new float[]{radiusTopLeft, radiusTopLeft,
                radiusTopRight, radiusTopRight,
                radiusBottomRight, radiusBottomRight,
                radiusBottomLeft, radiusBottomLeft});

        drawable.setShape(GradientDrawable.RECTANGLE);

        if (isGradient) {
            drawable.setGradientType(gradientType);
            drawable.setGradientRadius(gradientRadius);
        } else {
            if (solidColor != null) {
                drawable.setColor(solidColor.getDefaultColor());
            } else {
                drawable.setColor(Color.TRANSPARENT);
            }
        }

        // A stroke needs both a color and a positive width.
        if (strokeColor != null && strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor.getDefaultColor());
        }
        return drawable;
    }

    /**
     * Returns null when neither selected color is set, and the background is then the normal
     * drawable alone. This drawable is never a gradient. Without a selected solid color, it reuses
     * the normal solid color or transparent.
     */
    public final GradientDrawable createSelectedDrawable() {
        GradientDrawable drawable = null;
        if (selectedStrokeColor != null || selectedSolidColor != null) {
            drawable = new GradientDrawable();
            drawable.setCornerRadii(new float[]{radiusTopLeft, radiusTopLeft,
                    radiusTopRight, radiusTopRight,
                    radiusBottomRight, radiusBottomRight,
                    radiusBottomLeft, radiusBottomLeft});

            drawable.setShape(GradientDrawable.RECTANGLE);

            if (selectedSolidColor == null) {
                drawable.setColor(solidColor != null ? solidColor.getDefaultColor() : Color.TRANSPARENT);
            } else {
                drawable.setColor(selectedSolidColor.getDefaultColor());
            }
            if (selectedStrokeColor != null && strokeWidth > 0) {
                drawable.setStroke(strokeWidth, selectedStrokeColor.getDefaultColor());
            }
        }
        return drawable;
    }

    /**
     * Both sizes must be 0 or more to be used. With width 20 and height -1, both fall back to the
     * intrinsic size.
     */
    public final void setDrawableBounds(int width, int height, Drawable drawable) {
        if (drawable != null && width > -1 && height > -1) {
            drawable.setBounds(0, 0, width, height);
        } else if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
    }

    /**
     * Drawable.setState does nothing when the new state equals the current one. Switching to a
     * different set first, then back, forces the drawable to re-evaluate its state.
     */
    public final void refreshDrawable(Drawable drawable) {
        int[] states = drawable.getState();
        if (states == null || states.length == 0) {
            drawable.setState(STATE_CHECKED);
        } else {
            drawable.setState(EMPTY_STATE_SET);
        }
        drawable.setState(states);
    }

    /**
     * 读取圆角配置
     */
    public final void readRadii(TypedArray attributes) {
        // Each corner defaults to blt_radius. With radius 10 and only left_top 4, the corners are
        // 4, 10, 10, 10.
        radius = attributes.getDimensionPixelSize(R.styleable.BltTextView_blt_radius, 0);

        radiusTopLeft = attributes.getDimensionPixelSize(R.styleable.BltTextView_blt_radius_left_top, radius);
        radiusTopRight = attributes.getDimensionPixelSize(R.styleable.BltTextView_blt_radius_right_top, radius);
        radiusBottomLeft = attributes.getDimensionPixelSize(R.styleable.BltTextView_blt_radius_left_bottom, radius);
        radiusBottomRight = attributes.getDimensionPixelSize(R.styleable.BltTextView_blt_radius_right_bottom, radius);

    }

    /**
     * Maps attribute values 0–7 to directions in steps around the compass, starting at
     * top-to-bottom. Any other value falls back to TOP_BOTTOM.
     */
    private GradientDrawable.Orientation getGradientOrientation() {
        GradientDrawable.Orientation orientation;
        switch (gradientOrientation) {
            case 0:
                orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                break;
            case 1:
                orientation = GradientDrawable.Orientation.TR_BL;
                break;
            case 2:
                orientation = GradientDrawable.Orientation.RIGHT_LEFT;
                break;
            case 3:
                orientation = GradientDrawable.Orientation.BR_TL;
                break;
            case 4:
                orientation = GradientDrawable.Orientation.BOTTOM_TOP;
                break;
            case 5:
                orientation = GradientDrawable.Orientation.BL_TR;
                break;
            case 6:
                orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                break;
            case 7:
                orientation = GradientDrawable.Orientation.TL_BR;
                break;
            default:
                orientation = GradientDrawable.Orientation.TOP_BOTTOM;
        }
        return orientation;
    }

    private Drawable getFinalBackgroundDrawable() {
        Drawable finalBackgroundDrawable;
        if (selectedDrawable == null) {
            finalBackgroundDrawable = normalDrawable;
        } else {
            // StateListDrawable uses the first matching entry, and the empty set matches every
            // state. The pressed entry must therefore be added first, or it would never show.
            StateListDrawable stateDrawable = new StateListDrawable();
            stateDrawable.addState(new int[]{android.R.attr.state_pressed}, selectedDrawable);
            stateDrawable.addState(EMPTY_STATE_SET, normalDrawable);
            finalBackgroundDrawable = stateDrawable;
        }
        return finalBackgroundDrawable;
    }


    /**
     * 实线的颜色
     *
     * @param strokeColor Int类型的颜色
     * @param strokeWidth 实线大小
     */
    public void setStroke(@ColorInt int strokeColor, @IntegerRes int strokeWidth) {
        // Updates only the normal drawable, and only when the width is positive. A width of 0
        // leaves any earlier stroke in place. The pressed drawable keeps its stroke.
        this.strokeWidth = strokeWidth;
        this.strokeColor = ColorStateList.valueOf(strokeColor);
        if (normalDrawable != null) {
            if (this.strokeWidth > 0) {
                normalDrawable.setStroke(this.strokeWidth, this.strokeColor.getDefaultColor());
            }
        }
    }

    /**
     * 四个角的圆角大小
     *
     * @param radius radius
     */
    public void setRadius(int radius) {
        this.radius = radius;
        radiusBottomLeft = radius;
        radiusBottomRight = radius;
        radiusTopLeft = radius;
        radiusTopRight = radius;
        if (normalDrawable == null) {
            normalDrawable = createNormalDrawable();
        } else {
            // A single radius replaces any per-corner radii on the existing drawable.
            normalDrawable.setCornerRadius(radius);
        }
        setBackground(getFinalBackgroundDrawable());
    }

    /**
     * 左下角的圆角大小
     *
     * @param radiusBottomLeft Int类型的圆角大小
     */
    public void setRadiusBottomLeft(int radiusBottomLeft) {
        this.radiusBottomLeft = radiusBottomLeft;

        if (normalDrawable == null) {
            normalDrawable = createNormalDrawable();
        } else {
            normalDrawable.setCornerRadii(new float[]{radiusTopLeft, radiusTopLeft,
                    radiusTopRight, radiusTopRight,
                    radiusBottomRight, radiusBottomRight,
                    this.radiusBottomLeft, this.radiusBottomLeft});
        }
        setBackground(getFinalBackgroundDrawable());
    }

    /**
     * 右下角的圆角大小
     *
     * @param radiusBottomRight Int类型的圆角大小
     */
    public void setRadiusBottomRight(int radiusBottomRight) {
        this.radiusBottomRight = radiusBottomRight;

        if (normalDrawable == null) {
            normalDrawable = createNormalDrawable();
        } else {
            normalDrawable.setCornerRadii(new float[]{radiusTopLeft, radiusTopLeft,
                    radiusTopRight, radiusTopRight,
                    this.radiusBottomRight, this.radiusBottomRight,
                    radiusBottomLeft, radiusBottomLeft});
        }
        setBackground(getFinalBackgroundDrawable());
    }

    /**
     * 左上角的圆角大小
     *
     * @param radiusTopLeft Int类型的圆角大小
     */
    public void setRadiusTopLeft(int radiusTopLeft) {
        this.radiusTopLeft = radiusTopLeft;

        if (normalDrawable == null) {
            normalDrawable = createNormalDrawable();
        } else {
            normalDrawable.setCornerRadii(new float[]{this.radiusTopLeft, this.radiusTopLeft,
                    radiusTopRight, radiusTopRight,
                    radiusBottomRight, radiusBottomRight,
                    radiusBottomLeft, radiusBottomLeft});
        }

        normalDrawable.setCornerRadii(new float[]{this.radiusTopLeft, this.radiusTopLeft,
                radiusTopRight, radiusTopRight,
                radiusBottomRight, radiusBottomRight,
                radiusBottomLeft, radiusBottomLeft});

        setBackground(getFinalBackgroundDrawable());
    }

    /**
     * 右上角的圆角大小
     *
     * @param radiusTopRight Int类型的圆角大小
     */
    public void setRadiusTopRight(int radiusTopRight) {
        this.radiusTopRight = radiusTopRight;

        if (normalDrawable == null) {
            normalDrawable = createNormalDrawable();
        } else {
            normalDrawable.setCornerRadii(new float[]{radiusTopLeft, radiusTopLeft,
                    this.radiusTopRight, this.radiusTopRight,
                    radiusBottomRight, radiusBottomRight,
                    radiusBottomLeft, radiusBottomLeft});
        }

        normalDrawable.setCornerRadii(new float[]{radiusTopLeft, radiusTopLeft,
                this.radiusTopRight, this.radiusTopRight,
                radiusBottomRight, radiusBottomRight,
                radiusBottomLeft, radiusBottomLeft});

        setBackground(getFinalBackgroundDrawable());
    }

    /**
     * 点击的背景颜色
     *
     * @param selectedSolidColor Int类型的颜色
     */
    public void setSelectedSolidColor(@ColorInt int selectedSolidColor) {
        // Stored as a list so that createSelectedDrawable sees it if the pressed drawable does not
        // exist yet. The state list is rebuilt on every call, so a newly created pressed drawable
        // takes effect.
        this.selectedSolidColor = ColorStateList.valueOf(selectedSolidColor);
        if (selectedDrawable == null) {
            selectedDrawable = createSelectedDrawable();
        } else {
            selectedDrawable.setColor(selectedSolidColor);
        }
        setBackground(getFinalBackgroundDrawable());
    }

    /**
     * 选择的背景
     * 颜色
     *
     * @param selectedSolidColorRes 颜色资源id
     */
    public void setSelectedSolidColorRes(@ColorRes int selectedSolidColorRes) {
        setSelectedSolidColor(ContextCompat.getColor(getContext(), selectedSolidColorRes));
    }

    /**
     * 设置背景颜色
     *
     * @param solidColor Int类型的颜色
     */
    public void setSolidColor(@ColorInt int solidColor) {
        // Also stored in the field because createSelectedDrawable falls back to it when no
        // selected solid color is set.
        this.solidColor = ColorStateList.valueOf(solidColor);
        if (normalDrawable == null) {
            normalDrawable = createNormalDrawable();
        } else {
            normalDrawable.setColor(solidColor);
        }
        setBackground(getFinalBackgroundDrawable());
    }

    public void setSolidColorRes(@ColorRes int solidColorRes) {
        setSolidColor(ContextCompat.getColor(getContext(), solidColorRes));
    }


    /**
     * 设置实线的颜色
     *
     * @param strokeColor Int类型的颜色
     */
    public void setStrokeColor(@ColorInt int strokeColor) {
        this.strokeColor = ColorStateList.valueOf(strokeColor);
        if (normalDrawable != null) {
            if (this.strokeWidth > 0) {
                normalDrawable.setStroke(this.strokeWidth, this.strokeColor.getDefaultColor());
            }
        }
    }

}
