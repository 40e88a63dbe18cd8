// Stand-in for Rong IM 2.x (RongCloud IMKit/IMLib; not served): ProviderContainerView, the frame a message template's view goes into.
package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ProviderContainerView extends FrameLayout {
    public ProviderContainerView(Context context) { super(context); }

    public ProviderContainerView(Context context, AttributeSet attrs) { super(context, attrs); }
}
