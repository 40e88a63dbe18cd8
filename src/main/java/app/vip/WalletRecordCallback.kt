package app.vip

import android.app.Activity
import android.content.Context
import com.gardevik.base.entity.CommonResp
import com.gardevik.user.entity.WalletRecordEntity
import io.reactivex.disposables.Disposable
import net.bravelin.LoadingObserver

class WalletRecordCallback(
    private val showLoading: Boolean,
    private val presenter: WalletRecordPresenter,
    context: Context?
) : LoadingObserver<WalletRecordEntity>(context as Activity) {

    override fun onFailure(resp: CommonResp<WalletRecordEntity>?) {
        super.onFailure(resp)

        // The view receives the server message, which may be null, so it can show the failure.
        presenter.v.showWalletMessage(resp?.msg)
    }

    override fun onData(entity: WalletRecordEntity?) {
        super.onData(entity)

        // A successful response with no body leaves the view unchanged.
        if (entity != null) {
            presenter.v.showWalletRecord(entity)
        }
    }

    /**
     * Skipping the super call when showLoading is false suppresses the loading dialog, useful for
     * silent refreshes and paging.
     */
    override fun onSubscribe(d: Disposable) {
        if (showLoading) {
            super.onSubscribe(d)
        }
    }

}
