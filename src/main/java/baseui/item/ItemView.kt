package baseui.item

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.elvalio.baseui.R
import app.density.dp

/**
 * T is the concrete view the subclass builds. The view starts as null until a caller assigns it.
 */
abstract class ItemView<T : View> {
    var view: T? = null

    /**
     * The parent view supplies only the context for the new view.
     */
    abstract fun createView(parentView: View): T?

    fun requireView(): T {
        // Throws NullPointerException if view was never assigned.
        return view!!
    }

    open fun createDefaultLayoutParams(): ConstraintLayout.LayoutParams {
        return createLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * The item is anchored between tvItemContent and ivArrowRight, so both ids must exist in the
     * parent ConstraintLayout.
     */
    fun createLayoutParams(width: Int, height: Int): ConstraintLayout.LayoutParams {
        return ConstraintLayout.LayoutParams(width, height).apply {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            endToStart = R.id.ivArrowRight
            startToEnd = R.id.tvItemContent
            // Non-stretched items keep their own width and sit at the end
            if (width != ConstraintLayout.LayoutParams.MATCH_CONSTRAINT) {
                // A bias of 1 pushes the item to the end of the span. constrainedWidth keeps long
                // content from overflowing past the anchors.
                horizontalBias = 1f
                constrainedWidth = true
            }
            // When ivArrowRight is gone, the end gap widens to 15 instead of 10.
            goneEndMargin = 15.dp().toInt()
            marginStart = 10.dp().toInt()
            marginEnd = 10.dp().toInt()
        }
    }
}
