package com.gardevik.tourists.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A LinearLayout that always stays hidden, whatever visibility is requested.
 */
class InvisibleLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): LinearLayout(context, attrs) {

    /**
     * Hidden from construction, before any layout attribute could show it.
     */
    init {
        super.setVisibility(GONE)
    }

    /**
     * Every requested value is replaced with GONE, so callers can never make it visible.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(GONE)
    }
}
