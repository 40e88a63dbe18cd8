/*
 * Shows a paged list of exchange records. onCreate calls initView, which wires pull-to-refresh and
 * load-more and then asks the presenter for the first page. The presenter answers through
 * onExchangeRecordListLoaded. The shared page counter decides whether that result replaces the
 * list or is appended to it.
 */
package com.gardevik.homemodule.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.base.widget.BltToolbar
import com.gardevik.homemodule.R
import com.gardevik.homemodule.adapter.ExchangeRecordAdapter
import com.gardevik.homemodule.bean.ExchangeRecordList
import contract.ExchangeRecordView
import exchange.ExchangeRecordPresenter
import exchange.ExchangeRecordPresenterImpl

class ExchangeRecordActivity : BaseMvpActivity<ExchangeRecordPresenter>(), ExchangeRecordView, View.OnClickListener {

    /**
     * Holds the 1-based page last requested; the load callback reads it, so it must be set before
     * each request.
     */
    private var page = 1
    /**
     * Lazy, so the adapter is created on the first getAdapter call.
     */
    private val adapter: Lazy<ExchangeRecordAdapter> = lazy {
        ExchangeRecordAdapter()
    }

    override fun createPresenter(): ExchangeRecordPresenterImpl {
        return ExchangeRecordPresenterImpl(this)
    }

    override fun initViews() {
        super.initViews()
        BltStatusBarManager(this).applyStatusBarPadding(findViewById<BltToolbar>(R.id.tool_bar))
        BltStatusBarManager(this).enableLightStatusBarCompat(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_exchange_record
    }

    override fun showError(s: String?) {
    }

    override fun onRequestComplete() {

    }

    // The list reloads by its own pull-to-refresh; nothing else asks for a reload.
    override fun refresh() {
    }

    fun initView() {
        findViewById<SwipeRefreshLayout>(R.id.srlLayout).setOnRefreshListener {
            // Resetting to page 1 makes the result replace the list instead of being appended.
            page = 1
            presenter.loadExchangeRecords(page, false)
        }
        getAdapter().bindToRecyclerView(findViewById(R.id.rvInvite))
        getAdapter().setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            // After page 1 has loaded, scrolling to the end requests page 2, whose records are
            // appended.
            page += 1
            presenter.loadExchangeRecords(page, false)
        }, findViewById(R.id.rvInvite))
        // This is the only request that passes true; refresh and load-more pass false.
        presenter.loadExchangeRecords(page, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onExchangeRecordListLoaded(exchangeRecordList: ExchangeRecordList?) {
        // Page 1 results come from the first load or from a refresh.
        if (page == 1) {
            findViewById<SwipeRefreshLayout>(R.id.srlLayout)?.isRefreshing = false
            getAdapter().setNewData(exchangeRecordList?.list)
            // The empty view is attached on the first page-1 result only; later refreshes keep it.
            if (getAdapter().emptyView == null) {
                findViewById<RecyclerView>(R.id.rvInvite)?.let {
                    getAdapter().setEmptyView(R.layout.part_no_data, findViewById(R.id.rvInvite))
                }
            }
        } else {
            // A null list is appended as empty so loadMoreComplete still runs.
            getAdapter().addData(exchangeRecordList?.list ?: emptyList())
            getAdapter().loadMoreComplete()
        }
        // a page with fewer than 20 records is the last one
        if ((exchangeRecordList?.list?.size ?: 0) < 20) {
            getAdapter().loadMoreEnd()
        }
    }

    fun getAdapter(): ExchangeRecordAdapter {
        return adapter.value
    }

    override fun onClick(v: View?) {
    }
}
