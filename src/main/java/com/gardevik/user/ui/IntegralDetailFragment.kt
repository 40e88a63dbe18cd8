package com.gardevik.user.ui

import android.os.Bundle
import android.view.View
import app.navigation.Router
import app.navigation.SchemeRouter
import app.user.view.WalletView
import app.util2.DateWheelUtil
import app.vip.WalletRecordPresenter
import app.vip.WalletRecordView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gardevik.base.config.BaseFragment
import com.gardevik.user.R
import com.gardevik.user.adapter.IntegralDetailAdapter
import com.gardevik.user.entity.WalletRecordEntity
import kotlinx.android.synthetic.main.fragment_integral_detail.*

class IntegralDetailFragment : BaseFragment<WalletRecordView>(), WalletView, View.OnClickListener {

    // Defaults to 1 when no arguments were passed; the pager always supplies one.
    private var type: Int = 1

    private var date = ""

    private var page = 1



    private val adapter by lazy { IntegralDetailAdapter() }

    override fun initViews() {
        arguments?.let {
            type = it.getInt("type")
        }

        // Starts on the current month in "yyyy-MM" form; showDate relies on that "-" separator.
        date = DateWheelUtil.formatToday("yyyy-MM")
        showDate()
        srlLayout.setOnRefreshListener { onRefresh() }
        getAdapter().bindToRecyclerView(rvRecord)
        getAdapter().setOnLoadMoreListener({ onLoadMore() }, rvRecord)
        getAdapter().setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }
        tvTime.setOnClickListener(this)
        // Only the first load passes true for show; refresh and load-more pass false.
        presenter.loadWalletRecords(page, type, date, true)
    }

    private fun onRefresh() {
        // Refresh goes back to page 1 so showWalletRecord replaces the list instead of appending.
        page = 1
        presenter.loadWalletRecords(page, type, date, false)
    }

    private fun onLoadMore() {
        // The page counter is increased before the request, and showWalletRecord uses it to choose
        // between append and replace.
        page++
        presenter.loadWalletRecords(page, type, date, false)
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val record = adapter.getItem(position) as WalletRecordEntity.WalletRecord
        // A record's module_url takes priority; house_id is used only when there is no url, and a
        // record with neither does nothing.
        if (!record.module_url.isNullOrEmpty()) {
            SchemeRouter.getInstance().openUrl(context, record.module_url)
        } else if (!record.house_id.isNullOrEmpty()) {
            val bundle = Bundle()
            bundle.putString("house_id", record.house_id)
            // The entrance value follows the tab type: type 2 sends "7", every other type sends
            // "8".
            if (type == 2) {
                bundle.putString("entrance", "7")
            } else {
                bundle.putString("entrance", "8")
            }
            Router.openWithBundle(requireHostActivity(), "/OARHouseModule/goToHouseDetail", bundle)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_integral_detail
    }

    override fun refresh() {

    }

    private fun onDateSelected(text: String, index: Int) {
        date = text
        // A new month starts again from page 1 so the old month's rows are replaced.
        page = 1
        showDate()
        presenter.loadWalletRecords(page, type, date, true)
    }

    private fun showDate() {
        // Expects exactly "yyyy-MM"; with no "-" this[1] throws. Example: "2023-05" shows as
        // 2023年05月.
        date.split("-".toRegex()).toTypedArray().apply {
            tvTime.text = this[0] + "年" + this[1] + "月"
        }
    }

    @JvmName("listAdapter") private fun getAdapter() = adapter


    override fun showWalletMessage(error: String?) {
        if (page == 1) {
            srlLayout?.isRefreshing = false
        } else {
            page--
            getAdapter().loadMoreFail()
        }

    }

    override fun showWalletRecord(entity: WalletRecordEntity?) {
        // A null entity leaves the total empty.
        tvTotal.text = entity?.points_total
        if (page == 1) {
            srlLayout?.isRefreshing = false
            getAdapter().setNewData(entity?.list)
            // The empty view is attached only once, after the first page arrives.
            if (getAdapter().emptyView == null && rvRecord != null) {
                getAdapter().setEmptyView(R.layout.part_no_data, rvRecord)
            }
        } else {
            getAdapter().addData(entity?.list ?: emptyList())
            getAdapter().loadMoreComplete()
        }
        // Fewer than 20 rows (null counts as 0) is treated as the last page, so load-more stops.
        if ((entity?.list?.size ?: 0) < 20) {
            getAdapter().loadMoreEnd()
        }
    }

    override fun createPresenter(): WalletRecordPresenter {
        return WalletRecordPresenter(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvTime -> {
                DateWheelUtil.showDatePicker(
                    requireHostActivity(),
                    7,
                    51,
                    { text, index -> onDateSelected(text, index) },
                    date
                )
            }
        }
    }

}
