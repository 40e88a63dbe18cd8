package app.tourists.presenter

import android.app.Activity
import android.content.Context
import net.bravelin.LoadingObserver

/**
 * Passes the string result to onClueTopSet; context must be an Activity.
 */
class RecordDeleteObserver(
    private val presenter: TouristContactPresenter,
    context: Context
) : LoadingObserver<String>(context as Activity) {

    override fun onData(data: String?) {
        super.onData(data)
        // A null result shows nothing.
        data ?: return

        TouristContactPresenter.requireView(presenter).onClueTopSet(data)
    }

}
