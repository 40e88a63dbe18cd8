package app.tourists.presenter

import android.app.Activity
import app.presenter.BasePresenter
import com.gardevik.tourists.entity.PushApplyResultBean
import net.bravelin.LoadingObserver
import network.api.ApiConfig
import tourists.views3.PushApplyResultView
import app.tourists.api.TouristsService

/**
 * @describe : 代发消息审批详情
 */
class PushApplyPresenter(v: PushApplyResultView) : BasePresenter<PushApplyResultView>(v),
    ApplyResultActions {

    private val mView: PushApplyResultView = v

    /**
     * Loads the approval result; it takes no parameters.
     */
    override fun requestApplyResult() {
        ApiConfig.getApiRetrofit().create(TouristsService::class.java)
            .isShowSignDialog()
            .compose(bindToLifecycle())
            .subscribe(object : LoadingObserver<PushApplyResultBean>(getActivity2() as Activity) {
                // A null result shows nothing.
                override fun onData(bean: PushApplyResultBean?) {
                    super.onData(bean)
                    if (bean != null) {
                        mView?.showApplyResult(bean)
                    }
                }
            })
    }
}
