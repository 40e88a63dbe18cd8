// Stand-in for BackgroundLibrary (com.noober.background, not served): a AppCompatCheckBox that draws the
// background its bl_ XML attributes describe.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.noober.background.BackgroundFactory;

public class BLCheckBox extends AppCompatCheckBox {
    public BLCheckBox(Context context) {
        super(context);
    }

    public BLCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        BackgroundFactory.setViewBackground(context, attrs, this);
    }

    public BLCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        BackgroundFactory.setViewBackground(context, attrs, this);
    }
}
