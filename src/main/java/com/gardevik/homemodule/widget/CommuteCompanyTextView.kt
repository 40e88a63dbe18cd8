package com.gardevik.homemodule.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The commute screen's company address: the text child of CommuteCompanyLayout, which places its
 * expand icon after the widest line.
 */
class CommuteCompanyTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr)
