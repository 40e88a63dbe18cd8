package app.tourists.presenter

import android.app.Activity
import android.content.Context
import app.presenter.BasePresenter
import app.tourists.api.TouristsService
import app.ui.common.LoadingStatusController
import com.gardevik.base.entity.ConnectMobileEntity
import com.gardevik.tourists.entity.TouristsDetailEntity
import net.bravelin.LoadingCallback
import net.bravelin.LoadingObserver
import network.api.ApiConfig
import tourists.views3.TouristsDetailView

/**
 * Implements RecordActionView and drives a TouristsDetailView.
 */
class RentRecordPresenter(v: TouristsDetailView, loadingViewComponent: LoadingStatusController) :
    BasePresenter<TouristsDetailView>(v), RecordActionView {
    private val mView = v
    private val loadingComponent = loadingViewComponent

    /**
     * 显示手机号
     */
    override fun clueCall(rent_user_id:String, record_id:String) {
        // The safe calls skip subscribing when clueCall returns null, so no request is made and
        // nothing is shown.
        ApiConfig.getApiRetrofit(). create(TouristsService::class.java). clueCall(
            rent_user_id, record_id)?.
        compose(bindToLifecycle())?.
        subscribe(RentObserver(getActivity2()))
    }

    /**
     * 获取详情
     */
    override fun fetchClueDetail(record_id: String) {
        // Load state goes to the passed LoadingStatusController, not to a dialog tied to the
        // activity.
        ApiConfig.getApiRetrofit().create(TouristsService::class.java).fetchClueDetail(record_id).compose(bindToLifecycle()).
        subscribe(object : LoadingCallback<TouristsDetailEntity>(loadingComponent){
            override fun onData(data: TouristsDetailEntity?) {
                super.onData(data)
                // Passed on even when data is null, so the view must handle a null detail.
                mView.showTouristsDetail(data)
            }
        })
    }

    override fun editRemark(record_id: String, remark: String, remark_label:String) {
        ApiConfig.getApiRetrofit().create(TouristsService::class.java).editRemark(record_id, remark, remark_label)?.
        compose(bindToLifecycle())?.subscribe(RemarkObserver(getActivity2()))
    }

    /**
     * The cast fails with an exception if the context is null or not an Activity.
     */
    inner class RemarkObserver(context: Context?) : LoadingObserver<String>(context as Activity) {
        override fun onData(data: String?) {
            super.onData(data)
            // A null response does not reach the view.
            data?.let { mView.onRemarkEdited(it) }
        }
    }

    /**
     * 观察者：显示手机号
     */
    inner class RentObserver(context: Context?) : LoadingObserver<ConnectMobileEntity>(context as
    Activity
    ) {
        override fun onData(data: ConnectMobileEntity?) {
            super.onData(data)
            data?.let {
                // A null mobile entity is dropped, so the view only ever gets a non-null one.
                mView.showMobile(data)
            }
        }
    }
}
