package com.gardevik.base.widget.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.haibin.calendarview.MonthView;

import com.haibin.calendarview.Calendar;

import app.util2.ScreenUtils;

/**
 * Draws each month cell. The (x, y) passed to the drawing methods is the cell's top-left corner.
 */
public class CalendarMonthView extends MonthView {

    public Paint textPaint = new Paint();
    public Paint selectedPaint = new Paint();
    public Paint hintPaint = new Paint();

    public CalendarMonthView(Context context) {
        super(context);
        initPaints();
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        textPaint.setColor(calendar.getSchemeColor());
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawRect(x, y, x + mItemWidth, y + mItemHeight, mSelectedPaint);
        return true;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // This is the cell's horizontal centre. The day number is drawn at this x because every
        // paint here uses CENTER alignment.
        int cx = x + (mItemWidth / 2);
        int centerY = y + (mItemHeight / 3);
        float top = -ScreenUtils.dpToPx(7);
        if(!onCalendarIntercept(calendar)) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, y + (mTextBaseLine)+ ScreenUtils.dpToPx(5), mCurMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, y + (mTextBaseLine)+ ScreenUtils.dpToPx(5), mOtherMonthTextPaint);
        }
        if(isSelected) {
            textPaint.setColor(Color.parseColor("#5a5c5d"));
        }

        if(hasScheme) {
            // This is drawn after the day number, so it lies over the text. The 0x1A alpha in
            // #AARRGGBB keeps the fill faint enough for the number to show through.
            canvas.drawRect(x, y, x + mItemWidth, y + mItemHeight, selectedPaint);
        }
    }

    /**
     * Called from the constructor. textPaint gets no colour here; onDrawScheme assigns it from each day's
     * scheme colour.
     */
    public final void initPaints() {
        textPaint.setTextSize(ScreenUtils.dpToPx(12));
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);

        hintPaint.setTextSize(ScreenUtils.dpToPx(12));
        hintPaint.setAntiAlias(true);
        hintPaint.setTextAlign(Paint.Align.CENTER);

        selectedPaint.setTextSize(ScreenUtils.dpToPx(12));
        selectedPaint.setColor(Color.parseColor("#1AF7323F"));
        selectedPaint.setAntiAlias(true);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
    }
}
