package app.user.view

import app.refresh.Refreshable

/**
 * Messages may be null, and the empty state is shown through a separate callback rather than a
 * null message.
 */
interface SettingsView : Refreshable {
    fun showSettingsMessage(message: String?)
    fun showEmptyState()
}
