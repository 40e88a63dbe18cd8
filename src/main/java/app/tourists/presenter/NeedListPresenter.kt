package app.tourists.presenter

import android.app.Activity
import android.content.Context
import app.presenter.BasePresenter
import app.tourists.api.TouristsService
import com.gardevik.tourists.entity.MyNeedListInfo
import io.reactivex.disposables.Disposable
import net.bravelin.LoadingObserver
import network.api.ApiConfig
import tourists.views3.MyNeedView

class NeedListPresenter(v: MyNeedView) : BasePresenter<MyNeedView>(v), NeedListContract {
    private val mView = v

    override fun loadNeedList(page: Int, type: Int, show: Boolean) {
        val params = LinkedHashMap<String, Any?>()
        params["P"] = page
        // Page size is fixed at 10, unlike the customer list's 20.
        params["S"] = 10
        // type为0时显示我的找房需求，否则显示收到的询问
        val disposable = (if (type == 0) {
            ApiConfig.getApiRetrofit()
                .create(TouristsService::class.java).fetchMyNeedList(
                    params
                )
        } else ApiConfig.getApiRetrofit()
            .create(TouristsService::class.java).fetchInquiryNeedList(params)).
        compose(bindToLifecycle())
        // The type goes along so the view knows which list the page belongs to.
        disposable.subscribe(NeedListObserver(show,type,getActivity2()))
    }

    override fun deleteNeed(needId: String) {
        val params = LinkedHashMap<String, String>()
        // Sent as the only parameter.
        params["need_id"] = needId
        val disposable =
            ApiConfig.getApiRetrofit()
                .create(TouristsService::class.java).deleteMyNeed(params)
                .compose(bindToLifecycle())
        disposable?.subscribe(DeleteNeedObserver(getActivity2()))
    }

    /**
     * 观察者：加载需求
     */
    inner class NeedListObserver(private val show: Boolean, private val type: Int, context:Context?) :
        LoadingObserver<MyNeedListInfo>(context as Activity) {
        override fun onData(data: MyNeedListInfo?) {
            super.onData(data)
            data?.let {
                // A null response leaves the current list as it is.
                mView.showNeedList(type, it)
            }
        }
        override fun onSubscribe(d: Disposable) {
            // When show is false the loading dialog is skipped.
            if (show) {
                super.onSubscribe(d)
            }
        }
    }

    inner class DeleteNeedObserver(context: Context?) : LoadingObserver<String>(context as Activity) {
        override fun onData(data: String?) {
            super.onData(data)
            // Any successful delete is reported and the returned data is ignored.
            mView.onNeedDeleted()
        }
    }
}
