package com.gardevik.tourists.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.common.LoadingStatusController
import com.chad.library.adapter.base.BaseQuickAdapter
import com.trello.rxlifecycle2.android.FragmentEvent
import com.trello.rxlifecycle2.components.support.RxFragment
import com.gardevik.base.entity.CommonBean
import com.gardevik.base.entity.CommonResp
import com.gardevik.tourists.R
import com.gardevik.tourists.adapter.PushCluesAdapter
import com.gardevik.tourists.entity.CluePushListBean
import app.tourists.api.TouristsService
import network.api.ApiConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_history_clues.*
import net.bravelin.BaseObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Paged list of pushed clues. Page 1 drives the loading state and pull-to-refresh, and later pages
 * append through the adapter's load-more.
 */
class HistoryCluesFragment : RxFragment() {
    private val adapter: PushCluesAdapter = PushCluesAdapter(true)
    private val loadingState: LoadingStatusController = LoadingStatusController()

    /**
     * Last page that loaded successfully. It is set only in onData, so a failed load-more retries
     * the same page + 1.
     */
    private var page: Int = 1
    /**
     * Push id from the latest response. The banner click navigates only while it is non-blank.
     */
    private var daikanPushId: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_history_clues, container, false)

    /**
     * Unregisters on view teardown to pair with the register at the end of onViewCreated.
     * Otherwise a recreated view would register twice.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(adapter) {
            rvRenters.adapter = this
            setOnLoadMoreListener(
                BaseQuickAdapter.RequestLoadMoreListener {
                    loadClues(page + 1)
                }, rvRenters
            )

        }
        refreshLayout.apply {
            setOnRefreshListener { loadClues(1) }
        }
        // Starts the first load before the refresh spinner is shown. onSubscribe for page 1
        // already switches loadingState to loading.
        loadClues(1)
        refreshLayout.isRefreshing = true
        adapter.setOnItemClickListener { _, _, position ->
            val entity = adapter.getItem(position)
            if (entity != null) {
                // Only grab_type "1" opens the detail screen. Other types ignore the tap.
                when (entity.grab_type) {
                    "1" -> {
                        val intent = Intent(activity, PushCluesDetailActivity::class.java)
                        intent.putExtra("push_id", entity.push_id)
                        startActivity(intent)
                    }
                    else -> {

                    }
                }
            }


        }
        ll_current_daikan.setOnClickListener {
            if (!daikanPushId.isNullOrBlank()) run {
                startNavigation(daikanPushId!!)
            }
        }

        // Registered last, so a "daikan_close" event never reaches the fragment before its views
        // and listeners exist.
        EventBus.getDefault().register(this)
    }


    private fun loadClues(page: Int) {
        ApiConfig.getApiRetrofit().create(TouristsService::class.java)
            .fetchTripHistory(page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribe(ClueLoadCallback(page, this))
    }


    /**
     * Routes every response by pageIndex. Page 1 resets the list and status views, and any other
     * page appends or reports a load-more failure.
     */
    class ClueLoadCallback(private val pageIndex: Int, private val host: HistoryCluesFragment) :
        BaseObserver<CluePushListBean>() {

        override fun onSubscribe(d: Disposable) {
            super.onSubscribe(d)
            if (pageIndex == 1) {
                host.loadingState.onStart()
            }
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            if (pageIndex == 1) {
                host.loadingState.onRetry()
                host.refreshLayout.isRefreshing = false
            } else {
                host.adapter.loadMoreFail()
            }
        }

        override fun onFailure(t: CommonResp<CluePushListBean>?) {
            if (pageIndex == 1) {
                host.loadingState.onRetry()
                host.refreshLayout.isRefreshing = false
            } else {
                host.adapter.loadMoreFail()
            }
        }

        override fun onData(data: CluePushListBean?) {

            // Overwritten on every page, so a load-more response without the id clears it.
            host.daikanPushId = data?.is_daikan_push_id
            if (pageIndex == 1) {
                // The empty view is attached once, on the first successful page-1 load, so the
                // empty layout never shows before data arrives.
                if (host.adapter.emptyView == null) {
                    host.adapter.setEmptyView(
                        R.layout.empty_view,
                        host.rvRenters
                    )
                }
                host.loadingState.onStop()
                host.adapter.setNewData(data?.list)
                host.refreshLayout.isRefreshing = false
                if (!data?.is_daikan_push_id.isNullOrBlank()) {
                    host.ll_current_daikan.visibility = View.VISIBLE
                } else {
                    host.ll_current_daikan.visibility = View.GONE
                }
            } else {
                host.adapter.addData(data?.list ?: listOf())
                host.adapter.loadMoreComplete()
            }
            // An empty or null list ends paging. A shorter-than-usual page does not.
            if (data?.list.isNullOrEmpty()) {
                host.adapter.loadMoreEnd()
            }
            host.page = pageIndex
        }
    }

    @Subscribe
    fun onCommonEvent(data: CommonBean) {
        // Closing a daikan reloads from page 1 so the banner and list reflect the change.
        if (data.key == "daikan_close") {
            loadClues(1)
        }
    }

    private fun startNavigation(pushId: String) {
        val intent = Intent(activity, ClueNavigationActivity::class.java)
        intent.putExtra("push_id", pushId)
        startActivity(intent)
    }
}
