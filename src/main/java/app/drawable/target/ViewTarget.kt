package app.drawable.target

import android.view.View

/**
 * A DrawableTarget bound to one view, so image load callbacks know which view to update.
 */
interface ViewTarget<T : View> : DrawableTarget {
    /**
     * Exposed as the concrete view type T, so implementations can use view-specific API without
     * casting.
     */
    val view: T
}
