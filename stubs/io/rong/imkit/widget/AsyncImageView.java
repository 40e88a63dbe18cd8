// Stand-in for Rong IM 2.x (RongCloud IMKit/IMLib; not served): AsyncImageView, the portrait view of a conversation row.
package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * This view loads nothing from a Uri, unlike IMKit's AsyncImageView.
 */
public class AsyncImageView extends ImageView {
    public AsyncImageView(Context context) { super(context); }

    public AsyncImageView(Context context, AttributeSet attrs) { super(context, attrs); }
}
