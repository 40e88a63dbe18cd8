package com.gardevik.homemodule.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.noober.background.BackgroundFactory;
import com.gardevik.homemodule.R;

/**
 * Text view that thickens glyphs by stroking as well as filling, on by default.
 */
public class MediumBoldTextViewOther extends AppCompatTextView {

    public boolean mediumBold = true;

    public MediumBoldTextViewOther(Context context) {
        this(context, null);
    }

    public MediumBoldTextViewOther(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediumBoldTextViewOther(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        boolean isBold = true;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MediumBoldTextViewOther);
            // The is_bold attribute defaults to true, so bold stroking is applied unless the
            // layout turns it off.
            isBold = typedArray.getBoolean(R.styleable.MediumBoldTextViewOther_is_bold, true);
            typedArray.recycle();
        }
        if (isBold) {
            Paint paint = getPaint();
            //加强文字
            paint.setStrokeWidth(1.4f);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
        }
        // Only in the layout editor is the background built from XML attributes; at runtime that
        // call is skipped.
        if (isInEditMode()) {
            //打开后可以直接在xml中设置背景,方便查看效果
            BackgroundFactory.setViewBackground(context, attrs, this);
        }
    }

    public boolean isMediumBold() {
        return mediumBold;
    }

    /**
     * 设置是否加强加粗
     */
    public void setMediumBold(boolean val){
        // Skips repeating paint setup when the value is unchanged; the field starts true, so
        // setMediumBold(true) right after construction does nothing.
        if(mediumBold == val){
            return;
        }
        mediumBold = val;
        //加强文字
        Paint paint = getPaint();
        //加强文字
        paint.setStrokeWidth(val?1.4f:0.0f);
        paint.setStyle(val?Paint.Style.FILL_AND_STROKE:Paint.Style.FILL);
    }
}
