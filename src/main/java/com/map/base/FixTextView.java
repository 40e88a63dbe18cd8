package com.map.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.gardevik.base.R;

import androidx.appcompat.content.res.AppCompatResources;
import util.DensityUtils;

/**
 * 修复Draw的状态
 */

public class FixTextView extends AppCompatTextView {
    /**
     * Used only to move a drawable to a different state before restoring its own state.
     */
    public static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    public static final int[] EMPTY_STATE_SET = {};

    /**
     * Drawable.setState ignores a state equal to the current one. Toggling through another set
     * forces the drawable to apply its state again.
     */
    public final void refreshDrawable(Drawable drawable) {
        int[] states = drawable.getState();
        if (states == null || states.length == 0) {
            drawable.setState(CHECKED_STATE_SET);
        } else {
            drawable.setState(EMPTY_STATE_SET);
        }
        drawable.setState(states);
    }

    public final Drawable loadDrawable(Context context, int resId) {
        Drawable drawable = null;
        // -1 marks an unset attribute. No drawable is loaded for it.
        if (-1 != resId) {
            drawable = AppCompatResources.getDrawable(context, resId);
            if (drawable != null) {
                refreshDrawable(drawable);
            }
        }
        return drawable;
    }

    public FixTextView(Context context) {
        this(context, null);
    }

    public FixTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public FixTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @SuppressLint("CustomViewStyleable")
    public final void init(Context context, AttributeSet attrs) {
        TypedArray type = null;
        try {
            type = context.obtainStyledAttributes(attrs, R.styleable.MyRadioButton);
            int leftId = type.getResourceId(R.styleable.MyRadioButton_drawableLeft, -1);
            int rightId = type.getResourceId(R.styleable.MyRadioButton_drawableRight, -1);
            int topId = type.getResourceId(R.styleable.MyRadioButton_drawableTop, -1);
            int bottomId = type.getResourceId(R.styleable.MyRadioButton_drawableBottom, -1);

            Drawable left = loadDrawable(context, leftId);
            Drawable right = loadDrawable(context, rightId);
            Drawable top = loadDrawable(context, topId);
            Drawable bottom = loadDrawable(context, bottomId);

            // Intrinsic bounds are applied here, so no size attributes are needed.
            setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
            // The padding is always 5dp and is set even when no drawable is present.
            setCompoundDrawablePadding(DensityUtils.dpToPx(context, 5.0F));
        } finally {
            // The array may still be null if obtainStyledAttributes throws.
            if (type != null) {
                type.recycle();
            }
        }
    }
}
