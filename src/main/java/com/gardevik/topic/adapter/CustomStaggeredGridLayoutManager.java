package com.gardevik.topic.adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 自定义瀑布流布局管理器
 */
public class CustomStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
    public CustomStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        // With predictive animations off, RecyclerView skips the pre-layout pass for item
        // animations.
        return false;
    }

    public CustomStaggeredGridLayoutManager(Context c, AttributeSet attrs, int spanCount, int orientation) {
        super(c, attrs, spanCount, orientation);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // An IndexOutOfBoundsException from layout is printed and swallowed instead of ending
            // the app, and that pass may stop partway.
            super.onLayoutChildren(recycler, state);
        }catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
