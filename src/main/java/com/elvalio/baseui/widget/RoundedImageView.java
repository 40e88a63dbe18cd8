package com.elvalio.baseui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.elvalio.baseui.R;

/**
 * 使用反向透明画法（DST_OUT），实现所需圆角效果
 */
@SuppressWarnings("unused")
public class RoundedImageView extends AppCompatImageView {
    public final static String TAG = "RoundedImageView";
    public final static boolean DEBUG = false;


    public static final String ATTR_RADIUS_TOP_LEFT = "radiusTopLeft";
    public static final String ATTR_RADIUS_TOP_RIGHT = "radiusTopRight";
    public static final String ATTR_RADIUS_BOTTOM_RIGHT = "radiusBottomRight";
    public static final String ATTR_RADIUS_BOTTOM_LEFT = "radiusBottomLeft";

    /**
     * Rounded corners come from erasing the outside of a round rect with DST_OUT inside an
     * offscreen layer. The path is rebuilt only when the size changes or a radius setter marks it
     * dirty.
     */
    public final Paint paint;
    public RectF layerBounds = new RectF();

    public boolean pathDirty = false;
    public final Path path;

    public int lastWidth = 0;
    public int lastHeight = 0;

    public int topLeftRadius;
    public int topRightRadius;
    public int bottomRightRadius;
    public int bottomLeftRadius;


    /********************************
     / Helper Methods
     /*******************************/

    /**
     * Debug logging hook; does nothing in this build.
     *
     * @param message Raw log message
     */
    public final void ignoreText(String message) {
    }

    /**
     * Create a quick Paint object with reusable settings that we can apply to our path.
     *
     * @return Generated Paint object
     */
    public final Paint createPaint() {
        // DST_OUT clears the destination wherever the path paints. Combined with the inverse fill,
        // that removes everything outside the rounded rect.
        PorterDuffXfermode pdMode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        paint.setXfermode(pdMode);
        return paint;
    }

    /**
     * Load our attribute values into our class variables.
     *
     * @param context Context of object
     * @param attrs   Incoming AttributeSet from the object
     */
    public final void loadAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView);
            topLeftRadius = typedArray.getDimensionPixelSize(R.styleable.RoundedImageView_android_topLeftRadius, 0);
            topRightRadius = typedArray.getDimensionPixelSize(R.styleable.RoundedImageView_android_topRightRadius, 0);
            bottomLeftRadius = typedArray.getDimensionPixelSize(R.styleable.RoundedImageView_android_bottomLeftRadius, 0);
            bottomRightRadius = typedArray.getDimensionPixelSize(R.styleable.RoundedImageView_android_bottomRightRadius, 0);
            // -1 marks that android:radius is unset. Any value of 0 or more overrides all four
            // per-corner radii, so 0 squares every corner.
            int radi = typedArray.getDimensionPixelSize(R.styleable.RoundedImageView_android_radius, -1);//使用 -1 作为默认值
            if (radi >= 0) {
                topLeftRadius = radi;
                topRightRadius = radi;
                bottomLeftRadius = radi;
                bottomRightRadius = radi;
            }
            typedArray.recycle();
        }
    }

    /**
     * Helper method that generates our custom rounded corner {@link Path} path using our corner
     * radius values and current view bounds.
     */
    public final void updatePath() {
        // This skips the rebuild when the size is unchanged and no radius setter ran since the
        // last build.
        if (getWidth() == lastWidth && getHeight() == lastHeight && !pathDirty)
            return;

        lastWidth = getWidth();
        lastHeight = getHeight();

        path.reset();
        // The rect is inset by padding, so the cut follows the content area, and padding pixels
        // fall outside it and get erased.
        RectF rect = new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        // addRoundRect takes x,y pairs clockwise from top-left, so each corner repeats one radius
        // for a circular arc.
        float[] radiis = {
                topLeftRadius, topLeftRadius
                , topRightRadius, topRightRadius
                , bottomRightRadius, bottomRightRadius
                , bottomLeftRadius, bottomLeftRadius
        };
        path.addRoundRect(rect, radiis, Path.Direction.CW);

        pathDirty = false;
    }


    /********************************
     / Public Methods
     /*******************************/

    /**
     * Returns bottom Left corner radius
     *
     * @return Bottom Left corner radius
     */
    public int getRadiusBottomLeft() {
        return bottomLeftRadius;
    }

    /**
     * Returns bottom right corner radius
     *
     * @return Bottom right corner radius
     */
    public int getRadiusBottomRight() {
        return bottomRightRadius;
    }

    /**
     * Returns top left corner radius
     *
     * @return Top left corner radius
     */
    public int getRadiusTopLeft() {
        return topLeftRadius;
    }

    /**
     * Returns top right corner radius.
     *
     * @return Top right corner radius
     */
    public int getRadiusTopRight() {
        return topRightRadius;
    }

    /**
     * Used to set Bottom Left corner radius
     *
     * @param value Bottom Left corner radius
     */
    public void setRadiusBottomLeft(int value) {
        this.bottomLeftRadius = value;
        // This only marks the path stale. The new radius shows at the next layout or draw, and no
        // invalidate is requested here.
        pathDirty = true;
    }

    /**
     * Used to set Bottom Right corner radius
     *
     * @param value Bottom Right corner radius
     */
    public void setRadiusBottomRight(int value) {
        this.bottomRightRadius = value;
        pathDirty = true;
    }

    /**
     * Used to set Top Left corner radius
     *
     * @param value Top Left corner radius
     */
    public void setRadiusTopLeft(int value) {
        this.topLeftRadius = value;
        pathDirty = true;
    }

    /**
     * Used to set Top Right corner radius
     *
     * @param value Top Right corner radius
     */
    public void setRadiusTopRight(int value) {
        this.topRightRadius = value;
        pathDirty = true;
    }


    /********************************
     / Constructors
     /*******************************/

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs);
        paint = createPaint();

        // Create our Path objects that will hold our rounded corners
        path = new Path();
        // Inverse fill makes the path cover the area outside the round rect, which is what DST_OUT
        // should erase.
        path.setFillType(Path.FillType.INVERSE_WINDING);

        // Initial build of our rounded corner path
        updatePath();

    }


    /********************************
     / Overridden Methods
     /*******************************/

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updatePath();
    }

    @Override
    public void onDraw(Canvas canvas) {
        int saveBoundsId = 0;
        // A layer is used only once a non-empty size is known. Without the layer, DST_OUT would
        // punch through to whatever lies beneath the view.
        if (lastHeight > 0 && lastWidth > 0) {
            layerBounds.set(0, 0, (float) getWidth(), (float) getHeight());
            saveBoundsId = canvas.saveLayer(layerBounds, null, Canvas.ALL_SAVE_FLAG);
        }

        super.onDraw(canvas);
        // updatePath runs after the image draws but before the path is used, so radius changes
        // made since layout apply in this frame.
        updatePath();
        if (lastHeight > 0 && lastWidth > 0) {
            canvas.drawPath(path, paint);
            // This restores the layer saved above, and the erase is composited back in the same
            // call.
            canvas.restoreToCount(saveBoundsId);
        }
    }

}
