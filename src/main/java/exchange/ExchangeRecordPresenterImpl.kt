package exchange

import android.app.Activity
import app.house.api.HouseApi
import app.presenter.BasePresenter
import com.gardevik.base.entity.CommonResp
import com.gardevik.homemodule.bean.ExchangeRecordList
import contract.ExchangeRecordView
import net.bravelin.BaseObserver
import net.bravelin.LoadingObserver
import network.api.ApiConfig

/**
 * Requests page [page] of the exchange records (twenty to a page) and hands the answer to the
 * view; showLoading shows the loading dialog while the request runs.
 */
class ExchangeRecordPresenterImpl(view: ExchangeRecordView) : BasePresenter<ExchangeRecordView>(view), ExchangeRecordPresenter {

    override fun loadExchangeRecords(page: Int, showLoading: Boolean) {
        val params = mapOf<String, Any>("page" to page, "page_size" to 20)
        ApiConfig.getApiRetrofit().create(HouseApi::class.java).exchangeRecordList(params)
            .compose(bindToLifecycle())
            .subscribe(if (showLoading) object : LoadingObserver<ExchangeRecordList>(getActivity2() as? Activity) {
                override fun onData(data: ExchangeRecordList?) {
                    super.onData(data)
                    view?.onExchangeRecordListLoaded(data)
                }

                override fun onFailure(resp: CommonResp<ExchangeRecordList>?) {
                    super.onFailure(resp)
                    view?.showError(resp?.msg)
                }

                override fun onComplete() {
                    view?.onRequestComplete()
                }
            } else object : BaseObserver<ExchangeRecordList>() {
                override fun onData(data: ExchangeRecordList?) {
                    view?.onExchangeRecordListLoaded(data)
                }

                override fun onFailure(resp: CommonResp<ExchangeRecordList>?) {
                    view?.showError(resp?.msg)
                }

                override fun onComplete() {
                    view?.onRequestComplete()
                }
            })
    }
}
