package app.vip

import app.presenter.BasePresenter
import app.refresh.Refreshable
import app.user.api.UserApi
import app.user.view.WalletView
import network.api.ApiConfig

class WalletRecordPresenter(val v: WalletView) : BasePresenter<Refreshable>(v), WalletRecordView {

    /**
     * Page size is fixed at 20 ("S"); "P" carries the page number, so paging callers step one page
     * per 20 rows.
     */
    override fun loadWalletRecords(page: Int, type: Int, yearMonth: String, showLoading: Boolean) {
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["year_month"] = yearMonth
        map["type"] = type
        map["P"] = page
        map["S"] = 20
        ApiConfig.getApiRetrofit().create(UserApi::class.java)
            .getWalletPointsRecord(map)
            .compose(bindToLifecycle())
            .subscribe(WalletRecordCallback(showLoading, this, getActivity2()))
    }

}
