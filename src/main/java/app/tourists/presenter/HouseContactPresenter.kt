package app.tourists.presenter

import android.app.Activity
import android.content.Context
import app.presenter.BasePresenter
import app.tourists.api.TouristsService
import com.gardevik.base.entity.ConnectMobileEntity
import com.gardevik.tourists.entity.InquiryHouseListInfo
import io.reactivex.disposables.Disposable
import net.bravelin.LoadingObserver
import network.api.ApiConfig
import tourists.views3.InquiryHouseListView

class HouseContactPresenter(private val v: InquiryHouseListView) :
    BasePresenter<InquiryHouseListView>(v), HouseContactView {
    override fun fetchLandMobile(houseId: String) {
        val hashMap = HashMap<String, Any>()
        // Sends the house id with type "0". The type is always "0" from this call site.
        hashMap.put("house_id", houseId)
        hashMap["type"] = "0"
        ApiConfig.getApiRetrofit().create(TouristsService::class.java).fetchLandMobile(hashMap)
            ?.compose(bindToLifecycle())
            ?.subscribe(object : LoadingObserver<ConnectMobileEntity>(
                getActivity2() as Activity
            ) {
                override fun onData(t: ConnectMobileEntity?) {
                    super.onData(t)
                    if (t != null) {
                        // The view may be detached by the time the response arrives, so a null
                        // view drops the result.
                        val listView: InquiryHouseListView? = this@HouseContactPresenter.view
                        listView?.showMobile(t)
                    }
                }
            })
    }

    override fun fetchInquiryHouseList(page: Int, showLoading: Boolean) {
        // Keys go in as "P" (page) and "S" (size), and the size is fixed at 10. For example, page
        // 3 sends P=3, S=10.
        val hashMap = LinkedHashMap<String, Any>()
        hashMap.put("P", page)
        hashMap["S"] = 10
        ApiConfig.getApiRetrofit().create(TouristsService::class.java).fetchInquiryHouseList(hashMap)
            .compose(bindToLifecycle())
            .subscribe(HouseListObserver(showLoading, this@HouseContactPresenter, getActivity2()))
    }

    private class HouseListObserver(
        private val showLoading: Boolean,
        private val presenter: HouseContactPresenter,
        context: Context?,
    ) : LoadingObserver<InquiryHouseListInfo>(context as Activity) {

        override fun onData(t: InquiryHouseListInfo?) {
            super.onData(t)
            if (t != null) {
                presenter.v.showInquiryList(t)
            }
        }

        /**
         * If the loading indicator was not requested, the base subscribe step is skipped, so no
         * loading indicator is attached.
         */
        override fun onSubscribe(d: Disposable) {
            if (showLoading) {
                super.onSubscribe(d)
            }
        }
    }
}
