package app.zoom.gesture;

import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.gardevik.base.widget.zoomableimageview.ZoomableDraweeView;

/**
 * Double-tap handler: a tap toggles between min and max scale, while tap-and-drag zooms
 * continuously.
 */
public class ZoomDoubleTapListener extends GestureDetector.SimpleOnGestureListener {
  public static final int ZOOM_ANIMATION_DURATION = 300;
  /**
   * Movement in pixels beyond which a double-tap turns into a drag zoom.
   */
  public static final int DRAG_SLOP = 20;

  public final ZoomableDraweeView mDraweeView;
  public final PointF mDownPoint = new PointF();
  public final PointF mContentPoint = new PointF();
  public float mStartScale = 1.0f;
  public boolean mIsZooming = false;

  public ZoomDoubleTapListener(ZoomableDraweeView draweeView) {
    mDraweeView = draweeView;
  }

  @Override
  public boolean onDoubleTapEvent(MotionEvent event) {
    ZoomableController c = (ZoomableController) mDraweeView.getZoomableController();
    PointF viewPoint = new PointF(event.getX(), event.getY());
    PointF contentPoint = c.mapViewToImage(viewPoint);
    // Down records the anchor point and starting scale that every later move and up reuse.
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        mDownPoint.set(viewPoint);
        mContentPoint.set(contentPoint);
        mStartScale = c.getScale();
        break;
      case MotionEvent.ACTION_UP:
        if (mIsZooming) {
          c.zoomWithDragPoints(calculateScale(viewPoint), mContentPoint, mDownPoint);
        } else {
          float maxScale = c.getMaxScale();
          float minScale = c.getMinScale();
          float currentScale = c.getScale();
          // Below the midpoint zooms to max, otherwise to min; for min 1 and max 3 the midpoint is
          // 2.
          float centerScale = (maxScale + minScale) / 2f;
          if (currentScale < centerScale) {
            c.zoomToPoint(maxScale, contentPoint, viewPoint, 7, ZOOM_ANIMATION_DURATION, null);
          }else {
            c.zoomToPoint(minScale, contentPoint, viewPoint, 7, ZOOM_ANIMATION_DURATION, null);
          }
        }
        // Reset so the next double-tap starts as a plain tap until it leaves the slop.
        mIsZooming = false;
        break;
      case MotionEvent.ACTION_MOVE:
        // Once zooming starts it continues even if the finger returns inside the slop.
        if (mIsZooming || inDragSlop(viewPoint)) {
          mIsZooming = true;
          c.zoomWithDragPoints(calculateScale(viewPoint), mContentPoint, mDownPoint);
        }
        break;
    }
    return true;
  }

  // Dragging down zooms in, dragging up zooms out, relative to the scale at the first tap.
  public final float calculateScale(PointF viewPoint) {
    // Each pixel dragged changes scale by 0.1%: 200 px down from scale 1 gives 1.2, 200 px up
    // gives about 0.83.
    float dy = viewPoint.y - mDownPoint.y;
    float scale = 1.0f + Math.abs(dy) * 0.001f;
    return (dy < 0)
        ? mStartScale / scale
        : mStartScale * scale;
  }

  public final boolean inDragSlop(PointF viewPoint) {
    return (Math.hypot(viewPoint.x - mDownPoint.x, viewPoint.y - mDownPoint.y) > DRAG_SLOP);
  }

}
