package app.clues.mine

import androidx.lifecycle.viewModelScope
import app.tourists.api.TouristsService
import app.util2.awaitCommonResp
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.base.entity.CommonBean
import kotlinx.coroutines.launch
import loadmore.widget.nextPage
import loadmore.widget.resetToSecondPage
import loadmore.widget.withError
import loadmore.widget.withMoreLoading
import loadmore.widget.withRefreshing
import network.api.ApiConfig
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @description: 已卖出列表
 */
class HasSellListPresenter : SellListViewModel("1") {

    init {
        // Registered for the presenter's whole life so refresh events arrive; onDestroy must
        // unregister or the bus keeps this instance alive.
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshRequested(event: CommonBean) {
        // Only this key triggers a reload; any other CommonBean event is ignored.
        if (event.key == "refreshRunningOptionsList") {
            loadList(false)
        }
    }

    override fun onCleared() {
        EventBus.getDefault().unregister(this)
        super.onCleared()
    }

    override fun loadList(more: Boolean) {
        // Cancels any running load first, so a stale page cannot append to or clear items after a
        // newer request.
        job?.cancel()
        job = viewModelScope.launch {
            state = when (more) {
                false -> state.withRefreshing()
                true -> state.withMoreLoading()
            }
            val params = mapOf(
                "P" to state.currentPage.toString(),
                "S" to "20",
            )
            val resp = ApiConfig.getApiRetrofit().create(TouristsService::class.java)
                .fetchPreAlternateList(params)
                .awaitCommonResp()
            resp.takeIf { it.code == 0 }?.also { resp ->
                val result = resp.result
                balance = result?.account_balance
                // A refresh replaces the list, while a load-more appends to it.
                if (more == false) {
                    items.clear()
                }
                val result2 = resp.result?.list ?: emptyList()
                items.addAll(result2)
                state = when (more) {
                    // Twenty matches the page size sent as "S"; a shorter page means no further
                    // pages.
                    false -> state.resetToSecondPage(hasMore = result2.size >= 20)
                    true -> state.nextPage(hasMore = result2.size >= 20)
                }
            } ?: also {
                state = state.withError()
                // Errors raise a toast only on refresh, so a failed load-more fails quietly.
                if (more != true) {
                    ToastUtil.showNormal(resp.msg)
                }
            }
        }
    }
}
