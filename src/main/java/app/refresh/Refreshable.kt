package app.refresh

/**
 * Contract for anything that can reload its content on demand.
 */
interface Refreshable {
    fun refresh()
}
