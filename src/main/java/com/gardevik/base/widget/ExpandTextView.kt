/*
 * A text view whose setOriginalText shows the given text unchanged, with no shortening or
 * expanding of its own.
 */
package com.gardevik.base.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Absent from the tree under any name; written from its callers (CustomersSquareAdapter's special
 * needs row): a text view given its full text through setOriginalText.
 */
class ExpandTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Setting null leaves the view showing no text.
     */
    fun setOriginalText(originalText: CharSequence?) {
        text = originalText
    }
}
