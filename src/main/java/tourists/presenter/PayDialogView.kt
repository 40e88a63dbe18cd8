package tourists.presenter

import app.refresh.Refreshable

/**
 * Declares onRefresh and onDismiss in addition to Refreshable.
 */
interface PayDialogView : Refreshable {
  fun onRefresh()
  fun onDismiss()
}
