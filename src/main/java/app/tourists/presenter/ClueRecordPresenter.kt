package app.tourists.presenter

import android.app.Activity
import app.presenter.BasePresenter
import app.ui.common.LoadingStatusController
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.base.entity.CommonResp
import com.gardevik.tourists.entity.ClueListEntity
import net.bravelin.LoadingObserver
import network.api.ApiConfig
import tourists.views3.ClueDetailView
import app.tourists.api.TouristsService
import net.bravelin.BaseObserver

/**
 * @describe : 线索记录列表及操作{置顶、备注、改名}
 */
class ClueRecordPresenter(v: ClueDetailView, private val loadingViewComponent: LoadingStatusController) : BasePresenter<ClueDetailView>(v), ClueOperationView {

    private val mView: ClueDetailView = v

    /**
     * Shared across calls: every list load rewrites the page and size keys here, and any other
     * keys a caller puts in are sent again on later pages.
     */
    var params: MutableMap<String, Any> = HashMap()

    override fun editRenterName(record_id: String, name: String) {
        ApiConfig.getApiRetrofit().create(TouristsService::class.java)
            .editRenterName(record_id, name)
            ?.compose(bindToLifecycle())
            ?.subscribe(object : LoadingObserver<String>(getActivity2() as Activity) {
                override fun onData(t: String?) {
                    super.onData(t)
                    mView?.onRenterNameEdited(t.orEmpty())
                }
            })
    }

    /**
     * isLoadMore is ignored, so the first page and later pages load the same way; page is passed
     * back to the view so it can tell a refresh from an append.
     */
    override fun fetchRobbedImClueList(isLoadMore: Boolean, page: Int) {
        params["P"] = page
        // The page size is fixed at 10 items.
        params["S"] = 10
        ApiConfig.getApiRetrofit().create(TouristsService::class.java)
            .fetchRobbedImClueList(params)
            .compose(bindToLifecycle())
            .subscribe(object : BaseObserver<ClueListEntity>() {
                // On failure the message is shown twice: once as a toast and once to the view with
                // the page, so the list can show its error state.
                override fun onFailure(resp: CommonResp<ClueListEntity>?) {
                    ToastUtil.showError(resp?.msg)
                    mView?.showClueError(page, resp?.msg)
                }

                override fun onData(bean: ClueListEntity?) {
                    // A null body draws nothing and does not tell the view that the load ended.
                    if(null != bean) {
                        mView?.showClueItem(page, bean)
                    }

                }
            })
    }


    override fun editRemark(record_id: String, remark: String, remark_label: String) {
        ApiConfig.getApiRetrofit().create(TouristsService::class.java)
            .editRemark(record_id, remark, remark_label)
            ?.compose(bindToLifecycle())
            ?.subscribe(object : LoadingObserver<String>(getActivity2() as Activity) {
                override fun onData(t: String?) {
                    super.onData(t)
                    mView.onRemarkEdited(t!!)
                }
            })
    }

    override fun setClueTopType(record_id: String, top_level: String) {
        // Both "0" and the empty string count as not pinned, so those send type "1"; any other
        // value sends "2".
        val type = if(top_level == "0" || top_level == ""){
            "1"
        }else{
            "2"
        }
        ApiConfig.getApiRetrofit().create(TouristsService::class.java)
            .setClueTopType(record_id,type)
            ?.compose(bindToLifecycle())
            ?.subscribe(object : LoadingObserver<String>(getActivity2() as Activity) {
                override fun onData(t: String?) {
                    super.onData(t)
                    // The old top_level is passed back so the view can flip the pinned state
                    // itself.
                    mView?.onClueTopToggled(t!!,top_level)
                }
            })
    }
}
