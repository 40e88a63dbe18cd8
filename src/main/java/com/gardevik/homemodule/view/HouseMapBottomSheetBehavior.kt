/*
 * Extends material's BottomSheetBehavior only to clamp the expanded offset and to give callers a
 * from() lookup typed to this class. Both constructors pass straight to the parent, and the second
 * is the one used when the behaviour is named in layout XML.
 */
package com.gardevik.homemodule.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The bottom-sheet behaviour of the map search's house list (HouseMapSearchHouseListDialog);
 * HouseMapTitleBarBehavior follows the sheet it is set on.
 */
class HouseMapBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * The list dialog asks for a negative offset (its header sliding under the title bar);
     * material's sheet refuses one, so it stops at its parent's top.
     */
    override fun setExpandedOffset(offset: Int) = super.setExpandedOffset(maxOf(offset, 0))

    /**
     * Lets listeners be written against this class's name; it adds nothing to the parent callback.
     */
    abstract class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback()

    companion object {
        /** The behaviour set on [view]'s layout parameters. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <V : View> from(view: V): HouseMapBottomSheetBehavior<V> {
            val behavior = (view.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior
            // Throws IllegalArgumentException when the view has no CoordinatorLayout params or
            // carries another behaviour, so call it only on the sheet itself.
            require(behavior is HouseMapBottomSheetBehavior<*>) { "The view is not associated with HouseMapBottomSheetBehavior" }
            return behavior as HouseMapBottomSheetBehavior<V>
        }
    }
}
