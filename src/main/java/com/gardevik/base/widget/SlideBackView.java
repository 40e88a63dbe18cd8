package com.gardevik.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Edge bulge with a back arrow that grows as offset increases; its alpha follows offset.
 */
public class SlideBackView extends View {

    public static float SWIPE_DISTANCE = 260f;
    public static float ARROW_SIZE = 40f;

    public String TAG = "SlideBackView";
    public final int shadowColor = 0xb3000000;
    public Paint curvePaint;
    public Paint arrowPaint;
    public float maxHeight = 0;
    public Path arrowPath;
    public Path curvePath;
    public float offset = 0;
    public int screenWidth ;

    public SlideBackView(Context context) {
        this(context, null);
    }

    public SlideBackView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideBackView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setOffset(float offset) {
        this.offset = offset;
        invalidate();
    }

    public final void init() {
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The curve is always 260dp tall, drawn from the top of the view.
        maxHeight = dpToPx(260f);
        curvePath = new Path();
        arrowPath = new Path();
        curvePaint = new Paint();
        curvePaint.setAntiAlias(true);
        curvePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        curvePaint.setColor(shadowColor);
        curvePaint.setStrokeWidth(1);

        arrowPaint = new Paint();
        arrowPaint.setAntiAlias(true);
        arrowPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        arrowPaint.setColor(Color.WHITE);
        arrowPaint.setStrokeWidth(8);

        setAlpha(0);
    }

    /**
     *         /
     *        /.
     *       / ::
     * -----/  ::__________
     *     /  ::
     *    /.
     * / ::
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        curvePath.reset();
        curvePath.moveTo(0, 0);
        // The bulge peaks at the middle of maxHeight; the third quadTo brings it back to x = 0.
        curvePath.quadTo(0, maxHeight / 4, offset / 3, 3 * maxHeight / 8);
        curvePath.quadTo(5 * offset / 8, maxHeight / 2, offset / 3, 5 * maxHeight / 8);
        curvePath.quadTo(0, 6 * maxHeight / 8, 0, maxHeight);
        canvas.drawPath(curvePath, curvePaint);

        arrowPath.reset();
        // screenWidth/3/2 uses integer division, so offset equal to one sixth of the screen width
        // gives full size and full alpha.
        arrowPath.moveTo(offset / 6 + dpToPx(5) * (offset / (screenWidth/3/2)), 15 * maxHeight / 32);
        // The 16.1 and 15.9 values make the two strokes overlap slightly so the arrow tip shows no
        // gap.
        arrowPath.lineTo(offset / 6, 16.1f * maxHeight / 32);
        arrowPath.moveTo(offset / 6, 15.9f * maxHeight / 32);
        arrowPath.lineTo(offset / 6 + dpToPx(5) * (offset / (screenWidth/3/2)), 17 * maxHeight / 32);
        canvas.drawPath(arrowPath, arrowPaint);

        // Alpha is set during drawing; values above 1 are clamped by the view. Since init sets
        // alpha to 0, the view stays invisible until setOffset is called.
        setAlpha(offset / (screenWidth/3/2));
    }

    public float dpToPx(float dp) {
        DisplayMetrics r = this.getResources().getDisplayMetrics();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r);
        // Adds 0.5 for rounding, but the result stays a float and is not truncated.
        return (px + 0.5f);
    }
}
