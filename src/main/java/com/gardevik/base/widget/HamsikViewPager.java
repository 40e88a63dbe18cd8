package com.gardevik.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class HamsikViewPager extends ViewPager {

    public int lastTouchX;

    public HamsikViewPager(Context context) {
        super(context);
    }

    public HamsikViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // The parent's result is computed first so the pager keeps its own paging state for this
        // event.
        boolean ret = super.onInterceptTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastTouchX = (int) ev.getX();
        } else {
            //滑动多一点,防抖
            if (Math.abs(ev.getX()-lastTouchX)>4) {
                ret = true;
            } else {
                // lastTouchX only follows small movements, so slow drift is re-based and does not
                // add up.
                lastTouchX = (int) ev.getX();
            }
        }
        return ret;
    }
}
