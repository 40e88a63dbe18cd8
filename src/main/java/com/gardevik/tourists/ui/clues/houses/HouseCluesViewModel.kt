package com.gardevik.tourists.ui.clues.houses

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.tourists.api.TouristsService
import app.util2.StringUtil
import app.util2.awaitCommonResp
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.tourists.entity.HasSellDetailResp
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import loadmore.widget.LoadStatus
import loadmore.widget.nextPage
import loadmore.widget.resetToSecondPage
import loadmore.widget.withError
import loadmore.widget.withMoreLoading
import loadmore.widget.withRefreshing
import network.api.ApiConfig
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class HouseCluesViewModel(private val savedState: SavedStateHandle) : ViewModel() {
    private var loadJob: Job? = null

    /**
     * "id" takes precedence over "push_id". When both are absent, requests send an empty push_id
     * rather than omitting the key.
     */
    private val pushId: String? = savedState.get<String>("id") ?: savedState.get<String>("push_id")

    /**
     * Only the exact string "1" turns the bar on; a missing or other value means off.
     */
    var showBottomBar by mutableStateOf(savedState.get<String>("showBottomBar") == "1")
        private set

    var showCommentButton: Boolean = savedState.get<String>("showCommentButton") == "1"

    var pagingState by mutableStateOf(LoadStatus())
        private set

    var houses = mutableStateListOf<HasSellDetailResp.House>()
        private set

    var detailResp by mutableStateOf<HasSellDetailResp?>(null)
        private set

    var isLoading by mutableStateOf(false)

    val closeEvent = MutableLiveData(false)

    init { loadHouses(loadMore = false) }

    fun submitEvaluation(level: String, content: String) {
        viewModelScope.launch {
            isLoading = true
            val ret = ApiConfig.getApiRetrofit().create(TouristsService::class.java).agentEvalTrip(mutableMapOf("push_id" to (pushId ?: ""), "eval_level" to level, "eval_content" to content)).awaitCommonResp()
            isLoading = false
            if (ret.code != 0) {
                ToastUtil.showNormal(ret.msg)
            } else {
                closeEvent.value = false
            }
        }
    }

    fun connectHouseMobile(action: HouseAction.HouseDetailOpen, context: Context) {
        val params = mutableMapOf("house_id" to action.houseId, "type" to "0")
        viewModelScope.launch {
            isLoading = true
            val ret = ApiConfig.getApiRetrofit().create(TouristsService::class.java).fetchLandMobile(params).awaitCommonResp()
            isLoading = false
            if (ret.code != 0) {
                ToastUtil.showNormal(ret.msg)
            } else {
                // A missing number is passed to dial as an empty string.
                StringUtil.dial(context, ret.result?.connect_mobile ?: "")
            }
        }
    }

    fun loadHouses(loadMore: Boolean) {
        // Only one page load runs at a time. A new refresh or load-more cancels the one in flight,
        // so a stale page can never be appended after a fresh list.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            pagingState = if (!loadMore) pagingState.withRefreshing() else pagingState.withMoreLoading()
            val service = ApiConfig.getApiRetrofit().create(TouristsService::class.java)
            // Page size is fixed at 20; the page number comes from pagingState after it was
            // switched to refreshing or loading-more, so a refresh requests the state's first
            // page.
            val ret = service.fetchHasSellDetail(mutableMapOf("P" to pagingState.currentPage.toString(), "S" to "20", "push_id" to (pushId ?: ""))).awaitCommonResp()
            if (ret.code != 0) {
                pagingState = pagingState.withError()
                // Failures are toasted only on refresh; load-more failures show no toast.
                if (!loadMore) ToastUtil.showNormal(ret.msg)
            } else {
                // The response gets this screen's push id so consumers of detailResp see the same
                // id that was sent in the request.
                ret.result?.pushId = pushId
                detailResp = ret.result
                // A refresh replaces the list and a load-more appends to it. Clearing happens only
                // after a successful reply, so a failed refresh keeps the old rows.
                if (!loadMore) houses.clear()
                val newList: List<HasSellDetailResp.House> = ret.result?.house_list.orEmpty()
                houses.addAll(newList)
                pagingState = if (!loadMore) {
                    // After a refresh the next request is for the second page. A full page of 20
                    // or more means more may follow; a shorter page, including an empty one, ends
                    // paging.
                    pagingState.resetToSecondPage(newList.size >= 20)
                } else {
                    pagingState.nextPage(newList.size >= 20)
                }
            }
        }
    }

    fun checkIn(lat: Double, lon: Double) {
        viewModelScope.launch {
            isLoading = true
            val service = ApiConfig.getApiRetrofit().create(TouristsService::class.java)
            val ret = service.operatorArrivePlace(mutableMapOf("push_id" to (pushId ?: ""), "lat" to lat.toString(), "lon" to lon.toString())).awaitCommonResp()
            isLoading = false
            if (ret.code != 0) {
                ToastUtil.showNormal(ret.msg)
            } else {
                // Marks check-in locally without reloading. This has no effect if no detail has
                // loaded yet.
                detailResp = detailResp?.copy(check_in_status = "1")
                ToastUtil.showNormal("打卡成功！")
            }
        }
    }

    fun submitAppeal(type: Int, appealType: Int?, reason: String?) {
        viewModelScope.launch {
            val params = mutableMapOf<String, String>("push_id" to (pushId ?: ""), "source_type" to "1", "type" to "$type").apply {
                // appeal_type is sent only when given. A reason also adds look_house = "1"
                // alongside appeal_reason.
                appealType?.let { put("appeal_type", "$appealType") }
                reason?.let {
                    put("look_house", "1")
                    put("appeal_reason", reason)
                }
            }
            isLoading = true
            val ret = ApiConfig.getApiRetrofit().create(TouristsService::class.java).operatorFeedback(params).awaitCommonResp()
            isLoading = false
            if (ret.code != 0) {
                ToastUtil.showNormal(ret.msg)
            } else {
                ToastUtil.showNormal("行程已关闭")
                // Written back into SavedStateHandle so the hidden bar stays hidden when the
                // ViewModel is recreated from saved state.
                savedState["showBottomBar"] = "0"
                showBottomBar = false
            }
        }
    }

    /**
     * HouseSelect loads the next page and HouseDismiss refreshes. The two push actions differ only
     * in the type argument, "2" versus "1", sent to getVirtualMobile.
     */
    fun handleIntent(context: Context, intent: HouseAction) {
        when {
            intent == HouseAction.HouseSelect -> loadHouses(true)
            intent == HouseAction.HouseDismiss -> loadHouses(false)
            intent is HouseAction.HouseDetailOpen -> connectHouseMobile(intent, context)
            intent is HouseAction.PushOpened -> fetchVirtualMobileSecondary(context, intent.pushId)
            intent is HouseAction.PushTapped -> fetchVirtualMobile(context, intent.pushId)
        }
    }

    fun fetchVirtualMobile(context: Context, pushId: String) {
        viewModelScope.launch {
            isLoading = true
            val ret = ApiConfig.getApiRetrofit().create(TouristsService::class.java).fetchVirtualMobile(pushId, "1").awaitCommonResp()
            isLoading = false
            if (ret.code != 0) {
                ToastUtil.showNormal(ret.msg)
            } else {
                StringUtil.dial(context, ret.result?.connectMobile ?: "")
            }
        }
    }

    fun fetchVirtualMobileSecondary(context: Context, pushId: String) {
        viewModelScope.launch {
            isLoading = true
            val ret = ApiConfig.getApiRetrofit().create(TouristsService::class.java).fetchVirtualMobile(pushId, "2").awaitCommonResp()
            isLoading = false
            if (ret.code != 0) {
                ToastUtil.showNormal(ret.msg)
            } else {
                StringUtil.dial(context, ret.result?.connectMobile ?: "")
            }
        }
    }
}
