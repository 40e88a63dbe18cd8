// Stand-in for Android-PickerView's WheelView (com.contrarywind.view, not served): a wheel that draws
// its adapter's items around the current one, turns with a drag, settles on the nearest item (or on
// the tapped one) and tells the item-selected listener.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final float itemHeight;
    private final float touchSlop;
    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private int currentItem;
    private float offset;
    private float downY;
    private float lastY;
    private boolean dragged;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        itemHeight = textSize * 2.4f;
        touchSlop = textSize / 2;
        centerPaint.setTextSize(textSize);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(Color.parseColor("#2A2A2A"));
        outerPaint.setTextSize(textSize * 0.9f);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setColor(Color.parseColor("#A8A8A8"));
        linePaint.setColor(Color.parseColor("#D5D5D5"));
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(currentItem);
        requestLayout();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    /** Moves the wheel to index (kept within the items) without telling the listener. */
    public void setCurrentItem(int index) {
        int count = itemsCount();
        currentItem = count == 0 ? 0 : Math.max(0, Math.min(index, count - 1));
        offset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    private int itemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (itemHeight * VISIBLE_ITEMS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float cx = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        int count = itemsCount();
        int reach = VISIBLE_ITEMS / 2 + 1;
        for (int i = currentItem - reach; i <= currentItem + reach; i++) {
            if (i < 0 || i >= count) continue;
            float y = centerY + (i - currentItem) * itemHeight + offset;
            Paint paint = Math.abs(y - centerY) < itemHeight / 2 ? centerPaint : outerPaint;
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(String.valueOf(adapter.getItem(i)), cx, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (itemsCount() == 0) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                dragged = false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - downY) > touchSlop) dragged = true;
                float maxOffset = currentItem * itemHeight;
                // The wheel stops at the first and last item because this stub has no cyclic mode,
                // which the library's WheelView offers through setCyclic.
                float minOffset = -(itemsCount() - 1 - currentItem) * itemHeight;
                offset = Math.max(minOffset, Math.min(maxOffset, offset + event.getY() - lastY));
                lastY = event.getY();
                invalidate();
                return true;
            // On release the wheel snaps at once with no fling, whereas the library's WheelView
            // keeps scrolling with inertia after a fast swipe.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int target = dragged ? currentItem - Math.round(offset / itemHeight) : currentItem;
                if (!dragged && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    target += Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                }
                select(target);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void select(int index) {
        int before = currentItem;
        setCurrentItem(index);
        if (currentItem != before && onItemSelectedListener != null) {
            // The listener is called at once, inside the touch handling, whereas the library's
            // WheelView posts this call with a short delay once scrolling stops.
            onItemSelectedListener.onItemSelected(currentItem);
        }
    }
}
