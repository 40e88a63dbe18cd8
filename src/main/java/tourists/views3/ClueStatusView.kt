package tourists.views3

import app.refresh.Refreshable

/**
 * Status view. A null message may arrive; onLandlordSignUploaded follows a successful upload.
 */
interface ClueStatusView: Refreshable {
    fun showClueMessage(message: String?)
    fun onLandlordSignUploaded()
}
