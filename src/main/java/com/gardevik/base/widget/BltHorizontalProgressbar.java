package com.gardevik.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

import com.gardevik.base.R;

/**
 * <pre>
 *     desc   : 基本的水平进度条控件. 支持背景、进度的颜色的设置
 * </pre>
 */

public class BltHorizontalProgressbar extends View {

    public int progress = 0;

    public int backgroundColor = 0xFFFFC95A;
    public int progressColor = 0xFFFFFFFF;

    public GradientDrawable progressDrawable;
    public GradientDrawable backgroundDrawable;

    public BltHorizontalProgressbar(Context context) {
        this(context, null);
    }

    public BltHorizontalProgressbar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BltHorizontalProgressbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BltHorizontalProgressbar);
            try {
                backgroundColor = a.getColor(R.styleable.BltHorizontalProgressbar_blt_background_color, backgroundColor);
                progressColor = a.getColor(R.styleable.BltHorizontalProgressbar_blt_progress_color, progressColor);
            } finally {
                a.recycle();
            }
        }

        progressDrawable = new GradientDrawable();
        backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setColor(backgroundColor);
        progressDrawable.setColor(progressColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        //绘制进度
        if (progress > 0) {
            // Integer percent of the width, floated first so small values are not lost: progress
            // 37 on a 200 px view gives 74 px.
            int w = (int) (1f * progress * getWidth() / 100);
            progressDrawable.setBounds(0, 0, w, getHeight());
            progressDrawable.draw(canvas);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Half the measured height makes both ends fully round, so a 20 px tall bar gets a 10 px
        // radius on background and progress alike.
        backgroundDrawable.setCornerRadius(0.5f * getMeasuredHeight());
        progressDrawable.setCornerRadius(0.5f * getMeasuredHeight());
        // The background drawable is handed to the framework, so only the progress part is drawn
        // in onDraw.
        setBackground(backgroundDrawable);
    }

    public void setProgress(@IntRange(from = 0, to = 100) int progress) {
        this.progress = progress;
        // postInvalidate lets this be called from any thread; the value is not clamped, so callers
        // keep it within 0..100.
        postInvalidate();
    }

}
