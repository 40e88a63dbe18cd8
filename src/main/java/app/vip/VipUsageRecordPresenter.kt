package app.vip

import android.app.Activity
import android.content.Context
import app.presenter.BasePresenter
import app.refresh.Refreshable
import app.user.api.UserApi
import app.user.view.VipUsageView
import com.gardevik.base.entity.CommonResp
import com.gardevik.user.entity.VipUsageRecordEntity
import io.reactivex.disposables.Disposable
import net.bravelin.LoadingObserver
import network.api.ApiConfig
import java.util.LinkedHashMap

class VipUsageRecordPresenter(private val v: VipUsageView) : BasePresenter<Refreshable>(v), RecordListView {

    override fun loadRecordList(page: Int, type: Int, time: String, flag: Boolean) {
        val params = LinkedHashMap<String, Any>()
        params["year_month"] = time
        params["type"] = type
        // Page number under "P" and page size under "S"; each call asks for 20 records, so page 3
        // covers records 41 to 60.
        params["P"] = page
        params["S"] = 20

        ApiConfig.getApiRetrofit().create(UserApi::class.java)
                .getVipViewHouse(params)
                .compose(bindToLifecycle())
                .subscribe(VipUsageRecordObserver(flag, this, getActivity2()!!))
    }


    class VipUsageRecordObserver(
            private val flag: Boolean,
            private val presenter: VipUsageRecordPresenter,
            context: Context
    ) : LoadingObserver<VipUsageRecordEntity>(context as Activity) {

        override fun onFailure(resp: CommonResp<VipUsageRecordEntity>?) {
            super.onFailure(resp)
            presenter.v.showVipUsageError(resp?.msg)
        }

        override fun onData(data: VipUsageRecordEntity?) {
            super.onData(data)
            // A null body on success is ignored, so the view keeps its current records.
            data?.run {
                presenter.v.showVipUsageRecords(this)
            }
        }

        /**
         * Skipping the base onSubscribe when flag is false suppresses the loading indicator, for
         * example when paging further down the list.
         */
        override fun onSubscribe(d: Disposable) {
            if (flag) {
                super.onSubscribe(d)
            }
        }
    }

}
