package com.gardevik.tourists.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.trello.rxlifecycle2.components.support.RxFragment
import com.gardevik.base.entity.CommonResp
import com.gardevik.tourists.R
import com.gardevik.tourists.adapter.BraviToAdapter
import com.gardevik.tourists.entity.ShopClueEntity
import app.tourists.api.TouristsService
import app.ui.common.LoadingStatusController
import app.navigation.Router
import app.util2.StringUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_get_clue_right_now.*
import network.api.ApiConfig
import net.bravelin.BaseObserver
import java.util.LinkedHashMap

/**
 * Description:码上来客客源
 *
 */
@SensorsDataFragmentTitle(title="码上来客客源")
class GetClueRightNowFragment : RxFragment() {

    /**
     * Switches the list between loading, content, empty and error states; its retry action always
     * asks for page 1.
     */
    private val pageState = LoadingStatusController()

    /**
     * Page last requested. loadNextPage bumps it before the request and a failed load-more request
     * rolls it back.
     */
    private var page = 1
    companion object {
        /**
         * Threshold for ending load-more. The request asks for 20 rows per page, so an 11-row page
         * still leaves load-more open.
         */
        const val PAGE_SIZE = 10
    }

    private val adapter : BraviToAdapter by lazy {
        BraviToAdapter().apply {
            onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
                val guestItem: ShopClueEntity.ClueInfo = adapter.data[position] as ShopClueEntity.ClueInfo
                when (view.id) {
                    R.id.tvCopy -> {
                        // Copies the nickname to the clipboard.
                        StringUtil.copyText(requireContext(),guestItem.nickname)
                    }
                    R.id.tvHouseInvoices -> {
                        var bundle =  Bundle()
                        bundle.putString("selectIndex","1")
                        bundle.putString("openId",guestItem.open_id)
                        // Both buttons open the same route and differ only in selectIndex, "1"
                        // here and "0" below.
                        Router.openWithBundle(requireActivity(), "/OARRenterSourceModule/customerFooterPage",bundle)
                    }
                    R.id.tvCheckHouse -> {
                        var bundle =  Bundle()
                        bundle.putString("selectIndex","0")
                        bundle.putString("openId",guestItem.open_id)
                        Router.openWithBundle(requireActivity(), "/OARRenterSourceModule/customerFooterPage",bundle)
                    }

                }
            }
        }
    }

    /**
     * 页面布局
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_get_clue_right_now, container, false)
    }

    /**
     * 页面初始化
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // The retry callback passes 1 directly and does not reset page, so a later load-more
        // continues from the old counter.
        pageState.bindTargetView(refreshLayout) { fetchClues(1) }
        pageState.onStart()
        fetchClues(page)
    }

    private fun loadNextPage() {
        // Prefix increment sends the already-advanced page, so from page 1 this requests page 2.
        fetchClues(++page)
    }

    private fun refreshFirstPage() {
        page=1
        fetchClues(page)
    }
    /**
     * 分页获取线索列表
     */
    private fun fetchClues(page : Int) {
        val postBody: MutableMap<String, Any> = LinkedHashMap()
        if (page==1){
            // Only first-page loads show the pull-to-refresh spinner; later pages rely on the
            // adapter's load-more footer.
            refreshLayout.isRefreshing = true
        }
        postBody["P"] = page
        // Page size sent to the server is 20, which differs from PAGE_SIZE.
        postBody["S"] = 20
        ApiConfig.getApiRetrofit().create(TouristsService::class.java)
            .fetchShopViewList(postBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ClueRequestCallback(
                    page,
                    this
                )
            )
    }

    /**
     * Holds the page it was made for, so the result goes to a first-page refresh or a load-more
     * append even if page changes meanwhile.
     */
    class ClueRequestCallback(
        private val page: Int,
        private val fragment: GetClueRightNowFragment
    ) : BaseObserver<ShopClueEntity>() {
        override fun onFailure(response: CommonResp<ShopClueEntity>?) {
            if (page == 1) {
                // Safe calls on synthetic views, since the view may be gone when the callback
                // arrives.
                fragment.refreshLayout?.isRefreshing = false
                fragment.pageState.run { onResult(response?.msg); onRetry() }
            } else {
                if (fragment.page == page) fragment.page = page - 1
                fragment.adapter.loadMoreFail()
            }
        }

        override fun onData(result: ShopClueEntity?) {
            if (page == 1) {
                fragment.refreshLayout?.isRefreshing = false
                val listSize = result?.list?.size ?: 0
                if (listSize <= 0) {
                    fragment.pageState.onCancel()
                } else {
                    fragment.pageState.onStop()
                }
                // Visit counters come only with the first page and are not refreshed by later
                // pages.
                fragment.tvNumTodayVisit?.text = result?.visit_cnt_1
                fragment.tvNumWeekVisit?.text = result?.visit_cnt_7
                fragment.tvNumAccumulateVisit?.text = result?.visit_cnt_all
                fragment.adapter.setNewData(result?.list)
            } else {
                if (result == null) return
                // A null result or list on a later page returns before loadMoreComplete, leaving
                // the load-more footer as it was.
                val items = result.list ?: return
                if (items.isNotEmpty()) {
                    fragment.adapter.addData(items)
                }
                fragment.adapter.loadMoreComplete()
            }
            val returnedSize = result?.list?.size ?: 0
            // A null or short first page also ends load-more, so an empty list shows no footer.
            if (returnedSize < PAGE_SIZE) {
                // 不足一页，没有更多数据
                fragment.adapter.loadMoreEnd()
            }
        }
        override fun onError(throwable: Throwable) {
            super.onError(throwable)
            if (page == 1) {
                fragment.refreshLayout?.isRefreshing = false
                fragment.pageState.onRetry()
            } else {
                // The network-error state is shown only when the first page fails; a later-page
                // error keeps the shown rows and fails the load-more footer.
                if (fragment.page == page) fragment.page = page - 1
                fragment.adapter.loadMoreFail()
            }
        }
    }

    fun initView() {
        rvList.adapter = adapter
        // Load-more is tied to rvList so the adapter can detect scrolling to the end.
        adapter.setOnLoadMoreListener({ loadNextPage() }, rvList)
        refreshLayout.setOnRefreshListener {
            refreshFirstPage()
        }
    }
}
