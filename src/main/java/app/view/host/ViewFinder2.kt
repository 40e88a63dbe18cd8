package app.view.host

import android.view.View

/**
 * The lookup may return null when no view carries the id.
 */
interface ViewFinder2 {

    fun <V : View> findViewById(id: Int): V?

}
