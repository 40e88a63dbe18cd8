package app.tourists.presenter

import android.app.Activity
import android.content.Context
import com.gardevik.base.entity.CommonResp
import com.gardevik.tourists.entity.ClueListEntity
import io.reactivex.disposables.Disposable
import net.bravelin.LoadingObserver

/**
 * Sends the nearby clue list to showClueList; context must be an Activity.
 */
class ClueDetailObserver(
    private val showLoading: Boolean,
    private val presenter: ClueListPresenter2,
    context: Context
) : LoadingObserver<ClueListEntity>(context as Activity) {

    override fun onData(data: ClueListEntity?) {
        super.onData(data)
        data ?: return

        ClueListPresenter2.requireView(presenter)?.showClueList(data)
    }

    override fun onSubscribe(d: Disposable) {
        // With showLoading false, the base loading UI is not started for this request.
        if (showLoading) {
            super.onSubscribe(d)
        }
    }

    /**
     * Only the base failure handling runs; the view is not told.
     */
    override fun onFailure(resp: CommonResp<ClueListEntity>?) {
        super.onFailure(resp)
    }

}
