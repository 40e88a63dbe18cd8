package app.tourists.presenter

import android.app.Activity
import android.content.Context
import net.bravelin.LoadingObserver

/**
 * Shows the string result of the remark request as a toast; context must be an Activity.
 */
class RemarkObserver(
    private val presenter: TouristContactPresenter,
    context: Context
) : LoadingObserver<String>(context as Activity) {

    override fun onData(data: String?) {
        super.onData(data)
        // No toast is shown when the result is null.
        data ?: return

        TouristContactPresenter.requireView(presenter).showToast(data)
    }

}
