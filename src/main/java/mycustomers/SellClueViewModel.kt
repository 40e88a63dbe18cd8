package mycustomers

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.tourists.api.TouristsService
import app.util2.StringUtil
import app.util2.awaitCommonResp
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.tourists.entity.HasSellList2Resp
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import loadmore.widget.LoadStatus
import loadmore.widget.nextPage
import loadmore.widget.resetToSecondPage
import loadmore.widget.withError
import loadmore.widget.withMoreLoading
import loadmore.widget.withRefreshing
import network.api.ApiConfig

class SellClueViewModel : ViewModel() {
    val sellList = MutableLiveData<List<HasSellList2Resp.Item>>()
    private var loadJob: Job? = null
    var uiState by mutableStateOf(LoadStatus())
        private set
    var loading by mutableStateOf(false)
        private set
    val message = MutableLiveData<String?>()

    init {
        reload(refresh = true)
    }

    fun reload(refresh: Boolean) {
        // Cancelling the previous load keeps a slow older response from being merged into a newer
        // list or page state.
        loadJob?.cancel()
        applyUiState(if (refresh) uiState.withRefreshing() else uiState.withMoreLoading())
        loadJob = viewModelScope.launch {
            val resp = ApiConfig.getApiRetrofit().create(TouristsService::class.java)
                .fetchHasSellClueList(uiState.currentPage, 20)
                .awaitCommonResp()
            // On a non-zero code the list stays as it was; only a refresh shows the message, so a
            // failed append fails quietly.
            if (resp.code != 0) {
                applyUiState(uiState.withError())
                if (refresh) ToastUtil.showNormal(resp.msg)
                return@launch
            }
            // A refresh discards the current rows and an append keeps them, so an empty page on
            // append leaves the list unchanged.
            val base = if (refresh) emptyList() else sellList.value.orEmpty()
            val list = base.toMutableList()
            val pageItems = resp.result?.list.orEmpty()
            val addItemsCount = pageItems.size
            list.addAll(pageItems)
            sellList.value = list
            applyUiState(
                if (refresh) {
                    // A full page of 20 is taken as a sign of more data; a short or empty page
                    // ends paging. After a refresh the next request is for the second page.
                    uiState.resetToSecondPage(hasMore = addItemsCount >= 20)
                } else {
                    uiState.nextPage(hasMore = addItemsCount >= 20)
                }
            )
        }
    }

    fun dispatch(intent: PurchaseState) {
        when (intent) {
            // Idle loads the next page and Cancelled reloads from the start.
            PurchaseState.Idle -> reload(refresh = false)
            PurchaseState.Cancelled -> reload(refresh = true)
            is PurchaseState.Purchased -> message.value = intent.buyId
            is PurchaseState.Pending -> applyClue(intent.buyId)
            is PurchaseState.PurchaseWithContext -> dialVirtualNumber(intent.context, intent.buyId)
        }
    }

    private fun applyUiState(state: LoadStatus) {
        uiState = state
    }

    private fun applyLoading(value: Boolean) {
        loading = value
    }


    private fun applyClue(buyId: String?) {
        viewModelScope.launch {
            applyLoading(true)
            val resp = ApiConfig.getApiRetrofit().create(TouristsService::class.java)
                .applyRefund(buyId = buyId.orEmpty())
                .awaitCommonResp()
            applyLoading(false)
            if (resp.code != 0) {
                ToastUtil.showNormal(resp.msg)
                return@launch
            }
            // Only the first row with this buy_id is replaced, in place, so the row keeps its
            // position; if none matches, the list is left as is but the toast still shows.
            val list = sellList.value
            val item = list?.firstOrNull { it.buy_id == buyId }
            if (list != null && item != null) {
                val index = list.indexOf(item)
                val updateData = list.toMutableList()
                updateData.removeAt(index)
                updateData.add(index, item.copy(refund_status = "1"))
                sellList.value = updateData
            }
            ToastUtil.showNormal("已申请")
        }
    }

    private fun dialVirtualNumber(context: Context, buyId: String?) {
        viewModelScope.launch {
            applyLoading(true)
            val resp = ApiConfig.getApiRetrofit().create(TouristsService::class.java)
                .fetchClueVirtualMobile(buyId.orEmpty())
                .awaitCommonResp()
            applyLoading(false)
            if (resp.code != 0) {
                ToastUtil.showNormal(resp.msg)
                return@launch
            }
            // A successful response can still have no number, so that case gets its own message
            // instead of dialling an empty string.
            if (resp.result?.connect_mobile.isNullOrEmpty()) {
                ToastUtil.showNormal("获取虚拟号失败")
            } else {
                StringUtil.dial(context, resp.result?.connect_mobile.orEmpty())
            }
        }
    }

}
