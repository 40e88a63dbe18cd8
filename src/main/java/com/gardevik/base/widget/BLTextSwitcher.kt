package com.gardevik.base.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextSwitcher
import com.noober.background.BackgroundFactory

class BLTextSwitcher(context: Context?, attrs: AttributeSet?) :
    TextSwitcher(context, attrs) {

    init {
        // Background attributes are applied only when the view is inflated with an attribute set.
        if (null != attrs){
            BackgroundFactory.setViewBackground(context, attrs, this)
        }
    }
}
