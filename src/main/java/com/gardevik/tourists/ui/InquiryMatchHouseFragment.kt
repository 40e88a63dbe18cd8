package com.gardevik.tourists.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.base.config.BaseFragment
import com.gardevik.base.entity.ConnectMobileEntity
import com.gardevik.tourists.R
import com.gardevik.tourists.adapter.InquiryMatchHouseAdapter
import com.gardevik.tourists.entity.InquiryHouseListInfo
import tourists.views3.InquiryHouseListView
import kotlinx.android.synthetic.main.fragment_inquiry_match_house.*
import app.navigation.Router
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import app.tourists.presenter.HouseContactPresenter
import app.tourists.presenter.HouseContactView
import app.util2.StringUtil
import app.util2.UserPrefs

class InquiryMatchHouseFragment : BaseFragment<HouseContactView>(), InquiryHouseListView {
    private var pageIndex: Int = 1

    private val houseAdapter = InquiryMatchHouseAdapter()

    private lateinit var callPhoneBean: ConnectMobileEntity

    private fun dialPhone() {
        if (StringUtil.isNotEmpty(callPhoneBean.connect_mobile)) {
            val uri: Uri = Uri.parse("tel:${callPhoneBean.connect_mobile}")
            val it = Intent(Intent.ACTION_CALL)
            it.data = uri
            startActivity(it)
        } else {
            ToastUtil.showError("抱歉，暂无手机号")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_inquiry_match_house
    }

    override fun initViews() {
        srlLayout.setOnRefreshListener {
            pageIndex = 1
            presenter.fetchInquiryHouseList(pageIndex, showLoading = false)
        }

        rvInquiry.layoutManager = LinearLayoutManager(context)
        houseAdapter.bindToRecyclerView(rvInquiry)
        houseAdapter.setOnLoadMoreListener({
            pageIndex++
            presenter.fetchInquiryHouseList(pageIndex, showLoading = false)
        }, rvInquiry)

        houseAdapter.setOnItemClickListener { adapter, view, position ->
            val item = houseAdapter.getItem(position)
            // 跳转到详情
            val bundle = Bundle()
            bundle.putString("house_id", item!!.house_id)
            // Position info is the row's own page and row, ten items a page; for example position
            // 23 gives "3-4".
            bundle.putString("position_info", "${position / 10 + 1}-${position % 10 + 1}")
            bundle.putString("entrance", "22")
            // Users without a stored id go to login first, which receives the detail path to
            // continue to afterwards.
            if (StringUtil.hasText(UserPrefs.getUserId(hostActivity))) {
                Router.openWithBundle(hostActivity, "/OARHouseModule/goToHouseDetail", bundle)
            } else {
                bundle.putString("next_page_path", "/OARHouseModule/goToHouseDetail")
                Router.openWithBundle(hostActivity, "/OARUserInfoModule/presentLoginPage", bundle)
            }
        }

        houseAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = houseAdapter.getItem(position)
            if (view.id == R.id.tvContactLandlord) {
                // 联系房东
                val sellerId = item!!.house_id
                // Despite its name, sellerId holds the house id; a null id sends no contact
                // request.
                if (sellerId != null) presenter.fetchLandMobile(sellerId)
            } else if (view.id == R.id.tvSendWechat) {
                //推荐给客户
                if (!StringUtil.isLoggedIn(hostActivity)) {
                    Router.open(hostActivity, "/OARUserInfoModule/presentLoginPage")
                } else {
                    val bundle = Bundle()
                    bundle.putString("houseId", item?.house_id)
                    Router.openWithBundle(hostActivity, "/OARHouseModule/shareHouseDetailPage", bundle)
                }
            }
        }
        // First load shows the loading view; refresh and load-more pass false because their own
        // indicators show progress.
        presenter.fetchInquiryHouseList(pageIndex, showLoading = true)
    }

    override fun showInquiryList(info: InquiryHouseListInfo) {
        // Page 1 replaces the data and stops the refresh spinner; later pages append and end the
        // load-more state.
        if (pageIndex == 1) {
            srlLayout?.let {
                it.isRefreshing = false
            }
            houseAdapter.setNewData(info.house_list)
            // The empty view is attached once, on the first page-1 result.
            if (houseAdapter.emptyView == null) {
                rvInquiry?.let { houseAdapter.setEmptyView(R.layout.part_no_data, rvInquiry) }
            }
        } else {
            houseAdapter.addData(info.house_list ?: emptyList())
            houseAdapter.loadMoreComplete()
        }

        // Fewer than ten items means no further page, so load-more is switched off; a null list
        // counts as zero.
        if ((info.house_list?.size ?: 0) < 10) {
            houseAdapter.loadMoreEnd()
        }
    }

    @SuppressLint("CheckResult")
    override fun showMobile(data: ConnectMobileEntity) {
        // Stored so dialPhone can read it once the permission result arrives.
        callPhoneBean = data
        // ACTION_CALL dials without user confirmation and needs CALL_PHONE granted at runtime, so
        // the call waits for the grant.
        RxPermissions(hostActivity).requestEach(Manifest.permission.CALL_PHONE)
            .filter { it.name == Manifest.permission.CALL_PHONE }
            .subscribe { permission: Permission ->
                if (permission.granted) {
                    dialPhone()
                } else {
                    ToastUtil.showWarning("请先允许电话权限")
                }
            }
    }

    override fun createPresenter(): HouseContactPresenter {
        return HouseContactPresenter(this)
    }

    override fun refresh() {
    }
}
