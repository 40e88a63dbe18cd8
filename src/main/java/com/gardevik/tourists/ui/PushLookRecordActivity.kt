package com.gardevik.tourists.ui

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.PushLookListBean

import app.tourists.presenter.RenterPushActions
import app.tourists.presenter.RenterPushPresenter

import kotlinx.android.synthetic.main.activity_push_look_record.*

import tourists.views3.PushLookView

class PushLookRecordActivity : BaseMvpActivity<RenterPushActions>(), PushLookView {

    /**
     * pageNo is 1-based, and page 1 means replace the list rather than append to it.
     */
    private var pageNo = 1

    private val recordAdapter by lazy { PushLookRecordAdapter() }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initView()
        refresh()
    }

    override fun initViews() {
        super.initViews()
        BltStatusBarManager(this).applyStatusBarPadding(toolBar)
        BltStatusBarManager(this).enableLightStatusBarCompat(this)
    }

    fun initView() {
        srlLayout.setOnRefreshListener {
            onRefreshPage()
        }
        rvRecord.layoutManager = LinearLayoutManager(this)
        recordAdapter.bindToRecyclerView(rvRecord)
        recordAdapter.setOnLoadMoreListener(
                { onLoadMorePage() }, rvRecord
        )
        recordAdapter.setOnItemChildClickListener { _, v, position ->
            onConfirmClick(v, position)
        }
    }

    /**
     * A submitted renter mobile resets to the first page and reloads it without the loading
     * indicator.
     */
    override fun onRenterMobileSubmitted() {
        pageNo = 1
        presenter.loadPushList(pageNo, false)

    }

    override fun refresh() {
        // refresh reloads whatever page is current with the loading flag set, and it is only the
        // first page on the initial call.
        presenter.loadPushList(pageNo, true)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_push_look_record
    }

    override fun createPresenter(): RenterPushActions {
        return RenterPushPresenter(this)
    }

    override fun showPushLookList(info: PushLookListBean) {

        if (pageNo == 1) {
            srlLayout?.isRefreshing = false
            recordAdapter.setNewData(info.list)
            // The empty view is attached only once and only after the first page arrives, so it
            // does not flash before data loads.
            if (recordAdapter.emptyView == null && rvRecord != null) {
                recordAdapter.setEmptyView(R.layout.part_no_data, rvRecord)
            }
        } else {
            // A null list on a later page appends nothing, but loading is still marked complete.
            recordAdapter.addData(info.list ?: emptyList())
            recordAdapter.loadMoreComplete()
        }
        // A page shorter than 10 items is taken as the last page, so a full page of exactly 10
        // still allows one more request.
        if ((info.list?.size ?: 0) < 10) {
            recordAdapter.loadMoreEnd()
        }
    }

    private fun onRefreshPage() {
        pageNo = 1
        presenter.loadPushList(pageNo, false)
    }

    private fun onLoadMorePage() {
        // The page number is incremented before the request and is not rolled back if loading
        // fails.
        pageNo++
        presenter.loadPushList(pageNo, false)
    }

    private fun onConfirmClick(view: View, position: Int) {
        when (view.id) {
            R.id.tvConfirm -> {
                val item = recordAdapter.getItem(position)
                // Both fields must be present before submitting; otherwise the tap is ignored
                // silently.
                if (item?.pushId != null && item.userMobile != null) {
                    presenter.submitRenterMobile(item.pushId!!, item.userMobile!!)
                }
            }
        }
    }
}
