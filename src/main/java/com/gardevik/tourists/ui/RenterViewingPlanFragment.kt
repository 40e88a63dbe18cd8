package com.gardevik.tourists.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.base.config.BaseFragment
import com.gardevik.base.entity.CommonResp
import com.gardevik.tourists.R
import com.gardevik.tourists.adapter.RenterPlanAdapter
import com.gardevik.tourists.entity.TripListResp
import com.trello.rxlifecycle2.android.FragmentEvent
import app.presenter.PresenterLifecycle
import app.navigation.Router
import app.util2.StringUtil
import app.tourists.api.TouristsService
import net.bravelin.BaseObserver
import network.api.ApiConfig
import tourists.views3.RoleTitleView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * A paged list of plans filtered by status and by the host activity's search text; a change to
 * either reloads from page 1.
 */
class RenterViewingPlanFragment : BaseFragment<RenterViewingPlanFragment.FragmentPresenterStub>(),
    RoleTitleView {

    companion object {
        /**
         * The status is stored in arguments so it can be restored in onViewCreated.
         */
        fun newInstance(status: Int): RenterViewingPlanFragment {
            val args = Bundle()
            args.putInt("status", status)
            val fragment = RenterViewingPlanFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var status = 0

    private val adapter = RenterPlanAdapter()
    private var pageNumber = 1

    private var searchText: String? = ""

    override fun createPresenter(): FragmentPresenterStub {
        return FragmentPresenterStub()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_renter_viewing_plan
    }

    override fun initViews() {}

    /**
     * The list, its listeners and the first load are deferred until the fragment is first visible.
     */
    override fun onFirstVisible() {
        super.onFirstVisible()
        requireView().findViewById<RecyclerView>(R.id.rvRenters).run {
            this.adapter = this@RenterViewingPlanFragment.adapter
            this@RenterViewingPlanFragment.adapter.setOnLoadMoreListener(
                ::loadNextPage,
                this
            )

            this@RenterViewingPlanFragment.adapter.setOnItemChildClickListener { adapter, view, position ->
                val item = this@RenterViewingPlanFragment.adapter.getItem(position)
                when (view.id) {
                    R.id.tvUserIdCopy -> {
                        StringUtil.copyToClipboard(requireActivity(), item?.tenUserId)
                    }
                    R.id.tvIdCopy -> {
                        StringUtil.copyToClipboard(requireActivity(), item?.pushId)
                    }
                    R.id.tvChat -> {
                        val bundle = Bundle().apply {
                            putString("planId", item?.userAddWorkWeixinId)
                        }
                        Router.openWithBundle(
                            requireActivity(),
                            "/OARRenterSourceModule/entrustChatHistoryPage",
                            bundle
                        )
                    }
                }
            }
        }


        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
            .setOnRefreshListener(::refreshData)

        // The host list activity supplies the current search text
        val mobileText = (hostActivity as? MyRenterListActivity)?.getMobileText()
        // No refresh is needed here because refresh() runs unconditionally below.
        if (searchText != mobileText) {
            searchText = mobileText
        }

        refresh()
    }

    override fun setSearchText(text: String) {
        // A new text becomes the search text and reloads the list; the same text does nothing,
        // so the call is idempotent.
        if (searchText != text) {
            searchText = text
            refresh()
        }
    }

    /**
     * Picks up search text changed in the host while this fragment was paused, and reloads only if
     * it differs.
     */
    override fun onResume() {
        super.onResume()
        val mobileText = (hostActivity as? MyRenterListActivity)?.getMobileText()
        if (searchText != mobileText) {
            searchText = mobileText
            refresh()
        }
    }

    private fun loadNextPage() {
        // pageNumber is updated only on success, so after a failure this asks for the same next
        // page again.
        loadPage(pageNumber + 1)
    }

    /**
     * Changing the type resets paging by reloading page 1 with the new status.
     */
    override fun setType(type: Int) {
        status = type
        refresh()
    }

    override fun refresh() {
        loadPage(1)
    }

    private fun refreshData() {
        refresh()
    }

    /**
     * The page size "S" must match the 20 in handleResult, which decides when load-more ends.
     */
    private fun loadPage(pn: Int) {
        val params = mutableMapOf(
            "status" to status.toString(),
            "P" to pn.toString(),
            "S" to 20.toString()
        ).apply {
            if (!searchText.isNullOrEmpty()) {
                this["search_text"] = searchText!!
            }
        }

        // The spinner is only turned on for page 1, and handleResult turns it off.
        if (pn == 1) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing =
                true
        }
        ApiConfig.getApiRetrofit().create(TouristsService::class.java)
            .fetchTripList(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe(object : BaseObserver<TripListResp>() {
                override fun onData(data: TripListResp?) {
                    // A null body leaves the list and pageNumber untouched.
                    data?.run {
                        handleResult(pn, this)
                        pageNumber = pn
                    }
                    if (data == null && pn == 1) {
                        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing =
                            false
                    }
                }

                override fun onFailure(errData: CommonResp<TripListResp>?) {
                    // On a page-1 failure the spinner stops and a toast is shown; later pages
                    // report load-more failure so the footer offers a retry.
                    if (pn == 1) {
                        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing =
                            false
                        ToastUtil.showError(errData?.msg ?: "")
                    } else {
                        adapter.loadMoreFail()
                    }
                }

                override fun onError(error: Throwable) {
                    super.onError(error)

                    if (pn != 1) {
                        adapter.loadMoreFail()
                    } else {
                        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing =
                            false
                    }
                }
            })
    }

    private fun handleResult(pn: Int, data: TripListResp) {
        if (pn == 1) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing =
                false
            adapter.setNewData(data.demandList)
            adapter.setEmptyView(R.layout.empty_view, requireView().findViewById(R.id.rvRenters))

        } else {
            adapter.addData(data.demandList ?: listOf())
            adapter.loadMoreComplete()
        }
        // A page with fewer than 20 items, or a null list, is treated as the last page.
        if ((data.demandList ?: listOf()).size < 20) {
            adapter.loadMoreEnd()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("status", status)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Saved state takes precedence over arguments; when neither holds "status" the current
        // value is kept.
        this.status = (savedInstanceState ?: arguments)?.getInt("status", this.status) ?: status
    }


    class FragmentPresenterStub : PresenterLifecycle {
        override fun onCreate2() = Unit

        override fun onDestroy() = Unit
    }
}
