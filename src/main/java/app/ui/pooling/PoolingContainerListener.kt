package app.ui.pooling

import androidx.annotation.UiThread

/**
 * A callback that is notified when the [android.view.View] it was registered on is released by
 * [releaseDescendants] or [releaseChildren].
 */
fun interface PoolingContainerListener {
    /**
     * Called in reverse order of registration, newest listener first.
     */
    @UiThread
    fun onRelease()
}
