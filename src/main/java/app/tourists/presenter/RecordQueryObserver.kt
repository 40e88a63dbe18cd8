package app.tourists.presenter

import android.app.Activity
import android.content.Context
import net.bravelin.LoadingObserver

/**
 * Passes the string result and the row position to the view; context must be an Activity.
 */
class RecordQueryObserver(
    private val presenter: TouristContactPresenter,
    private val position: Int,
    context: Context
) : LoadingObserver<String>(context as Activity) {

    override fun onData(data: String?) {
        super.onData(data)
        // A null result skips the view update with no further signal.
        data ?: return

        TouristContactPresenter.requireView(presenter).onClueDeleted(data, position)
    }

}
