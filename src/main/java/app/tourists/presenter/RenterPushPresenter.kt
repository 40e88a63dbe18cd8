package app.tourists.presenter

import android.app.Activity
import app.presenter.BasePresenter
import com.gardevik.tourists.entity.PushLookListBean
import io.reactivex.disposables.Disposable
import net.bravelin.LoadingObserver
import network.api.ApiConfig
import tourists.views3.PushLookView
import app.tourists.api.TouristsService

/**
 * @describe : 代发消息列表、提交租客手机号
 */
class RenterPushPresenter(v: PushLookView) : BasePresenter<PushLookView>(v),
    RenterPushActions {

    private val mView: PushLookView = v

    override fun submitRenterMobile(pushId: String, renterMobile: String) {
        val params: MutableMap<String, String> = LinkedHashMap()
        params["push_id"] = pushId
        params["renter_mobile"] = renterMobile
        ApiConfig.getApiRetrofit().create(TouristsService::class.java)
            .applyDemandSign(params)
            .compose(bindToLifecycle())
            .subscribe(object : LoadingObserver<String>(getActivity2() as Activity) {
                override fun onData(t: String?) {
                    super.onData(t)
                    // After the renter mobile is submitted, the view is told so and reloads its
                    // look list.
                    mView?.onRenterMobileSubmitted()
                }
            })
    }

    /**
     * isLoadMore only decides whether the loading indicator is shown: onSubscribe is passed on
     * only when loading more.
     */
    override fun loadPushList(page: Int, isLoadMore: Boolean) {
        val params: MutableMap<String, String> = LinkedHashMap()
        params["P"] = page.toString()
        // The page size is fixed at 10.
        params["S"] = "10"
        ApiConfig.getApiRetrofit().create(TouristsService::class.java)
            .fetchLookList(params)
            .compose(bindToLifecycle())
            .subscribe(object : LoadingObserver<PushLookListBean>(getActivity2() as Activity) {
                override fun onSubscribe(d: Disposable) {
                    if (isLoadMore) {
                        super.onSubscribe(d)
                    }
                }

                override fun onData(bean: PushLookListBean?) {
                    super.onData(bean)
                    if (bean != null) {
                        mView?.showPushLookList(bean)
                    }
                }
            })
    }
}
