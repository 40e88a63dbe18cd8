package app.listeners

/**
 * Receives the parent fragment's new visibility each time it changes.
 */
interface ToggleListener {
    fun onParentVisibilityChanged(isVisible: Boolean)
}
