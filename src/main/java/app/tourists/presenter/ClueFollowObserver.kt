package app.tourists.presenter

import android.app.Activity
import android.content.Context
import com.gardevik.base.entity.CommonResp
import com.gardevik.tourists.entity.ClueListEntity
import io.reactivex.disposables.Disposable
import net.bravelin.LoadingObserver

/**
 * Sends the rob clue list to showRobClueList; context must be an Activity.
 */
class ClueFollowObserver(
    private val showLoading: Boolean,
    private val presenter: ClueListPresenter2,
    context: Context
) : LoadingObserver<ClueListEntity>(context as Activity) {

    override fun onData(data: ClueListEntity?) {
        super.onData(data)
        data ?: return

        ClueListPresenter2.requireView(presenter)?.showRobClueList(data)
    }

    override fun onSubscribe(d: Disposable) {
        // With showLoading false, the base loading UI is skipped.
        if (showLoading) {
            super.onSubscribe(d)
        }
    }

    /**
     * Only the base failure handling runs; the view gets no call.
     */
    override fun onFailure(resp: CommonResp<ClueListEntity>?) {
        super.onFailure(resp)
    }

}
