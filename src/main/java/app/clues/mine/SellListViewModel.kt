package app.clues.mine

import android.app.Activity
import android.content.Context
import android.os.Bundle

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.tourists.entity.BeforeGrabPushResp
import com.gardevik.tourists.entity.HasSellListResp

import network.api.ApiConfig
import app.tourists.api.TouristsService
import app.util2.awaitCommonResp
import app.util2.StringUtil
import app.navigation.Router

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import loadmore.widget.LoadStatus
import loadmore.widget.nextPage
import loadmore.widget.resetToSecondPage
import loadmore.widget.withError
import loadmore.widget.withMoreLoading
import loadmore.widget.withRefreshing

open class SellListViewModel(val status: String) : ViewModel() {

    companion object {
        const val PAGE_SIZE_VERSION = 1
    }

    var state by mutableStateOf(LoadStatus())
    var loading: Boolean by mutableStateOf(false)
    var balance by mutableStateOf<String?>(null)
    var beforeGrabPush by mutableStateOf<BeforeGrabPushResp?>(null)
    var items: SnapshotStateList<HasSellListResp.Item> = mutableStateListOf()
    var job: Job? = null

    /**
     * The first page loads as soon as the view model is created.
     */
    init {
        loadList(false)
    }

    fun pay(context: Activity, payType: Int) {
        viewModelScope.launch {
            loading = true
            val resp =
                ApiConfig.getApiRetrofit().create(TouristsService::class.java)
                    .createCommonPayBill(
                        clueId = null,
                        pushId = null,
                        type = "4",
                        amount = payType,
                        checkedCouponId = "",
                    ).awaitCommonResp()
            // Loading is cleared before the code check so the indicator also stops on a failed
            // response.
            loading = false
            if (resp.code != 0) {
                ToastUtil.showNormal(resp.msg)
                return@launch
            }
            // Opens the pay screen with request code 1; the caller's activity receives the result.
            Router.openForResultWithBundle(
                context,
                "/OARRenterSourceModule/pay",
                Bundle().apply {
                    putString("orderId", resp.result?.order_id)
                    putString("source", resp.result?.source)
                },
                1
            )
        }
    }

    fun callVirtualMobile(context: Context, pushId: String) {
        viewModelScope.launch {
            loading = true
            val resp =
                ApiConfig.getApiRetrofit().create(TouristsService::class.java)
                    .fetchVirtualMobile(
                        pushId = pushId,
                        type = "1"
                    ).awaitCommonResp()
            loading = false
            if (resp.code != 0) {
                ToastUtil.showNormal(resp.msg)
                return@launch
            }
            // A missing number is passed on as an empty string.
            StringUtil.callPhone(context, resp.result?.connectMobile ?: "")
        }
    }

    fun cancelOrder(preAlternateId: String, onDataChange: () -> Unit) {
        viewModelScope.launch {
            loading = true
            val resp =
                ApiConfig.getApiRetrofit().create(TouristsService::class.java)
                    .delPreAlternate(
                        preAlternateId = preAlternateId,
                    ).awaitCommonResp()
            loading = false
            if (resp.code != 0) {
                ToastUtil.showNormal(resp.msg)
                return@launch
            }
            ToastUtil.showNormal("取消成功！")
            // The caller is notified before the list reloads from the first page.
            onDataChange()
            loadList(false)
        }
    }

    fun confirmHandled(pushId: String) {
        viewModelScope.launch {
            loading = true
            val resp =
                ApiConfig.getApiRetrofit().create(TouristsService::class.java)
                    .agentCloseOrder(
                        pushId = pushId
                    ).awaitCommonResp()
            loading = false
            if (resp.code != 0) {
                ToastUtil.showNormal(resp.msg)
                return@launch
            }
            ToastUtil.showNormal("操作完成！")
            // Only the first item with this push_id is updated; if none matches, the list is left
            // unchanged.
            items.firstOrNull { it.push_id == pushId }?.let { item ->
                val newItem = item.copy(agent_close_type = "1")
                val index = items.indexOf(item)
                // replace at the same position so observers of the list see the change
                if (index > -1) {
                    items.removeAt(index)
                    items.add(index, newItem)
                }
            }
        }
    }

    fun requestCustomerService(pushId: String) {
        viewModelScope.launch {
            loading = true
            val resp =
                ApiConfig.getApiRetrofit().create(TouristsService::class.java)
                    .agentHelpSign(
                        pushId = pushId
                    ).awaitCommonResp()
            loading = false
            if (resp.code != 0) {
                ToastUtil.showNormal(resp.msg)
                return@launch
            }
            ToastUtil.showNormal("已通知跟单客服帮您建租，稍后客服会联系您。")
            // Marks only the first matching item as having asked for help, keeping its position in
            // the list.
            items.firstOrNull { it.push_id == pushId }?.let { item ->
                val newItem = item.copy(agent_help_sign = "1")
                val index = items.indexOf(item)
                // replace at the same position so observers of the list see the change
                if (index > -1) {
                    items.removeAt(index)
                    items.add(index, newItem)
                }
            }
        }
    }

    open fun loadList(isLoadMore: Boolean) {
        // Cancelling the previous request first means only the latest load writes state and items,
        // so a stale refresh cannot append or clear over a newer one.
        job?.cancel()
        job = viewModelScope.launch {
            // Local copy of the new state; its page number is the one sent, and the final state is
            // derived from it rather than from the property.
            @Suppress("NAME_SHADOWING") val state = when {
                !isLoadMore -> state.withRefreshing()
                else -> state.withMoreLoading()
            }
            this@SellListViewModel.state = state
            val resp = ApiConfig.getApiRetrofit().create(TouristsService::class.java)
                .fetchHasSellList(
                    mapOf(
                        "P" to "${state.currentPage}",
                        "S" to "${PAGE_SIZE_VERSION * 20}",
                        "status" to status,
                    )
                ).awaitCommonResp()
            if (resp.code != 0) {
                this@SellListViewModel.state = state.withError()
                // Load-more failures show no toast; only refresh failures do.
                if (!isLoadMore) {
                    ToastUtil.showNormal(resp.msg)
                }
                return@launch
            }
            balance = resp.result?.account_balance
            // Items are cleared only after a successful refresh, so a failed refresh keeps the
            // list already shown.
            if (!isLoadMore) {
                items.clear()
            }
            // A null result or list counts as an empty page, which ends paging because 0 is below
            // the page size.
            val receiveItems = resp.result?.list ?: listOf()
            items.addAll(receiveItems)

            this@SellListViewModel.state = when {
                // More pages are assumed when a full page came back: 20 rows means more, 19 means
                // the end. A refresh moves paging on to the second page for the next load more.
                !isLoadMore -> state.resetToSecondPage(receiveItems.size >= PAGE_SIZE_VERSION * 20)
                else -> state.nextPage(receiveItems.size >= PAGE_SIZE_VERSION * 20)
            }
        }
    }

    /**
     * Loads the page after the last one loaded and appends it to items.
     */
    fun loadMore() {
        loadList(true)
    }

    /**
     * Reloads from the first page, replacing items on success.
     */
    fun refresh() {
        loadList(false)
    }
}
