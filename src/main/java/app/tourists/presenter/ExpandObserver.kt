package app.tourists.presenter

import android.app.Activity
import android.content.Context
import com.gardevik.base.entity.CommonResp
import com.gardevik.tourists.entity.ExpandEntity
import io.reactivex.disposables.Disposable
import net.bravelin.LoadingObserver

/**
 * Delivers the expand result to the view; context must be an Activity or the cast throws
 * ClassCastException.
 */
class ExpandObserver(
    private val visible: Boolean,
    private val presenter: ExpandPresenter,
    context: Context
) : LoadingObserver<ExpandEntity>(context as Activity) {

    override fun onFailure(resp: CommonResp<ExpandEntity>?) {
        super.onFailure(resp)
        // On failure the view still receives a call, with null, so it can clear or reset its
        // expand state.
        ExpandPresenter.requireView(presenter)?.showExpand(null)
    }

    override fun onData(entity: ExpandEntity?) {
        super.onData(entity)
        // A null body is ignored here, unlike failure, which passes null to the view.
        entity ?: return
        ExpandPresenter.requireView(presenter)?.showExpand(entity)
    }

    override fun onSubscribe(d: Disposable) {
        // Skipping super leaves the base loading UI hidden when visible is false.
        if (visible) {
            super.onSubscribe(d)
        }
    }
}
