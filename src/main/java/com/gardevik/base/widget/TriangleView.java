package com.gardevik.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.gardevik.base.R;

public class TriangleView extends View {
    public final Path path = new Path();
    public Paint          paint;
    public int            orientation = 3;


    public TriangleView(Context context) {
        this(context, null);
    }

    public TriangleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TriangleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context, attrs);
    }

    public final int loadColorAttr(Context context, @Nullable AttributeSet attributeSet){
        int           color             = Color.WHITE;
        TypedArray    typedArray        = null;
        if (null != attributeSet) {
            try {
                // Attributes are only read when XML supplies them. Views created in code get white
                // and orientation 3.
                typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.TriangleView);
                color = typedArray.getColor(R.styleable.TriangleView_blt_triangle_color, color);
                // 0 rotates by 90°, 1 by 180°, 2 by -90°. Any other value, including the default
                // 3, leaves the triangle pointing down.
                orientation = typedArray.getInt(R.styleable.TriangleView_blt_triangle_orientation, orientation);
            }
            finally {
                if (null != typedArray) {
                    typedArray.recycle();
                }
            }
        }
        return color;
    }

    public final void initPaint(Context context, @Nullable AttributeSet attributeSet) {
        int colorValue = loadColorAttr(context, attributeSet);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colorValue);
    }

    public final void applyOrientation(final Canvas canvas) {
        switch (orientation) {
            case 0:
                canvas.rotate(90, getWidth() * .5f, getHeight() * .5f);
                break;

            case 1:
                canvas.rotate(180, getWidth() * .5f, getHeight() * .5f);
                break;

            case 2:
                canvas.rotate(-90, getWidth() * .5f, getHeight() * .5f);
                break;

            default:
                canvas.rotate(0, getWidth() * .5f, getHeight() * .5f);
        }
    }

    @Override
    public void onDraw(final Canvas canvas) {
        // The rotation must be undone after drawing, so save and restore bracket it.
        canvas.save();
        applyOrientation(canvas);
        // The path is reused on each draw, so it is reset to avoid piling up old contours.
        path.reset();
        path.moveTo(getPaddingLeft(), getPaddingTop());
        path.lineTo(getWidth() - getPaddingRight(), getPaddingTop());
        // The apex sits centred horizontally within the padding, at the bottom edge. For width 100
        // with padding 10/10 this gives x = 0.5*80+10 = 50.
        path.lineTo(.5f * (getWidth() - getPaddingLeft() - getPaddingRight()) + getPaddingLeft(), getHeight() - getPaddingBottom());
        path.close();
        canvas.drawPath(path, paint);
        canvas.restore();
    }
}
