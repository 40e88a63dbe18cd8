package app.tourists.presenter

import android.app.Activity
import app.presenter.BasePresenter
import com.gardevik.tourists.entity.ContractGenerationRecordResp
import io.reactivex.disposables.Disposable
import net.bravelin.LoadingObserver
import network.api.ApiConfig
import tourists.views3.ContractRecordView
import app.tourists.api.TouristsService

/**
 * @describe : 合同生成记录列表
 */
class ContractRecordPresenter(v: ContractRecordView) : BasePresenter<ContractRecordView>(v), ClueListView {

    private val mView: ContractRecordView = v

    /**
     * position is sent as the page number, with 20 items per page.
     */
    override fun fetchContractGenerationRecord(position: Int, isLoadMore: Boolean) {
        val params: MutableMap<String, String> = LinkedHashMap()
        params["P"] = position.toString()
        params["S"] = "20"
        ApiConfig.getApiRetrofit().create(TouristsService::class.java)
            .fetchContractGenerationRecord(params)
            .compose(bindToLifecycle())
            .subscribe(object : LoadingObserver<ContractGenerationRecordResp>(getActivity2() as Activity) {
                // The base onSubscribe, and so the loading state, runs only for load-more
                // requests; the first load passes it by.
                override fun onSubscribe(d: Disposable) {
                    if (isLoadMore) {
                        super.onSubscribe(d)
                    }
                }

                override fun onData(resp: ContractGenerationRecordResp?) {
                    super.onData(resp)
                    if (resp != null) {
                        // Uses the view given to the constructor directly rather than mView,
                        // so it is called even after the view is detached.
                        mView.showContractRecords(resp)
                    }
                }
            })
    }
}
