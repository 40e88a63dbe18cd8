package app.zoom.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Passes every gesture callback to a replaceable delegate, so the detector's listener can be
 * swapped without recreating it.
 */
public class ForwardingGestureListener extends GestureDetector.SimpleOnGestureListener {

  /**
   * The default delegate consumes nothing and returns false from every callback.
   */
  public GestureDetector.SimpleOnGestureListener mDelegate = new GestureDetector.SimpleOnGestureListener();

  /**
   * A null delegate makes every forwarded callback throw NullPointerException.
   */
  public void setDelegate(GestureDetector.SimpleOnGestureListener delegate) {
    mDelegate = delegate;
  }

  @Override
  public boolean onDoubleTap(MotionEvent e) {
    return mDelegate.onDoubleTap(e);
  }

  @Override
  public boolean onDoubleTapEvent(MotionEvent e) {
    return mDelegate.onDoubleTapEvent(e);
  }

  @Override
  public boolean onDown(MotionEvent e) {
    return mDelegate.onDown(e);
  }

  @Override
  public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
    return mDelegate.onFling(e1, e2, velocityX, velocityY);
  }

  @Override
  public void onLongPress(MotionEvent e) {
    mDelegate.onLongPress(e);
  }

  @Override
  public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    return mDelegate.onScroll(e1, e2, distanceX, distanceY);
  }

  @Override
  public void onShowPress(MotionEvent e) {
    mDelegate.onShowPress(e);
  }

  @Override
  public boolean onSingleTapConfirmed(MotionEvent e) {
    return mDelegate.onSingleTapConfirmed(e);
  }

  @Override
  public boolean onSingleTapUp(MotionEvent e) {
    return mDelegate.onSingleTapUp(e);
  }
}
