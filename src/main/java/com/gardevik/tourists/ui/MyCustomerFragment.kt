package com.gardevik.tourists.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.navigation.Router
import app.tourists.presenter.ClueActionView
import app.tourists.presenter.CustomerListPresenter
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.gardevik.base.config.BaseFragment
import com.gardevik.tourists.R
import com.gardevik.tourists.adapter.MyCustomerAdapter
import com.gardevik.tourists.entity.MyCustomerBean
import kotlinx.android.synthetic.main.fragment_my_customer.*
import tourists.views3.MyCustomerView

@SensorsDataFragmentTitle(title = "我的客户")
class MyCustomerFragment : BaseFragment<ClueActionView>(), MyCustomerView, View.OnClickListener {

    var pageIndex = 1
    private val adapter by lazy { MyCustomerAdapter() }

    override fun getLayoutId() = R.layout.fragment_my_customer

    /**
     * Advances the page before the request, so showCustomer treats the result as an append because
     * pageIndex is no longer 1.
     */
    private fun loadNextPage() {
        pageIndex++
        loadCustomers(false)
    }

    private fun refreshData() {
        // Resetting to 1 makes showCustomer replace the list and stop the refresh spinner instead
        // of appending.
        pageIndex = 1
        loadCustomers(false)
    }

    private fun onCustomerItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (view?.id) {
            R.id.tvSelect -> {
                val item = this.adapter.getItem(position)
                val houseId = item?.house_id
                // A row without a house id opens nothing.
                if (!houseId.isNullOrEmpty()) {
                    val bundle = Bundle()
                    bundle.putString("house_id", houseId)
                    bundle.putString("entrance", "18")
                    Router.openWithBundle(context, "/OARHouseModule/goToHouseDetail", bundle)
                }
            }

        }
    }

    override fun initViews() {
        rv_customers.adapter = adapter
        // Load-more is bound to the list so scrolling to the end calls loadNextPage.
        adapter.setOnLoadMoreListener({ loadNextPage() }, rv_customers)
        refresh_layout.setOnRefreshListener { refreshData() }
        adapter.setOnItemChildClickListener { adapter, view, position ->
            onCustomerItemClick(adapter, view, position)
        }
        clSearch.setOnClickListener(this)
        ivClearSearch.setOnClickListener(this)
        loadCustomers()
    }

    /**
     * Pull-to-refresh and paging pass false so only the initial load and search changes show the
     * loading indicator.
     */
    fun loadCustomers(isShowLoading: Boolean = true) {
        // The hint text in the search box means no search key
        val key = if (tvSearch.text.isNullOrEmpty()) {
            null
        } else {
            // Must match the text set by the clear button, or the hint would be sent as a search
            // key.
            if (tvSearch.text == "输入微信名查询") {
                null
            } else {
                tvSearch.text.toString()
            }
        }

        mPresenter.fetchMyCustomerList(pageIndex, key, isShowLoading)
    }

    override fun showCustomer(customers: MyCustomerBean) {
        // Page 1 covers the first load, refresh and a new search: the list is replaced, not
        // appended to.
        if (pageIndex == 1) {
            refresh_layout?.isRefreshing = false
            adapter.setNewData(customers.list)
            // The empty view is attached once and reused for later empty pages.
            if (adapter.emptyView == null) {
                rv_customers?.let { adapter.setEmptyView(R.layout.part_no_data, it) }
            }
        } else {
            // A null list on a later page still completes the load so paging is not left hanging.
            val list = customers.list ?: emptyList()
            adapter.addData(list)
            adapter.loadMoreComplete()
        }

        // Fewer than a full page means there is nothing more to load
        if ((customers.list?.size ?: 0) < 20) {
            adapter.loadMoreEnd()
        }
    }

    override fun showCustomerError(error: String?) {
        ToastUtil.showError(error)
        if (pageIndex == 1) {
            refresh_layout?.isRefreshing = false
        } else {
            pageIndex--
            adapter.loadMoreFail()
        }
    }

    override fun refresh() {
    }

    override fun createPresenter(): CustomerListPresenter {
        return CustomerListPresenter(this, loadingHelper)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Matches the request code passed to openFragmentForResult for the search screen.
            10 -> {
                val searchKey = data?.getStringExtra("search_customer")
                // An empty or missing result, such as a cancelled search, keeps the current key
                // and list.
                if (!searchKey.isNullOrEmpty()) {
                    tvSearch?.text = searchKey
                    ivClearSearch.visibility = View.VISIBLE
                    // A new key starts paging over from the first page.
                    pageIndex = 1
                    loadCustomers(true)
                }
            }
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.clSearch -> {
                val bundle = Bundle()
                bundle.putInt("type", 2)
                Router.openFragmentForResult(
                    this,
                    "/OARRenterSourceModule/customerHistorySearch",
                    bundle,
                    10
                )
            }

            R.id.ivClearSearch -> {
                // Restoring the hint makes loadCustomers send no key again.
                tvSearch?.text = "输入微信名查询"
                ivClearSearch.visibility = View.GONE
                pageIndex = 1
                loadCustomers(true)
            }
        }
        // Tracking runs after every click, including ids not handled above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
