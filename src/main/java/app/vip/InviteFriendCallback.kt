package app.vip

import android.app.Activity
import android.content.Context
import com.gardevik.base.entity.CommonResp
import com.gardevik.user.entity.InviteFriendEntity
import io.reactivex.disposables.Disposable
import net.bravelin.LoadingObserver

class InviteFriendCallback(
    private val showLoading: Boolean,
    private val presenter: InviteFriendPresenter,
    context: Context?
) : LoadingObserver<InviteFriendEntity>(context as Activity) {

    override fun onFailure(resp: CommonResp<InviteFriendEntity>?) {
        super.onFailure(resp)

        // Passes the server message, possibly null, on to the view.
        presenter.v.showInviteError(resp?.msg)
    }

    override fun onData(entity: InviteFriendEntity?) {
        super.onData(entity)

        if (entity != null) {
            presenter.v.showInviteFriends(entity)
        }
    }

    /**
     * Without showLoading the base loading dialog never opens, so background page loads stay
     * silent.
     */
    override fun onSubscribe(d: Disposable) {
        if (showLoading) {
            super.onSubscribe(d)
        }
    }
}
