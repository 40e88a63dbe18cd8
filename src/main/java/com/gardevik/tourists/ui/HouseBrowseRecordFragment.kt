package com.gardevik.tourists.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.common.LoadingStatusController
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gardevik.base.entity.CommonBean
import com.gardevik.base.entity.CommonResp
import com.gardevik.tourists.R
import com.gardevik.tourists.adapter.HouseBrowserRecordAdapter
import com.gardevik.tourists.entity.ShopBrowserRecordEntity
import app.tourists.api.TouristsService
import network.api.ApiConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_house_browser_record.*
import net.bravelin.BaseObserver
import org.greenrobot.eventbus.EventBus

/**
 * Browse-record list paged 20 per request. The "type" and "openId" arguments select whose records
 * are fetched.
 */
class HouseBrowseRecordFragment : Fragment() {
    val adapter by lazy { HouseBrowserRecordAdapter() }
    private val loadingState = LoadingStatusController()
    private var page: Int = 1

    /**
     * Defaults to 2 when the "type" argument is absent or there are no arguments.
     */
    private var recordType: Int = 2
    private var openId: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_house_browser_record, container, false)

    private fun initView() {
        recordType = arguments?.getInt("type", 2) ?: 2
        openId = arguments?.getString("openId")
        with(rvList) {
            adapter = this@HouseBrowseRecordFragment.adapter
        }
        with(adapter) {
            setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
                // Advances page before the request; a failed load-more steps it back so the next
                // attempt requests the same page again.
                loadRecords(++page)
            }, rvList)
        }
        refreshLayout.setOnRefreshListener {
            // Resets the counter so load-more after a refresh continues from page 2.
            page = 1
            loadRecords(1)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // The retry action on the error view reloads page 1.
        loadingState.bindTargetView(refreshLayout) { loadRecords(1) }
        loadingState.showLoading()
        loadRecords(1)
    }

    private fun loadRecords(page: Int) {
        val params = mutableMapOf<String, Any>().apply {
            // Any page-1 load, whether initial, refresh or retry, shows the refresh spinner, and
            // each callback hides it.
            if (page == 1) {
                refreshLayout.isRefreshing = true
            }
            put("P", page)
            // The page size sent to the server is 20, while PAGE_SIZE below is 10. A full page of
            // 20 is not under 10, so paging continues, and any page with fewer than 10 items ends
            // it.
            put("S", 20)
            put("type", recordType)
            openId?.let {
                // open_id is sent only when the argument was supplied.
                put("open_id", it)
            }
        }

        ApiConfig.getApiRetrofit().create(TouristsService::class.java)
            .fetchShopViewDetail(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RecordLoadCallback(page, this))
    }

    class RecordLoadCallback(
        private val pageIndex: Int,
        private val host: HouseBrowseRecordFragment
    ) : BaseObserver<ShopBrowserRecordEntity>() {
        override fun onFailure(t: CommonResp<ShopBrowserRecordEntity>?) {
            if (pageIndex == 1) {
                host.refreshLayout?.isRefreshing = false
                host.loadingState.showError()
            } else {
                host.page--
                host.adapter.loadMoreFail()
            }
        }

        override fun onData(data: ShopBrowserRecordEntity?) {
            if (pageIndex == 1) {
                host.refreshLayout?.isRefreshing = false
                host.adapter.setNewData(data?.list)
                if ((data?.list?.size ?: 0) <= 0) {
                    host.loadingState.onCancel()
                } else {
                    host.loadingState.showContent()
                }
                // Page-1 data, including null, is posted for other listeners under the key
                // "house_browser_data".
                EventBus.getDefault()
                    .post(CommonBean("house_browser_data", data))
            } else {
                // A null body or list on later pages returns before loadMoreComplete, so the
                // load-more footer stays in its loading state.
                if (data == null) return
                val list = data.list ?: return
                if (list.isNotEmpty()) {
                    host.adapter.addData(list)
                }
                host.adapter.loadMoreComplete()
            }
            if ((data?.list?.size ?: 0) < PAGE_SIZE) {
                host.adapter.loadMoreEnd()
            }
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            if (pageIndex == 1) {
                host.refreshLayout?.isRefreshing = false
                host.loadingState.showError()
            } else {
                host.page--
                host.adapter.loadMoreFail()
            }
        }
    }


    companion object {
        private const val PAGE_SIZE = 10
    }
}
