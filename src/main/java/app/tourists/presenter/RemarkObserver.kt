package app.tourists.presenter

import android.app.Activity
import android.content.Context
import net.bravelin.LoadingObserver

/**
 * Hands the string result of the remark request to onRemarkEdited; context must be an Activity.
 */
class RemarkObserver(
    private val presenter: TouristContactPresenter,
    context: Context
) : LoadingObserver<String>(context as Activity) {

    override fun onData(data: String?) {
        super.onData(data)
        // Nothing reaches the view when the result is null.
        data ?: return

        TouristContactPresenter.requireView(presenter).onRemarkEdited(data)
    }

}
