package app.tourists.presenter

import android.app.Activity
import android.content.Context
import net.bravelin.LoadingObserver
import java.util.HashMap

/**
 * After a successful robClue it returns the caller's paramsToIm to the view.
 */
class ClueParamsObserver(
    private val presenter: ClueListPresenter2,
    private val paramsToIm: HashMap<String, String>,
    context: Context
) : LoadingObserver<String>(context as Activity) {

    override fun onData(data: String?) {
        super.onData(data)
        // A null result skips the view update.
        data ?: return

        ClueListPresenter2.requireView(presenter)?.onClueRobbed(paramsToIm)
    }

}
