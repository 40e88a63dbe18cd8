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
 * <pre>
 *     desc   : 绘制环形进度条圆环
 * </pre>
 */
public class BltProgressBar extends View {

    //圆环背景颜色
    public int backgroundColor = 0xFFD8D8D8;
    //圆环进度颜色
    public int progressColor = 0xFF4E8CEE;
    //圆环环的宽度
    public int strokeWidth;
    //圆环的画笔
    public Paint ringPaint;
    //中间文字的画笔
    public Paint textPaint;
    //当前进度
    public int currentProgress;

    //圆弧的矩形范围
    public RectF arcRect = new RectF();

    public BltProgressBar(Context context) {
        this(context, null);
    }

    public BltProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BltProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context, attrs);
    }

    public final void initPaints(Context context, AttributeSet attrs) {
        //初始化圈的画笔
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokeWidth = DensityUtils.dpToPx(context, 3f);
        ringPaint.setStrokeWidth(strokeWidth);
        ringPaint.setStyle(Paint.Style.STROKE);
        //初始化文字画笔
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(progressColor);
        textPaint.setTextSize(DensityUtils.dpToPx(context, 20f));
    }

    @Override
    public void onDraw(Canvas canvas) {
        float cx = getWidth() * 0.5f;
        float cy = getHeight() * 0.5f;
        //画背景圆环
        float r = Math.min(cy, cx) - ringPaint.getStrokeWidth() * 2;
        ringPaint.setColor(backgroundColor);
        canvas.drawCircle(cx, cy, r, ringPaint);

        //画进度圆环
        ringPaint.setColor(progressColor);
        arcRect.set(cx - r, cy - r, cx + r, cy + r);
        // Percent to degrees: 25 becomes a 90 degree sweep; values above 100 sweep more than a
        // full turn.
        float pSweep = currentProgress * 0.01f * 360f;
        // Starting at -90 degrees puts the arc's origin at twelve o'clock, running clockwise.
        canvas.drawArc(arcRect, -90, pSweep, false, ringPaint);

        //百分比数字
        StringBuilder s = new StringBuilder();
        s.append(currentProgress).append("%");
        float h = textPaint.getTextSize();
        float w = textPaint.measureText(s.toString());
        // Shifting down by a third of the text size roughly centres the digits vertically about
        // cy, since drawText takes a baseline.
        canvas.drawText(s.toString(), cx - 0.5f * w, cy + h / 3, textPaint);
    }

    public void setCurrentProgress(int currentProgress) {
        // A redraw is requested only when the value actually changes.
        if (this.currentProgress != currentProgress) {
            this.currentProgress = currentProgress;
            invalidate();
        }
    }

    public int getCurrentProgress() {
        return currentProgress;
    }

}
