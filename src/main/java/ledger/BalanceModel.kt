/*
 * Loads one kind of account-flow record into Compose state: construction starts a fetch,
 * setLoading(false) refetches unless one is running, and a result replaces items wholesale while
 * state moves through refreshing, then error or done. Subclasses only fix the type passed to
 * chargeAccountFlow.
 */
package ledger

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.tourists.api.TouristsService
import app.util2.awaitCommonResp
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.tourists.entity.ChargeAccountFlowResp
import kotlinx.coroutines.launch
import loadmore.widget.LoadStatus
import loadmore.widget.resetToSecondPage
import loadmore.widget.withError
import loadmore.widget.withRefreshing
import network.api.ApiConfig

/**
 * 余额明细一类流水（chargeAccountFlow 的 [type]）：列表和加载状态。接口不分页，一次取全。
 */
abstract class BalanceModel(private val type: Int) : ViewModel() {
    var state by mutableStateOf(LoadStatus())
        private set
    val items = mutableStateListOf<ChargeAccountFlowResp.Item>()

    init {
        setLoading(false)
    }

    /** false 重新取；true 取下一页，接口没有下一页，所以什么也不做。 */
    fun setLoading(loadMore: Boolean) {
        // While a fetch runs, isRefreshing is set, so repeated refresh triggers start at most one
        // request at a time.
        if (loadMore || state.isRefreshing) return
        state = state.withRefreshing()
        viewModelScope.launch {
            val resp = ApiConfig.getApiRetrofit().create(TouristsService::class.java).chargeAccountFlow(type).awaitCommonResp()
            if (resp.code != 0) {
                ToastUtil.showNormal(resp.msg)
                state = state.withError()
                return@launch
            }
            // Cleared only after code 0, so a failed refresh keeps the previous list on screen
            // while its msg is toasted.
            items.clear()
            items.addAll(resp.result?.list.orEmpty())
            state = state.resetToSecondPage(false)
        }
    }
}

/** 减少记录 */
class BalanceViewModel : BalanceModel(1)

/** 增加记录 */
class BalanceTabViewModel : BalanceModel(2)
