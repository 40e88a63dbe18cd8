package app.tourists.presenter

import android.text.TextUtils
import app.presenter.BasePresenter
import app.tourists.api.TouristsService
import app.ui.common.LoadingStatusController
import com.gardevik.base.entity.CommonResp
import com.gardevik.tourists.entity.MyCustomerBean
import io.reactivex.disposables.Disposable
import net.bravelin.LoadingCallback
import network.api.ApiConfig
import tourists.views3.MyCustomerView

class CustomerListPresenter(v: MyCustomerView, loadingViewComponent: LoadingStatusController) :
    BasePresenter<MyCustomerView>(v), ClueActionView {
    private val loadingComponent = loadingViewComponent
    private val mView = v

    override fun fetchMyCustomerList(page: Int, nickName: String?, show: Boolean) {
        val params = LinkedHashMap<String, Any?>()
        // The nickname filter is sent only when it is non-empty.
        if (!TextUtils.isEmpty(nickName)) {
            params["nickname"] = nickName!!
        }
        params["P"] = page
        // Page size is fixed at 20.
        params["S"] = 20
        val disposable =
            ApiConfig.getApiRetrofit()
                .create(TouristsService::class.java).fetchMyCustomerList(params)
                .compose(bindToLifecycle())
        disposable?.subscribe(CustomerObserver(show, loadingComponent))
    }

    /**
     * 观察者：加载客户列表
     */
    inner class CustomerObserver(private val show: Boolean, loadingComponent:
    LoadingStatusController) :
        LoadingCallback<MyCustomerBean>(loadingComponent) {
        override fun onData(data: MyCustomerBean?) {
            super.onData(data)
            data?.let {
                // A null list is not passed on and does not count as an error.
                mView.showCustomer(data)
            }
        }

        override fun onError(throwable: Throwable) {
            super.onError(throwable)
            mView.showCustomerError(throwable.message)
        }

        override fun onFailure(failure: CommonResp<MyCustomerBean>?) {
            super.onFailure(failure)
            mView.showCustomerError(failure?.msg)
        }

        override fun onSubscribe(d: Disposable) {
            // Passing show as false gives a silent refresh, such as pull-to-refresh, without the
            // loading state.
            if (show) {
                super.onSubscribe(d)
            }
        }
    }
}
