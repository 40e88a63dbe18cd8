package com.gardevik.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import util.DensityUtils;

/**
 * 双向滚动条
 * 滑动需要设置处理
 *
 */

public class ScrollProgressView extends View {

    /**
     * 背景颜色
     */
    public int colorBackground = 0xffd8d8d8;

    /**
     * 滚动标签的颜色
     */
    public int colorProgress = 0xffff3e33;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

//-----------尺寸 像素---------

    public int barHeight = DensityUtils.dpToPx(getContext(),3f);

    /**
     * The width of the whole track; the size given by the parent is ignored in onMeasure.
     */
    public int barWidth = DensityUtils.dpToPx(getContext(),30f);

    /**
     * 滚动标签的宽度
     */
    public int inset = DensityUtils.dpToPx(getContext(),15f);


    /**
     * 圆角半径
     */
    public int cornerRadius = DensityUtils.dpToPx(getContext(),2f);


    public float progressStart = 0;

    /**
     * The thumb starts at the left edge with a width of inset.
     */
    public float progressEnd = inset;



    public ScrollProgressView(Context context) {
        super(context);
    }

    public ScrollProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initPaint runs only in the three-argument constructor; the other two leave the paint
        // with only its ANTI_ALIAS flag.
        initPaint();
    }



    public final void initPaint(){

        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        setMeasuredDimension(barWidth,barHeight);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        int viewWidth = getWidth();
        int viewHeight = getHeight();

        if (viewWidth == 0 || viewHeight == 0){
            return;
        }


    }



    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawBackground(canvas);

        drawProgress(canvas);


    }



    public final void drawBackground(Canvas canvas){

        paint.setColor(colorBackground);
        canvas.drawRoundRect(new RectF(0,0,barWidth,barHeight),cornerRadius,cornerRadius,paint);

    }

    public final void drawProgress(Canvas canvas){

        paint.setColor(colorProgress);
        canvas.drawRoundRect(new RectF(progressStart,0,progressEnd,barHeight),cornerRadius,cornerRadius,paint);


    }


    public void setProgress(float progress){

        // The sign is dropped, so -0.3 and 0.3 put the thumb in the same place.
        progress = Math.abs(progress);
        progress = progress >1 ?1 :progress;
        progress = progress < 0 ? 0 :progress;

        // The thumb travels barWidth - inset. For example, 30dp - 15dp = 15dp, so progress 0.5
        // puts it at 7.5dp to 22.5dp.
        progressStart = progress * (barWidth -inset);
        progressEnd = progressStart + inset;
        // postInvalidate lets this be called from a thread other than the UI thread.
        postInvalidate();
    }

}
