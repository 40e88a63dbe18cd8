/*
 * Wraps a FrameLayout whose public event flag decides whether touches reach its children. While
 * the flag is true, interception defers to FrameLayout; once it is false, every touch stops at
 * this layout.
 */
package com.gardevik.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class NoSwipeBackLayout extends FrameLayout {

    /**
     * Starts true, so a new layout behaves like a plain FrameLayout until setEvent(false) is
     * called.
     */
    public boolean event = true;

    public NoSwipeBackLayout(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (this.event) {
            return super.onInterceptTouchEvent(event);
        } else {
            // Events disabled: swallow every touch so children never receive it
            return true;
        }
    }

    public NoSwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoSwipeBackLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean getEvent() {
        return event;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Delegates unchanged, so the layout adds no touch handling of its own.
        return super.onTouchEvent(event);
    }

    public void setEvent(boolean event) {
        this.event = event;
    }

}
