package com.gardevik.tourists.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.tourists.R
import com.gardevik.tourists.adapter.RenterDealRecordAdapter
import com.gardevik.tourists.entity.ContractGenerationRecordResp
import kotlinx.android.synthetic.main.activity_renter_deal_record.*
import app.tourists.presenter.ClueListView
import app.tourists.presenter.ContractRecordPresenter
import tourists.views3.ContractRecordView

class RenterDealRecordActivity : BaseMvpActivity<ClueListView>(), ContractRecordView {
    private var page = 1
    private val adapter by lazy { RenterDealRecordAdapter() }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BltStatusBarManager(this).setStatusBarTint(Color.WHITE)
        rvRecord.layoutManager = LinearLayoutManager(this)
        adapter.bindToRecyclerView(rvRecord)
        // page is advanced before the request and never reset in this screen.
        adapter.setOnLoadMoreListener({
            page++
            presenter.fetchContractGenerationRecord(page, false)
        }, rvRecord)
        presenter.fetchContractGenerationRecord(page, true)
    }

    override fun getLayoutId(): Int = R.layout.activity_renter_deal_record

    @SuppressLint("SetTextI18n")
    override fun showContractRecords(info: ContractGenerationRecordResp) {
        if (page == 1) {
            adapter.setNewData(info.list)
            // The total count is only updated from the first page response.
            tvDealCount.text = "${info.contract_all_num}单"
            // The empty view is set once, on the first page result, so it does not show before any
            // data has loaded.
            if (adapter.emptyView == null && rvRecord != null) {
                adapter.setEmptyView(R.layout.part_no_data, rvRecord)
            }
        } else {
            // A null list on later pages is treated as empty so addData still runs and load-more
            // completes.
            adapter.addData(info.list ?: emptyList())
            adapter.loadMoreComplete()
        }
        // Fewer than 20 items marks the last page, so no further load-more is triggered; an empty
        // or null list counts as 0.
        if ((info.list?.size ?: 0) < 20) {
            adapter.loadMoreEnd()
        }
    }

    override fun refresh() {
    }

    override fun createPresenter(): ContractRecordPresenter = ContractRecordPresenter(this)

}
