package com.gardevik.base.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.gardevik.base.R;

/**
 * Draws one vertical dashed line along the view's left edge, with height taken from the last size
 * change.
 */
public class DottedView extends View {

    public PathEffect dashEffect;
    public Paint dashPaint;
    public Paint paint;

    public int viewWidth;
    public int viewHeight;

    public DottedView(Context context) {
        this(context, null);
    }

    public DottedView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DottedView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dashPaint = new Paint();
        dashPaint.setAntiAlias(true);
        int dashShaderColor = ContextCompat.getColor(context, R.color.color_f7323f);
        dashPaint.setColor(dashShaderColor);
        dashPaint.setStyle(Paint.Style.STROKE);
        // The stroke is centred on x=0, so only half of its 2px width falls inside the view.
        dashPaint.setStrokeWidth(2);

        //draw a line dahsWidth length, than blankWidth, dashHeight length, blankHeight
        dashEffect = new DashPathEffect(new float[]{8f, 8f, 8f, 8f}, 1f);
        dashPaint.setPathEffect(dashEffect);

        paint = new Paint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // viewHeight is 0 until the first onSizeChanged, so nothing visible is drawn before
        // layout.
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(0, viewHeight);
        canvas.drawPath(path, dashPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;
    }

    /**
     * Takes a color resource id, not a color int.
     */
    public void setColor(@ColorRes int color) {
        dashPaint.setColor(ContextCompat.getColor(getContext(), color));
        invalidate();
    }
}
