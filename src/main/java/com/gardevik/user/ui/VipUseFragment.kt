package com.gardevik.user.ui

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.navigation.SchemeRouter
import app.user.view.VipUsageView
import app.util2.DateWheelUtil
import app.vip.RecordListView
import app.vip.VipUsageRecordPresenter
import com.gardevik.base.config.BaseFragment
import com.gardevik.user.R
import com.gardevik.user.adapter.VipUsageRecordAdapter
import com.gardevik.user.entity.VipUsageRecordEntity

class VipUseFragment : BaseFragment<RecordListView>(), VipUsageView, View.OnClickListener {

    var pageNo: Int = 1
    var selectedDate: String = ""
    var recordType: Int = 1

    private val adapter: VipUsageRecordAdapter by lazy {
        VipUsageRecordAdapter()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_vip_use
    }

    override fun refresh() {
    }

    override fun createPresenter(): VipUsageRecordPresenter {
        return VipUsageRecordPresenter(this)
    }

    fun updateTimeText() {
        // selectedDate is "yyyy-MM", so "2024-05" splits into two parts and shows as "2024年05月";
        // any other format would fail on time[1].
        val time = selectedDate.split("-")
        requireView().findViewById<TextView>(R.id.tvTime).text = "${time[0]}年${time[1]}月"
    }

    override fun initViews() {
        arguments?.run {
            // Without a "type" argument, getInt returns 0, which replaces the default of 1.
            recordType = getInt("type")
        }
        selectedDate = DateWheelUtil.formatToday("yyyy-MM")
        updateTimeText()
        requireView().findViewById<SwipeRefreshLayout>(R.id.srlLayout).setOnRefreshListener {
            // Refresh restarts at page 1 so showVipUsageRecords replaces the list instead of
            // appending.
            pageNo = 1
            presenter.loadRecordList(pageNo, recordType, selectedDate, false)
        }
        adapter.bindToRecyclerView(requireView().findViewById(R.id.rvRecord))
        adapter.setOnLoadMoreListener({
            // pageNo moves forward before the request, so a reload or a new month must set it back
            // to 1.
            pageNo++
            presenter.loadRecordList(pageNo, recordType, selectedDate, false)
        }, requireView().findViewById(R.id.rvRecord))
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val module = adapter.getItem(position) as VipUsageRecordEntity.VipUsageRecord

            SchemeRouter.getInstance().openUrl(context, module.module_url)
        }
        requireView().findViewById<ConstraintLayout>(R.id.flTime).setOnClickListener(this)
        presenter.loadRecordList(pageNo, recordType, selectedDate, true)
    }

    override fun showVipUsageRecords(entity: VipUsageRecordEntity?) {
        // Page 1 replaces the list and ends the pull-to-refresh spinner; later pages append and
        // end the load-more state.
        if (pageNo == 1) {
            view?.findViewById<SwipeRefreshLayout>(R.id.srlLayout)?.run {
                isRefreshing = false
            }
            adapter.setNewData(entity?.view_list)
            var noDataView = adapter.emptyView
            // The empty-state view is attached once, on the first page, and only while the list
            // view is still present.
            if (noDataView == null && view?.findViewById<View>(R.id.rvRecord) != null) {
                adapter.setEmptyView(
                    R.layout.part_no_data,
                    view?.findViewById<RecyclerView>(R.id.rvRecord)
                )
            }
        } else {
            adapter.addData(entity?.view_list ?: emptyList())
            adapter.loadMoreComplete()
        }
        // A short page means there is nothing more to load
        if ((entity?.view_list?.size ?: 0) < 20) {
            adapter.loadMoreEnd()
        }
    }

    override fun showVipUsageError(msg: String?) {
        if (pageNo == 1) {
            view?.findViewById<SwipeRefreshLayout>(R.id.srlLayout)?.isRefreshing = false
        } else {
            pageNo--
            adapter.loadMoreFail()
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.flTime) {
            app.util2.DateWheelUtil.showDatePicker(requireHostActivity(), 7, 51,
                { start, _ ->
                    selectedDate = start
                    // A new month starts from page 1 so its records replace the previous month's.
                    pageNo = 1
                    updateTimeText()
                    presenter.loadRecordList(pageNo, recordType, selectedDate, true)
                }, selectedDate)
        }
    }
}
