package com.gardevik.homemodule.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.gardevik.homemodule.R;

/**
 * Image view that clips its drawing to a path with its own radius per corner.
 */
public class RoundedImageView extends AppCompatImageView {


    public static final int NO_RADIUS = 0;

    public int leftTopRadius;
    public int rightTopRadius;
    public int rightBottomRadius;
    public int leftBottomRadius;

    public Path path = new Path();
    public RoundedImageView(Context context) {
        super(context);

        init(context, null);
    }
    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs){

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView);
        // The general radius applies only when no single corner radius is set; setting any one
        // corner means the unset ones stay square.
        int defaultRadius = a.getDimensionPixelSize(R.styleable.RoundedImageView_radius,NO_RADIUS);
        leftTopRadius = a.getDimensionPixelSize(R.styleable.RoundedImageView_left_top_radius,NO_RADIUS);
        rightTopRadius = a.getDimensionPixelSize(R.styleable.RoundedImageView_right_top_radius,NO_RADIUS);
        leftBottomRadius = a.getDimensionPixelSize(R.styleable.RoundedImageView_left_bottom_radius,NO_RADIUS);
        rightBottomRadius = a.getDimensionPixelSize(R.styleable.RoundedImageView_right_bottom_radius,NO_RADIUS);

        if(defaultRadius != NO_RADIUS && (leftTopRadius == NO_RADIUS && leftBottomRadius == NO_RADIUS
                && rightTopRadius == NO_RADIUS && rightBottomRadius == NO_RADIUS)){
            leftTopRadius = defaultRadius;
            leftBottomRadius = defaultRadius;
            rightTopRadius = defaultRadius;
            rightBottomRadius = defaultRadius;
        }
        a.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();

        int leftOffset = Math.max(leftTopRadius, leftBottomRadius);
        int rightOffset = Math.max(rightTopRadius, rightBottomRadius);

        int topOffset = Math.max(leftTopRadius, rightTopRadius);
        int bottomOffset = Math.max(leftBottomRadius,rightBottomRadius);
        // When the corners would overlap, for example radii of 30 and 30 on a 50px wide view, the
        // image is drawn without clipping.
        if(w < leftOffset+rightOffset || h <= topOffset + bottomOffset){
            super.onDraw(canvas);
            return;
        }
        path.reset();
        // Corners are quadratic curves with the view corner as control point, which gives a
        // close-to-round edge rather than an exact arc.
        path.moveTo(leftTopRadius, 0);
        path.lineTo(w - rightTopRadius, 0);
        path.quadTo(w, 0, w, rightTopRadius);

        path.lineTo(w, h-rightBottomRadius);
        path.quadTo(w, h, w - rightBottomRadius, h);

        path.lineTo(leftBottomRadius, h);
        path.quadTo(0, h, 0,h - leftBottomRadius);

        path.lineTo(0, leftTopRadius);
        path.quadTo(0, 0, leftTopRadius, 0);

        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
