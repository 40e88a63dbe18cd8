package app.user.view

import app.refresh.Refreshable

/**
 * The error message may be null; a successful hand-in of the share task has its own callback.
 */
interface SettingsView : Refreshable {
    fun showShareTaskError(message: String?)
    fun showShareTaskSubmitted()
}
