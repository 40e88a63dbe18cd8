package com.gardevik.user.view.CircleTextView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that strokes a circle around its text, using its own Paint for the circle and the
 * TextView's text paint for the text.
 */
public class CircleTextView extends AppCompatTextView {

    public Paint paint;

    public int color = Color.BLACK;
    public float strokeWidth = 2f;

    public CircleTextView(Context context) {
        super(context);
        initPaint();
    }

    /**
     * Called from every constructor; changing color or strokeWidth later has no effect until this
     * runs again.
     */
    public final void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setColor(color);

        paint.setStyle(Paint.Style.STROKE);

        paint.setStrokeWidth(strokeWidth);

    }

    @Override
    public void onDraw(Canvas canvas) {
        int width = getWidth();

        int height = getHeight();

        // Uses the larger side, so on a non-square view the circle overflows the shorter side and
        // gets clipped.
        int radius =  Math.max(width, height) / 2;

        /**
         * 画圆
         */
        canvas.drawCircle(width / 2, height / 2, radius, paint);

        Rect rect = new Rect();

        // Measures with the TextView's text paint, so the view's text size and colour apply.
        Paint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.getTextBounds(getText().toString(), 0, getText().length(), rect);

        // -(descent + ascent) / 2 puts the text's vertical middle at height / 2; with
        // ascent -20 and descent 5 this is 7.5.
        float baseline = -(textPaint.descent() + textPaint.ascent()) / 2;

        /**
         * 画文字
         */
        canvas.drawText(getText().toString(), width / 2 - rect.width() / 2, height / 2 + baseline, textPaint);
    }

    public CircleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }


    public CircleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }
}
