package app.ui.pooling

/**
 * A holder for a list of [PoolingContainerListener]s registered on one view.
 */
class PoolingContainerListenerHolder {
    /**
     * Exposed as a plain field to Java callers. Duplicates are allowed.
     */
    @JvmField
    val list = ArrayList<PoolingContainerListener>()

    /**
     * Adds a listener whose [PoolingContainerListener.onRelease] method will be called
     * on release.
     *
     * @param listener The listener to be added.
     */
    fun addListener(listener: PoolingContainerListener) {
        // A listener added twice is stored twice and called twice per release.
        list.add(listener)
    }

    /**
     * Calls [PoolingContainerListener.onRelease] for all the listeners being held.
     */
    fun dispatchRelease() {
        // Walks from the end, so a listener that removes itself does not cause another to be skipped.
        for (i in list.lastIndex downTo 0) {
            list[i].onRelease()
        }
    }

    /**
     * Removes a listener from the list of listeners.
     *
     * @param listener The listener to be removed.
     */
    fun removeListener(listener: PoolingContainerListener) {
        // Only the first equal entry is removed, so a listener added twice needs two removals.
        list.remove(listener)
    }
}
