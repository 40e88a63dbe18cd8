// Stand-in for Rong IM 2.x (RongCloud IMKit/IMLib; not served): RongExtension, the input bar under a conversation that holds the plugins.
package io.rong.imkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RongExtension extends LinearLayout {
    public RongExtension(Context context) { super(context); }

    public RongExtension(Context context, AttributeSet attrs) { super(context, attrs); }
}
