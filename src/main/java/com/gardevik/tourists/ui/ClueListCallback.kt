package com.gardevik.tourists.ui

import android.view.View
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.base.entity.CommonResp
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.CluePushListBean
import kotlinx.android.synthetic.main.fragment_push_clues.*
import net.bravelin.BaseObserver

/**
 * Handles one page load; page 1 replaces the list and header state, later pages append.
 */
class ClueListCallback(
    val page: Int,
    val fragment: PushCluesFragment
) : BaseObserver<CluePushListBean>() {
    override fun onFailure(response: CommonResp<CluePushListBean>?) {
        if (page == 1) {
            // Only page 1 shows a toast; later pages show the adapter's load-more failure state.
            ToastUtil.showError(response?.msg ?: "")
        } else {
            fragment.adapter.loadMoreFail()
        }
        fragment.refreshLayout.isRefreshing = false
    }

    override fun onData(cluePushListBean: CluePushListBean?) {
        if (page == 1) {
            if (fragment.adapter.emptyView == null) {
                fragment.adapter.setEmptyView(R.layout.empty_view, fragment.rvRenters)
            }

            // Uses 55 minutes when the server leaves the limit out.
            fragment.adapter.advanceMinutes = cluePushListBean?.daikan_limit_time ?: 55
            fragment.adapter.setNewData(cluePushListBean?.list)

            // The current-viewing bar and its id come only from page-1 responses; later pages
            // leave them unchanged.
            if (!cluePushListBean?.is_daikan_push_id.isNullOrBlank()) {
                fragment.ll_current_daikan.visibility = View.VISIBLE
            } else {
                fragment.ll_current_daikan.visibility = View.GONE
            }
            fragment.daikanPushId = cluePushListBean?.is_daikan_push_id
        } else {
            fragment.adapter.addData(cluePushListBean?.list ?: emptyList())
            fragment.adapter.loadMoreComplete()
        }
        fragment.refreshLayout.isRefreshing = false
        // An empty or missing list ends paging, and on page 1 that also stops load-more.
        if (cluePushListBean?.list.isNullOrEmpty()) {
            fragment.adapter.loadMoreEnd()
        }

        // Restarts the timer so countdowns cover the new rows, but only while the fragment is
        // visible and resumed.
        if (!fragment.isHidden && fragment.isResumed) {
            fragment.startPolling()
        }

        // Recorded last, so a failed request keeps the previous page number.
        fragment.page = page
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        if (page == 1) {
            ToastUtil.showError(fragment.getString(R.string.net_err_and_retry))
        } else {
            fragment.adapter.loadMoreFail()
        }
        fragment.refreshLayout.isRefreshing = false
    }
}
