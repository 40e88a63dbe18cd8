package tourists.views3

import app.refresh.Refreshable

/**
 * Status view. A null message may arrive, and the loading hide step is a separate call.
 */
interface ClueStatusView: Refreshable {
    fun showClueMessage(message: String?)
    fun hideClueLoading()
}
