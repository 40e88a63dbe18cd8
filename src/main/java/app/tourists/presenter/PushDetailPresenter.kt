package app.tourists.presenter

import android.app.Activity
import app.presenter.BasePresenter
import net.bravelin.LoadingObserver
import network.api.ApiConfig
import tourists.views3.PushDetailView
import app.tourists.api.TouristsService

/**
 * @describe : 代发消息详情
 */
class PushDetailPresenter(v: PushDetailView) : BasePresenter<PushDetailView>(v), PushDeleteView {

    private val mView: PushDetailView = v

    /**
     * Fetches the detail for pushId; it does not delete anything.
     */
    override fun fetchPushDetail(pushId: String) {
        val params: MutableMap<String, String> = LinkedHashMap()
        params["push_id"] = pushId
        ApiConfig.getApiRetrofit().create(TouristsService::class.java)
            .fetchPushDetail(params)
            .compose(bindToLifecycle())
            .subscribe(object : LoadingObserver<com.gardevik.tourists.entity.PushDetailBean>(getActivity2() as Activity) {
                override fun onData(result: com.gardevik.tourists.entity.PushDetailBean?) {
                    super.onData(result)
                    // A null detail is dropped without telling the mView.
                    if (result != null) {
                        mView?.showPushDetail(result)
                    }
                }
            })
    }
}
