package com.gardevik.tourists.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.entity.CommonResp
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.tourists.R
import com.gardevik.tourists.adapter.RenterPlanAdapter
import com.gardevik.tourists.entity.TripListResp
import app.presenter.PresenterLifecycle
import app.navigation.Router
import app.util2.StringUtil
import app.tourists.api.TouristsService
import net.bravelin.BaseObserver
import network.api.ApiConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Lists viewing plans in pages of 20, optionally filtered by the search_text extra; refresh
 * reloads page 1 and scrolling appends later pages.
 */
class RenterViewingPlanActivity() : BaseMvpActivity<RenterViewingPlanActivity.ActivityPresenterStub>(),
    View.OnClickListener, OnItemChildClickListener {

    var entrance: String = "1"

    private var searchText: String? = ""

    private val adapter = RenterPlanAdapter()
    private var pageNumber = 1

    override fun getLayoutId(): Int {
        return R.layout.activity_renter_viewing_plan
    }

    override fun createPresenter(): ActivityPresenterStub {
        return ActivityPresenterStub()
    }

    private fun initView() {
        findViewById<RecyclerView>(R.id.rv).let {
            adapter.bindToRecyclerView(it)
            adapter.onItemChildClickListener = this
            adapter.setOnLoadMoreListener(::loadNextPage, it)
        }

        findViewById<SwipeRefreshLayout>(R.id.srlLayout).setOnRefreshListener(::refreshData)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BltStatusBarManager(this).setStatusBarTint(Color.WHITE)
        searchText = intent.getStringExtra("search_text")
        // A missing extra keeps the current value and an empty one falls back to "1", so entrance
        // is never empty.
        entrance = intent.getStringExtra("entrance") ?: entrance
        if (entrance.isEmpty()) {
            entrance = "1"
        }

        initView()

        // The retry action bound here reloads page 1, the same as pull-to-refresh.
        dataHelper.bindTargetView(findViewById(R.id.srlLayout)) {
            refresh()
        }
        dataHelper.showLoading()

        refresh()
    }

    private fun loadNextPage() {
        // pageNumber only advances once a page's data arrives, so a failed load-more retries the
        // same page number.
        loadPage(pageNumber + 1)
    }

    override fun refresh() {
        loadPage(1)
    }

    private fun refreshData() {
        refresh()
    }

    override fun onClick(v: View) {
        v.id
    }

    private fun loadPage(pn: Int) {
        // The search text is sent as the tenant user id filter
        val params = mutableMapOf(
            "P" to pn.toString(),
            "S" to 20.toString()
        ).apply {
            // An empty or null search text sends no filter at all rather than an empty
            // ten_user_id.
            if (!searchText.isNullOrEmpty()) {
                this["ten_user_id"] = searchText!!
            }
        }

        // Only a first-page load shows the pull-to-refresh spinner; later pages use the adapter's
        // load-more footer instead.
        if (pn == 1) {
            findViewById<SwipeRefreshLayout>(R.id.srlLayout).isRefreshing = true
        }
        ApiConfig.getApiRetrofit().create(TouristsService::class.java)
            .fetchUserTripDetailList(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<TripListResp>() {
                override fun onData(data: TripListResp?) {
                    dataHelper.showContent()
                    // A null body still switches to content but leaves the list and pageNumber
                    // unchanged.
                    data?.run {
                        handleResult(pn, this)
                        pageNumber = pn
                    }
                    if (data == null && pn == 1) {
                        findViewById<SwipeRefreshLayout>(R.id.srlLayout).isRefreshing = false
                    }
                }

                override fun onFailure(errData: CommonResp<TripListResp>?) {
                    // A failed first page shows a toast and stops the spinner so pull-to-refresh can
                    // retry; a failed later page marks load-more as failed so it can be retried.
                    if (pn == 1) {
                        ToastUtil.showError(errData?.msg ?: "")
                        findViewById<SwipeRefreshLayout>(R.id.srlLayout).isRefreshing = false
                        dataHelper.showContent()
                    } else {
                        adapter.loadMoreFail()
                    }
                }

                override fun onError(error: Throwable) {
                    super.onError(error)

                    if (pn != 1) {
                        adapter.loadMoreFail()
                    } else {
                        findViewById<SwipeRefreshLayout>(R.id.srlLayout).isRefreshing = false
                        dataHelper.showError()
                    }
                }
            })
    }

    /**
     * Page 1 replaces the list and sets the empty view; later pages append. Any page shorter than
     * 20, including an empty one, ends load-more.
     */
    private fun handleResult(pn: Int, data: TripListResp) {
        if (pn == 1) {
            findViewById<SwipeRefreshLayout>(R.id.srlLayout).isRefreshing = false
            adapter.setNewData(data.demandList)
            adapter.setEmptyView(R.layout.empty_view, findViewById(R.id.rv))
        } else {
            adapter.addData(data.demandList ?: listOf())
            adapter.loadMoreComplete()
        }
        if ((data.demandList ?: listOf()).size < 20) {
            adapter.loadMoreEnd()
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // item may be null for an out-of-range position, and each copy or chat action passes that
        // null on.
        val item = this.adapter.getItem(position)
        when (view?.id) {
            R.id.tvUserIdCopy -> {
                StringUtil.copyToClipboard(this, item?.tenUserId)
            }
            R.id.tvIdCopy -> {
                StringUtil.copyToClipboard(this, item?.pushId)
            }
            R.id.tvChat -> {
                val bundle = Bundle().apply {
                    putString("planId", item?.userAddWorkWeixinId)
                }
                Router.openWithBundle(
                    this,
                    "/OARRenterSourceModule/entrustChatHistoryPage",
                    bundle
                )
            }
        }
    }

    class ActivityPresenterStub : PresenterLifecycle {
        override fun onCreate2() = Unit
        override fun onDestroy() = Unit
    }
}
