// Stand-in for Tencent SuperPlayer's PointSeekBar (com.tencent.liteav.demo.superplayer.ui.view, not
// served): the player's progress bar, here a plain SeekBar (max, progress, enabled).
package com.tencent.liteav.demo.superplayer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class PointSeekBar extends SeekBar {
    public PointSeekBar(Context context) {
        super(context);
    }

    public PointSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
