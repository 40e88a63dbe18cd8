package app.listeners

/**
 * Receives the new checked state each time a toggle changes.
 */
interface ToggleListener {
    fun onToggle(checked: Boolean)
}
