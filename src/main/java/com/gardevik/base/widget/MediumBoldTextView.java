package com.gardevik.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.noober.background.BackgroundFactory;

/**
 * TextView whose text can be drawn as medium bold font, toggled by {@link #setMediumBold(boolean)}
 */
public class MediumBoldTextView extends AppCompatTextView {
    public boolean bold = true;

    public MediumBoldTextView(Context context) {
        this(context, null);
    }

    public MediumBoldTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediumBoldTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        BackgroundFactory.setViewBackground(context,attrs,this);
    }

    /**
     * The bold look comes from stroking the glyph outline rather than from a bold typeface, so the
     * text width stays the same.
     */
    @Override
    public void onDraw(Canvas canvas) {

        Paint paint = getPaint();
        if (bold){
            // A stroke of 1.4px thickens the glyphs only slightly, which gives the medium weight.
            paint.setStrokeWidth(1.4f);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
        }else {
            paint.setStrokeWidth(0f);
            paint.setStyle(Paint.Style.FILL);
        }

        super.onDraw(canvas);
    }

    public void setMediumBold(boolean yes){
        // Redraw only when the value changes.
        if (bold != yes){
            bold = yes;
            invalidate();
        }
    }
}
