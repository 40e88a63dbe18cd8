// Stand-in for Sobot's StCameraView (com.sobot.chat.camera, Sobot SDK; not served): a plain view type.
package com.sobot.chat.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class StCameraView extends FrameLayout {
    public StCameraView(Context context) { super(context); }

    public StCameraView(Context context, AttributeSet attrs) { super(context, attrs); }
}
