package app.home2

import app.home.api.HomeApiService
import app.presenter.BasePresenter
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.base.entity.CommonResp
import com.gardevik.homemodule.bean.SearchSubdistrictInfo
import net.bravelin.BaseObserver
import network.api.ApiConfig

/**
 * Subdistrict search Presenter.
 *
 * Handles subdistrict keyword search on the map search page.
 */
class SubdistrictSearchPresenter(
    private val v: api.view.SubdistrictSearchView
) : BasePresenter<api.view.SubdistrictSearchView>(v), SubdistrictSearchView {

    /**
     * Requests one page of ten subdistricts that match the keyword.
     */
    override fun searchSubdistricts(page: Int, keyWord: String) {
        val map = mutableMapOf<String, Any>(
            "P" to page,
            "S" to 10,
            "keywords" to keyWord
        )
        // Unlike the other presenters, this chain uses no safe calls, so the service must return a
        // non-null stream.
        ApiConfig.getApiRetrofit().create(HomeApiService::class.java)
            .getSubdistrictList(map)
            .compose(bindToLifecycle())
            .subscribe(object : BaseObserver<SearchSubdistrictInfo>() {
                // A failed response only shows its message as an error toast; the view is not
                // told.
                override fun onFailure(response: CommonResp<SearchSubdistrictInfo>?) {
                    ToastUtil.showError(response?.msg)
                }

                // Null data leaves the current results as they are.
                override fun onData(data: SearchSubdistrictInfo?) {
                    data?.let { v.showSubdistrict(it, page, keyWord) }
                }
            })
    }
}
