package com.map.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.noober.background.BackgroundFactory;
import com.gardevik.base.R;

/**
 * Text view that imitates a medium font weight by stroking the glyph outlines as well as filling
 * them.
 */
public class MediumBoldTextView extends AppCompatTextView {
    public boolean mediumBold = true;

    public MediumBoldTextView(Context context) {
        this(context, null);
    }

    public MediumBoldTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediumBoldTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Text is bold by default, including when created from code with no attributes.
        boolean isBold = true;
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MediumBoldTextView);
            isBold = array.getBoolean(R.styleable.MediumBoldTextView_is_bold, true);
            array.recycle();
        }

        mediumBold = isBold;
        if (isBold) {
            TextPaint tp = getPaint();
            // The stroke width is in pixels and is not scaled by density, so the thickening looks
            // lighter on denser screens.
            tp.setStrokeWidth(1.4f);
            tp.setStyle(Paint.Style.FILL_AND_STROKE);
        }

        // Applies the library background only in the layout preview.
        if (isInEditMode()) {
            BackgroundFactory.setViewBackground(context, attrs, this);
        }
    }

    public boolean isMediumBold() {
        return mediumBold;
    }


    public void setMediumBold(boolean mediumBold) {
        // Skipping the call when nothing changes avoids touching the shared paint.
        if (this.mediumBold == mediumBold) {
            return;
        }
        this.mediumBold = mediumBold;

        TextPaint tp = getPaint();
        // A width of 0 with FILL restores normal glyph drawing.
        tp.setStrokeWidth(mediumBold ? 1.4f : 0f);
        tp.setStyle(mediumBold ? Paint.Style.FILL_AND_STROKE : Paint.Style.FILL);
    }
}
