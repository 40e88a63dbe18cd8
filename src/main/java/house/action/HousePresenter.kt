package house.action

import android.app.Activity
import app.house.api.HouseApi
import app.presenter.BasePresenter
import app.trace.callback.HouseListTraceListener
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.base.entity.CommonResp
import com.gardevik.base.entity.ConnectMobileEntity
import com.gardevik.trace.entity.HouseListBean
import io.reactivex.disposables.Disposable
import net.bravelin.LoadingObserver
import network.api.ApiConfig

class HousePresenter(v: HouseListTraceListener) : BasePresenter<HouseListTraceListener>(v), HouseContract {
    override fun connectMobile(params_map: Map<String, Any>) {
        val observable = ApiConfig.getApiRetrofit().create(
            HouseApi::class.java
        ).postLandMobile(params_map) ?: return
        val bind = observable.compose(bindToLifecycle()) ?: return
        bind.subscribe(object : LoadingObserver<ConnectMobileEntity?>(context as Activity) {
            override fun onData(response: ConnectMobileEntity?) {
                super.onData(response)
                if (response == null) {
                    return
                }
                view?.onConnectMobile(response)
            }
        })
    }

    /**
     * inCrease only controls whether the loading indicator shows; params decide what is loaded.
     */
    override fun loadHouseList(params: HashMap<String, Any>, inCrease: Boolean) {

        val observable = ApiConfig.getApiRetrofit().create(
            HouseApi::class.java
        ).myAppointmentHouseList(params) ?: return
        val bind = observable.compose(bindToLifecycle()) ?: return
        bind.subscribe(object : LoadingObserver<HouseListBean>(context as Activity) {
            override fun onFailure(response: CommonResp<HouseListBean>?) {
                super.onFailure(response)
                // An empty string is passed when the failure has no message, so the view always
                // gets a non-null text.
                view?.onHouseListError(response?.msg ?: "")
            }

            override fun onData(response: HouseListBean?) {
                super.onData(response)
                if (response == null) {
                    return
                }
                view?.onHouseListItem(response)
            }

            // Without inCrease the request runs with no loading indicator.
            override fun onSubscribe(d: Disposable) {
                if (inCrease) {
                    super.onSubscribe(d)
                }
            }
        })
    }

    override fun clockIn(params: Map<String, Any>, houseId: String) {
        val observable = ApiConfig.getApiRetrofit().create(
            HouseApi::class.java
        ).agencySignAppointment(params) ?: return
        val bind = observable.compose(bindToLifecycle()) ?: return
        bind.subscribe(object : LoadingObserver<String>(context as Activity) {
            override fun onFailure(response: CommonResp<String>?) {
                super.onFailure(response)
                ToastUtil.showWarning(response?.msg)
            }

            // A null body still counts as success: the view gets "" and the success toast is
            // shown.
            override fun onData(response: String?) {
                super.onData(response)
                view?.onClockedIn(response ?: "", houseId)
                ToastUtil.showSuccess("打卡成功")
            }
        })
    }
}
