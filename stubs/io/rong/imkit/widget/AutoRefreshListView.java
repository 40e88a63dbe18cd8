// Stand-in for Rong IM 2.x (RongCloud IMKit/IMLib; not served): AutoRefreshListView, the list of a conversation's messages. Its
// header is the indicator shown while earlier messages load; the stand-in shows all of a conversation's messages on this device
// at once, so the indicator stays hidden.
package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

public class AutoRefreshListView extends ListView {
    public AutoRefreshListView(Context context) { this(context, null); }

    public AutoRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        FrameLayout header = new FrameLayout(context);
        ProgressBar loading = new ProgressBar(context);
        loading.setVisibility(GONE);
        header.addView(loading, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addHeaderView(header, null, false);
    }
}
