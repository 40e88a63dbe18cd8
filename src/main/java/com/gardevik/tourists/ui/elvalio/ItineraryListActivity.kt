package com.gardevik.tourists.ui.elvalio

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.density.DisplayUnits
import app.navigation.Router
import app.ui.SpacingItemDecoration
import app.ui.binding.ItineraryListBinding
import app.tourists.api.TouristsService
import app.util2.LoadingDialogs
import app.util2.StringUtil
import app.util2.awaitCommonResp
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.base.config.BaseActivity
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.MyLookListResp
import io.rong.imkit.RongIM
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import network.api.ApiConfig

/**
 * 我约/我的约看
 */
class ItineraryListActivity : BaseActivity() {
    lateinit var binding: ItineraryListBinding

    private val adapter = ItineraryListAdapter()
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ItineraryListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The retry action on the bound view reloads from page 1.
        dataHelper.bindTargetView(binding.rvHouseViewings) {
            loadPage(1)
        }
        binding.rvHouseViewings.let {
            val spacingDp = 10
            it.addItemDecoration(SpacingItemDecoration(bottom = DisplayUnits.dpToPx(spacingDp).roundToInt()))
            it.adapter = adapter
        }
        adapter.setOnLoadMoreListener({
            loadPage(page+1)
        }, binding.rvHouseViewings)
        adapter.onHouseClick = {
            val param = Bundle()
            param.putString("house_id", it.house_id)
            param.putString("entrance", "30")
            Router.openWithBundle(this, "/OARHouseModule/goToHouseDetail", param)
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position) ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.btn_chat -> {
                    // 点击进入群聊
                    RongIM.getInstance().startGroupChat(this, item.im_group_id, "")
                }
                R.id.btn_call -> {
                    // look_status "1" marks a cancelled trip; calling and copying the address are
                    // refused for it, while group chat stays open.
                    if (item.look_status == "1") {
                        ToastUtil.showNormal("行程已取消，无法操作")
                        return@setOnItemChildClickListener
                    }
                    // 房客im_uid
                    callRenter(item)
                }
                R.id.tv_copy_address -> {
                    if (item.look_status == "1") {
                        ToastUtil.showNormal("行程已取消，无法操作")
                        return@setOnItemChildClickListener
                    }
                    StringUtil.copyToClipboard(this, item.meet_place)
                }
            }
        }
        loadPage(1)
    }

    private fun loadPage(targetPage: Int) {
        lifecycleScope.launch {
            // Only the first page drives the full-screen loading, content and error states; later
            // pages report through the adapter's load-more footer.
            if (targetPage == 1) {
                dataHelper.showLoading()
            }
            val resp = ApiConfig.getApiRetrofit().create(TouristsService::class.java)
                .fetchMyLookList(targetPage, 20)
                .awaitCommonResp()
            if (resp.code == 0) {
                if (targetPage == 1) {
                    dataHelper.showContent()
                }
                val result = resp.result
                // A null result or list is treated as an empty page.
                val items = result?.look_list ?: mutableListOf()
                if (targetPage == 1) {
                    adapter.setNewData(items)
                    // The empty view is attached once; later empty refreshes reuse it instead of
                    // adding another.
                    if (items.isEmpty() && adapter.emptyView == null) {
                        adapter.setEmptyView(R.layout.empty_view, binding.rvHouseViewings)
                    }
                } else {
                    adapter.addData(items)
                    adapter.loadMoreComplete()
                }
                // A short page (fewer than the 20 requested) is taken as the last one and stops
                // further load-more; an empty first page also ends it.
                if (items.size < 20) {
                    adapter.loadMoreEnd()
                }
                // Only a successful response advances page, so a failed load-more retries the same
                // page on the next scroll.
                page = targetPage
            } else {
                if (targetPage == 1) {
                    dataHelper.showError()
                } else {
                    // A failed later page shows the load-more failure footer and leaves the loaded
                    // rows in place.
                    adapter.loadMoreFail()
                }
            }
        }
    }

    private fun callRenter(item: MyLookListResp.Item) {
        val loadingDialog = LoadingDialogs.createLoadingDialog(this)
        loadingDialog.show()
        lifecycleScope.launch {
            val resp = ApiConfig.getApiRetrofit().create(TouristsService::class.java)
                .renterCall(item.renter?.im_uid)
                .awaitCommonResp()
            // The dialog is dismissed before the result is checked, so it closes on both success
            // and error.
            loadingDialog.dismiss()
            if (resp.code == 0) {
                val result = resp.result
                val phone = result?.connect_mobile
                // A missing or empty number ends here with a toast instead of dialling.
                if (phone.isNullOrEmpty()) {
                    ToastUtil.showNormal("手机号为空")
                    return@launch
                }
                StringUtil.callPhone(this@ItineraryListActivity, phone)
            } else {
                ToastUtil.showNormal(resp.msg)
            }
        }
    }
}
