// Stand-in for Sobot's CaptureLayout (com.sobot.chat.camera, Sobot SDK; not served): the capture
// bar, holding the recording duration that the app sets by reflection.
package com.sobot.chat.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CaptureLayout extends FrameLayout {
    private int duration;

    public CaptureLayout(Context context) { super(context); }

    public CaptureLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setDuration(int duration) { this.duration = duration; }
}
