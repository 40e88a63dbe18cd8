/*
 * Measures a tag view before layout, so its width is known ahead of placing it.
 */
package app.util2

import android.view.View

/** Sizes of the house tag views that a row lays out by hand. */
object TagViewUtils {

    /** The width [view] takes when it is laid out at its own size. */
    @JvmStatic
    fun measureWidth(view: View): Int {
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        // UNSPECIFIED lets the view pick its own width, padding included, with no limit from any
        // parent.
        view.measure(unspecified, unspecified)
        return view.measuredWidth
    }
}
