package com.elvalio.baseui.widget.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.elvalio.baseui.R
import app.density.dp

open class DividerItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Resolved on first use, so the divider id must already be inflated into this layout before
     * dividerStyle is set.
     */
    private val viewDivider by lazy {
        findViewById<View>(R.id.viewDivider)
    }

    annotation class DividerStyle

    companion object {
        const val STYLE_HIDDEN = 0
        const val STYLE_FULL_WIDTH = 1
        const val STYLE_INDENT_START = 2
        const val STYLE_INDENT_BOTH = 3
    }

    @DividerStyle
    var dividerStyle: Int = STYLE_INDENT_START
        set(@DividerStyle value) {
            // Setting the value already held does nothing, so the divider's visibility and margins
            // are only touched on a real change; the initial STYLE_INDENT_START is assumed to
            // match the inflated layout.
            if (value == field) return
            field = value
            when (value) {
                STYLE_HIDDEN -> viewDivider.visibility = View.GONE
                // Values outside the four constants match no branch and are stored without
                // changing the divider.
                STYLE_FULL_WIDTH -> viewDivider.apply {
                    visibility = View.VISIBLE
                    updateLayoutParams<ConstraintLayout.LayoutParams> {
                        marginStart = 0
                    }
                }

                STYLE_INDENT_START -> viewDivider.apply {
                    visibility = View.VISIBLE
                    updateLayoutParams<ConstraintLayout.LayoutParams> {
                        marginStart = 15.dp().toInt()
                    }
                }

                // Only this style sets marginEnd; switching back to another style leaves that end
                // margin as it was.
                STYLE_INDENT_BOTH -> viewDivider.apply {
                    visibility = View.VISIBLE
                    updateLayoutParams<ConstraintLayout.LayoutParams> {
                        marginStart = 15.dp().toInt()
                        marginEnd = 15.dp().toInt()
                    }
                }
            }
        }
}
