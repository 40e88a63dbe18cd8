package app.tourists.presenter

import android.app.Activity
import android.content.Context
import app.presenter.BasePresenter
import com.gardevik.base.entity.CommonResp
import com.gardevik.tourists.entity.DemandPushDetailBean
import com.gardevik.tourists.entity.VirtualMobileResp
import net.bravelin.LoadingObserver
import network.api.ApiConfig
import tourists.views3.DemandPushDetailView
import app.tourists.api.TouristsService
import app.util2.StringUtil

/**
 * @describe : 代发消息详情、到达、反馈、验证码校验、虚拟号码
 */

class PushActionPresenter(v: DemandPushDetailView) : BasePresenter<DemandPushDetailView>(v), ClueChatContract {

    private val mView: DemandPushDetailView = v

    /**
     * Reports arrival at a place, sending the push id with the given longitude and latitude as
     * strings.
     */
    override fun operatorArrivePlace(pushId: String, lon: String, lat: String) {
        val resultParams: MutableMap<String, String> = LinkedHashMap()
        resultParams["push_id"] = pushId
        resultParams["lon"] = lon
        resultParams["lat"] = lat
        ApiConfig.getApiRetrofit().create(TouristsService::class.java)
            .operatorArrivePlace(resultParams)
            .compose(bindToLifecycle())
            .subscribe(object : LoadingObserver<String>(getActivity2() as Activity) {
                override fun onData(str: String?) {
                    super.onData(str)
                    mView?.onCheckedIn()
                }

                // The base failure handling still runs first; after it the view also gets the
                // server message, which may be null.
                override fun onFailure(resp: CommonResp<String>?) {
                    super.onFailure(resp)
                    mView?.onCheckInFailed(resp?.msg)
                }
            })
    }

    /**
     * Fetches a virtual number for the given push and dials it with StringUtil. It uses the
     * given context, not getActivity2(), so the caller's context must be an Activity or the cast fails.
     */
    override fun fetchVirtualMobile(context: Context,pushId: String?) {
        ApiConfig.getApiRetrofit().create(TouristsService::class.java)
            .fetchVirtualMobile(pushId,"1")
            .compose(bindToLifecycle())
            .subscribe(object : LoadingObserver<VirtualMobileResp>(context as Activity) {
                override fun onData(t: VirtualMobileResp?) {
                    super.onData(t)
                    // A missing response or connectMobile dials an empty number.
                    val mobile = t?.connectMobile ?: ""
                    StringUtil.dialVirtualMobile(context,mobile)
                }
            })
    }

    override fun operatorFeedback(params: Map<String, String>, type: String) {
        ApiConfig.getApiRetrofit().create(TouristsService::class.java)
            .operatorFeedback(params)
            .compose(bindToLifecycle())
            .subscribe(object : LoadingObserver<String>(getActivity2() as Activity) {
                override fun onData(t: String?) {
                    super.onData(t)
                    // The view is called on success; type is passed through so it knows which
                    // feedback was sent.
                    mView?.onFeedbackSent(type)
                }
            })
    }

    override fun checkVerificationCode(pushId: String, code: String) {
        val params: MutableMap<String, String> = LinkedHashMap()
        params["push_id"] = pushId
        params["verification_code"] = code
        ApiConfig.getApiRetrofit().create(TouristsService::class.java)
            .checkVerificationCode(params)
            .compose(bindToLifecycle())
            .subscribe(object : LoadingObserver<String>(getActivity2() as Activity) {
                override fun onData(t: String?) {
                    super.onData(t)
                    // A code that passes makes the view reload its data.
                    mView?.onRefresh()
                }
            })
    }

    override fun fetchDemandPushDetail(pushId: String) {
        val params: MutableMap<String, String> = LinkedHashMap()
        params["push_id"] = pushId
        // Always asks for location_url_type "2" for this detail.
        params["location_url_type"] = "2"
        ApiConfig.getApiRetrofit().create(TouristsService::class.java)
            .fetchDemandPushDetail(params)
            .compose(bindToLifecycle())
            .subscribe(object : LoadingObserver<DemandPushDetailBean>(getActivity2() as Activity) {
                override fun onData(bean: DemandPushDetailBean?) {
                    super.onData(bean)
                    if(null != bean){
                        mView?.showDemandPushDetail(bean)
                    }
                }
            })
    }
}
