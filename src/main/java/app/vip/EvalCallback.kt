package app.vip

import android.app.Activity
import android.content.Context
import com.gardevik.base.entity.CommonResp
import com.gardevik.user.entity.EvalEntity
import net.bravelin.LoadingObserver

class EvalCallback(
    private val presenter: EvalPresenter,
    context: Context?
) : LoadingObserver<EvalEntity>(context as Activity) {

    override fun onFailure(resp: CommonResp<EvalEntity>?) {
        super.onFailure(resp)
    }

    /**
     * A null entity throws at the non-null assertion after the base handling has run.
     */
    override fun onData(entity: EvalEntity?) {
        super.onData(entity)

        presenter.v.showEval(entity!!)
    }

}
