package com.elvalio.baseui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * Centers text of one or two lines and left-aligns anything longer.
 */
class AlignFlexibleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Line count is read from the layout built by super.onMeasure, so it must come after that
        // call.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val lineCount = layout.lineCount
        if (lineCount <= 2) {
            // Gravity is only assigned when it differs, which avoids a redundant relayout request
            // on every measure.
            if (gravity != Gravity.CENTER) gravity = Gravity.CENTER
        } else {
            if (gravity != Gravity.START) gravity = Gravity.START
        }
    }

}
