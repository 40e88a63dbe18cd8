package tourists.views3

import app.refresh.Refreshable

/**
 * Receives image entries as a mutable list, so the view may change the list it is given.
 */
interface ContractPhotoView : Refreshable {

    fun showPhotos(images: MutableList<String>)
}
