package tourists.presenter

import app.refresh.Refreshable

/**
 * Told when the city list is ready or its download failed, in addition to Refreshable.
 */
interface PayDialogView : Refreshable {
  fun onCityListReady()
  fun onCityListDownloadFailed()
}
