// Stand-in for BackgroundLibrary (com.noober.background, not served): gives a view the background
// its bl_ XML attributes (values/common_attrs.xml, styleable "background") describe, and, as the
// inflater factory BackgroundLibrary.inject installs, does so for every inflated view.
package com.noober.background;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.gardevik.base.R;
import com.noober.background.drawable.DrawableCreator;

public class BackgroundFactory implements LayoutInflater.Factory2 {

    private static final String[] PREFIXES = {"android.widget.", "android.view.", "android.webkit."};
    private final AppCompatActivity appCompat;

    BackgroundFactory(AppCompatActivity appCompat) {
        this.appCompat = appCompat;
    }

    /** Sets the background the bl_ attributes in attrs describe; a view without them keeps its own. */
    public static void setViewBackground(Context context, AttributeSet attrs, View view) {
        if (attrs == null) return;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.background);
        try {
            if (ta.getIndexCount() == 0) return;
            // Only corner radius, stroke, solid fill and the selected and checked fills are read
            // in this stub; the library also builds pressed, focused, gradient, ripple and other
            // bl_ attributes into the drawable.
            DrawableCreator.Builder builder = new DrawableCreator.Builder()
                    .setCornersRadius(ta.getDimension(R.styleable.background_bl_corners_radius, 0f))
                    .setStrokeWidth(ta.getDimension(R.styleable.background_bl_stroke_width, 0f));
            if (ta.hasValue(R.styleable.background_bl_solid_color)) {
                builder.setSolidColor(ta.getColor(R.styleable.background_bl_solid_color, 0));
            }
            if (ta.hasValue(R.styleable.background_bl_stroke_color)) {
                builder.setStrokeColor(ta.getColor(R.styleable.background_bl_stroke_color, 0));
            }
            int fill = ta.getColor(R.styleable.background_bl_solid_color, 0);
            if (ta.hasValue(R.styleable.background_bl_selected_solid_color)) {
                builder.setSelectedSolidColor(ta.getColor(R.styleable.background_bl_selected_solid_color, 0),
                        ta.getColor(R.styleable.background_bl_unSelected_solid_color, fill));
            }
            if (ta.hasValue(R.styleable.background_bl_checked_solid_color)) {
                builder.setCheckedSolidColor(ta.getColor(R.styleable.background_bl_checked_solid_color, 0),
                        ta.getColor(R.styleable.background_bl_unChecked_solid_color, fill));
            }
            view.setBackground(builder.build());
        } finally {
            ta.recycle();
        }
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        View view = appCompat != null ? appCompat.getDelegate().createView(parent, name, context, attrs) : null;
        if (view == null) view = create(name, context, attrs);
        if (view != null) setViewBackground(context, attrs, view);
        return view;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return onCreateView(null, name, context, attrs);
    }

    private static View create(String name, Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (name.indexOf('.') >= 0) return tryCreate(inflater, name, null, attrs);
        for (String prefix : PREFIXES) {
            View view = tryCreate(inflater, name, prefix, attrs);
            if (view != null) return view;
        }
        return null;
    }

    private static View tryCreate(LayoutInflater inflater, String name, String prefix, AttributeSet attrs) {
        try {
            return inflater.createView(name, prefix, attrs);
        } catch (ClassNotFoundException | InflateException e) {
            return null;
        }
    }
}
