package com.gardevik.tourists.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.tourists.api.TouristsService
import com.elvalio.baseui.toast.ToastUtil
import com.trello.rxlifecycle2.components.support.RxFragment
import com.gardevik.base.entity.CommonResp
import com.gardevik.tourists.R
import com.gardevik.tourists.adapter.ReceiveClueAdapter
import com.gardevik.tourists.entity.ReceiveClueBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_receive_clue.*
import app.ui.common.LoadingStatusController
import network.api.ApiConfig
import net.bravelin.LoadingCallback

/**
 * Lists clues page by page; page is 1-based and reset to 1 on pull-to-refresh or retry, so a
 * non-empty page 1 result replaces the list and later pages append.
 */
class ReceiveClueFragment : RxFragment() {
    var page = 1
    var adapter = ReceiveClueAdapter()
    var clues = arrayListOf<ReceiveClueBean.ReceiveClue>()
    private val stateHelper = LoadingStatusController()
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_receive_clue, container, false)
    }

    private fun initViews() {
        rv_list.adapter = adapter
        // Only the first load passes true, so only it shows the loading state.
        loadClues(true)
        refresh_layout.setOnRefreshListener {
            page = 1
            loadClues(false)
        }

        // Load-more increments page before requesting; a failed request steps it back.
        adapter.setOnLoadMoreListener({
            page++
            loadClues(false)
        }, rv_list)
        stateHelper.bindTargetView(refresh_layout) {
            page = 1
            loadClues(false)
        }
        adapter.setEmptyView(R.layout.empty_view_tourists_list, rv_list)
    }


    /**
     * Always requests 10 items for the current page; the subscription is tied to the fragment
     * lifecycle so results stop once it is torn down.
     */
    private fun loadClues(showLoading: Boolean) {
        ApiConfig.getApiRetrofit().create(TouristsService::class.java)
                .fetchClueOrderList("$page",  "10")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(ClueSubscriber(showLoading, this, stateHelper))
    }


    class ClueSubscriber(
            private val showLoading: Boolean,
            private val fragment: ReceiveClueFragment,
            stateHelper: LoadingStatusController) : LoadingCallback<ReceiveClueBean>(stateHelper) {

        override fun onFailure(resp: CommonResp<ReceiveClueBean>?) {
            super.onFailure(resp)
            ToastUtil.showError(resp?.msg)
            fragment.run {
                if (refresh_layout != null) {
                    refresh_layout.setRefreshing(false)
                }
                if (page > 1) page--
                adapter.loadMoreFail()
            }
        }

        override fun onData(bean: ReceiveClueBean?) {
            super.onData(bean)
            fragment.run {
                // The view can already be gone when the response arrives, so it is checked before
                // stopping the refresh spinner.
                if (refresh_layout != null) {
                    refresh_layout.setRefreshing(false)
                }
                val list = bean?.list
                // An empty or null list, on any page, ends load-more; on page 1 the old items
                // stay, since clues and the adapter are only replaced on non-empty data.
                if (!list.isNullOrEmpty()) {
                    if (page == 1) {
                        clues.clear()
                        clues.addAll(list)
                        adapter.setNewData(list)
                    } else {
                        adapter.addData(list)
                        clues.addAll(list)
                        adapter.loadMoreComplete()
                    }
                } else {
                    adapter.loadMoreEnd()
                }
            }
        }

        override fun onError(throwable: Throwable) {
            super.onError(throwable)
        }

        /**
         * Skipping super here means the loading state is only shown for the first load; refresh
         * and load-more keep the current content on screen.
         */
        override fun onSubscribe(d: Disposable) {
            // 仅首次加载时显示加载状态
            if (showLoading) {
                super.onSubscribe(d)
            }
        }

    }

}
