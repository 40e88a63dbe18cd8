package app.buystate

import android.app.Activity
import android.content.Context
import android.os.Bundle

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.base.greendao.Area
import com.gardevik.base.greendao.GreenDaoManager
import com.gardevik.tourists.entity.BeforeGrabPushResp
import com.gardevik.tourists.entity.SellList2Resp


import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import loadmore.widget.LoadStatus
import loadmore.widget.nextPage
import loadmore.widget.resetToSecondPage
import loadmore.widget.withError
import loadmore.widget.withMoreLoading
import loadmore.widget.withRefreshing

import network.api.ApiConfig

import app.action.RouteNavigator
import app.navigation.Router
import app.tourists.api.TouristsService
import app.util2.AppPrefs
import app.util2.CityUtils
import app.util2.awaitCommonResp

/**
 * 浏览卖房线索ViewModel
 */
class SellListViewModel : ViewModel() {
    val sellList = MutableLiveData<List<SellList2Resp.Item>>()
    val sellResult = MutableLiveData<SellList2Resp>()
    private var loadJob: Job? = null
    private val uiState = mutableStateOf(LoadStatus())
    private val beforeGrabPush = mutableStateOf<BeforeGrabPushResp?>(null)
    private val loading = mutableStateOf(false)

    fun setUiState(state:LoadStatus){
        uiState.value = state;
    }
    fun setLoading(isLoading:Boolean){
        loading.value = isLoading;
    }

    fun payForBill(activity: Activity?, orderId: Int) {
        // The result callback route needs a FragmentActivity. Any other or null activity makes the
        // call do nothing.
        if (activity !is FragmentActivity) return
        viewModelScope.launch {
            setLoading(true)
            val req = ApiConfig.getApiRetrofit().create(TouristsService::class.java)
                .createCommonPayBill(null, null, "4", orderId, "")
                .awaitCommonResp()
            setLoading(false)
            if (req.code != 0) {
                ToastUtil.showNormal(req.msg)
                return@launch
            }
            val bundle = Bundle().apply {
                putString("orderId", req.result?.order_id)
                putString("source", req.result?.source)
            }
            Router.openActivityForCallback(
                activity,
                "/OARRenterSourceModule/pay",
                bundle
            ) { resultCode, data ->
                if(resultCode == Activity.RESULT_OK){
                    // The list is reloaded only when the pay screen reports success.
                    this@SellListViewModel.refreshList(true);
                }
            }
        }
    }

    private val selectedAreas = mutableStateListOf<Area>()

    init {
        loadSavedAreas();
    }

    /**
     * 多选插件选择区域
     */
    fun setSelectedAreas(areas: List<Area>) {
        selectedAreas.clear()
        selectedAreas.addAll(areas)
        // The list is reloaded at once from the new selection. The ids are then saved for the
        // current city.
        refreshList(true);
        val ids = areas.joinToString(","){ it.id }

        // Saved as the city id, a space, then comma-joined area ids, e.g. city "310000" with areas
        // 12 and 15 gives "310000 12,15". loadSavedAreas splits it back on the space.
        AppPrefs.setAreaIds(CityUtils.getCurrentCityId()+" "+ids)
    }
    fun getSelectedAreas(): SnapshotStateList<Area> {
        return selectedAreas
    }

    /**
     * 从存储加载当前城市已选的区域
     */
    private fun loadSavedAreas() {
        val ids = AppPrefs.getAreaIds()?:""
        var listIds:String = "";
        if(ids.isNotEmpty()){
            val vs = ids.split(" ");
           // Saved areas apply only to the city they were picked in. After a city switch the
           // selection starts empty.
           if(vs[0] == CityUtils.getCurrentCityId()){
               listIds = vs[1]
           }
        }
        viewModelScope.launch {
            // Area lookups go through the database, so they run on IO. The result is added to
            // selectedAreas back on the main dispatcher.
            val result = withContext(Dispatchers.IO) {
                mutableListOf<Area>().apply {
                    if (listIds?.isNotEmpty() == true) {
                        val values = listIds.split(",")
                        values.forEach { value ->
                            // 通过 ID 查询 Area 对象
                            val area = GreenDaoManager.getInstance().obtainArea("id", value)
                            add(area)
                        }
                    }
                }
            }
            // The first list load waits for the saved areas, so the first request is already
            // filtered.
            selectedAreas.addAll(result)
            refreshList(true);
        }
    }

    fun refreshList(isRefresh: Boolean) {
        // Only one list request runs at a time. Cancelling the previous one stops a slower, older
        // page from overwriting newer results or paging state.
        loadJob?.cancel()
        setUiState(if (isRefresh) uiState.value.withRefreshing() else uiState.value.withMoreLoading())

        val areaIdBuilder = StringBuilder()

        // Builds the same comma-joined id form as setSelectedAreas, e.g. "12,15". With no areas
        // selected it is an empty string.
        selectedAreas.forEachIndexed { index, area ->
            areaIdBuilder.append(area.id)
            if (index != selectedAreas.lastIndex) areaIdBuilder.append(",")
        }
        loadJob = viewModelScope.launch {
            val req = ApiConfig.getApiRetrofit().create(TouristsService::class.java)
                .fetchClueSellList(areaIdBuilder.toString(), uiState.value.currentPage, 20)
                .awaitCommonResp()

            if (req.code != 0) {
                setUiState(uiState.value.withError())
                // A failed refresh shows a toast. A failed load-more is reported only through the
                // error load status.
                if (isRefresh) ToastUtil.showNormal(req.msg)
                return@launch
            }
            // A refresh replaces the list. Load-more appends the new page to what is already
            // shown.
            val list = if (isRefresh) mutableListOf() else sellList.value.orEmpty().toMutableList()
            val items = req.result?.list ?: emptyList()
            list.addAll(items)
            val realPageSize = items.size
            sellList.value = list
            sellResult.value = req.result
            // A full page of 20 is taken to mean more pages may exist. A shorter or empty page
            // marks the end. A refresh moves paging to the second page, because the first page has
            // just been loaded.
            setUiState(
                if (isRefresh) uiState.value.resetToSecondPage(
                    realPageSize >= 20
                ) else uiState.value.nextPage(realPageSize >= 20)
            )
        }
    }

    fun setBeforeGrabPush(beforeGrabPush: BeforeGrabPushResp?) {
        this.beforeGrabPush.value = beforeGrabPush
    }

    fun getBeforeGrabPush(): BeforeGrabPushResp? {
        return beforeGrabPush.value
    }

    fun payWithSource(clueId: String?, context: Context) {
        viewModelScope.launch {
            setLoading(true);
            val req =
                ApiConfig.getApiRetrofit().create(TouristsService::class.java)
                    .createCommonPayBill(clueId, null, "5", null, "")
                    .awaitCommonResp()
            setLoading(false);
            if (req.code != 0) {
                ToastUtil.showNormal(req.msg)
                return@launch
            }
            val bundle = Bundle().apply {
                putString("orderId", req.result?.order_id)
                putString("source", req.result?.source)
            }
            Router.openForResultWithBundle(
                context.findActivity(),
                "/OARRenterSourceModule/pay",
                bundle,
                1
            )
        }
    }
    private var pendingOrderId: String? = null
    private var pagerState: PagerState? = null;

    // 更新状态方法
    fun dispatch(newState: BuyState) {
        // EmptyState loads the next page. ClosedState reloads from the first page.
        when (newState) {
            is BuyState.EmptyState -> refreshList(false);
            is BuyState.ClosedState -> {
                refreshList(true);
            }
            is BuyState.ContextState ->{
                checkContractAuth(newState.context);
            }

            is BuyState.PagerHolderState -> {
                // The pager is kept so reloadPendingOrder can move it after a balance purchase. It
                // may be null.
                pagerState = newState.pagerState
            }
            is BuyState.ClueBuyState -> {
                submitPayment(newState.context,newState.clueId, newState.buyType); }
        }
    }
    private fun checkContractAuth(context:Context){
        viewModelScope.launch {
            setLoading(true);
            val req = ApiConfig.getApiRetrofit().create(TouristsService::class.java)
                .fetchBeforeGrabPush(null,"", "")
                .awaitCommonResp()
            setLoading(false);
            if (req.code != 0) {
                ToastUtil.showNormal(req.msg)
                return@launch
            }
            // Any isAuth other than "1" counts as unverified and opens the verification page
            // instead of storing the response. This includes a null result.
            if (req.result?.isAuth != "1") {
                RouteNavigator.navigate(CityUtils.build("/OARHouseModule/signContractVerifiedPage").fillParams {it.putString("source", "1")}, context)
                return@launch
            }
            setBeforeGrabPush(req.result)
        }
    }
    private fun submitPayment( context: Context, clueId:String?, buyType:String) {
        viewModelScope.launch {
            setLoading(true);
            val req =
                ApiConfig.getApiRetrofit().create(TouristsService::class.java)
                    .fetchBeforeGrabPush(clueId, "", buyType)
                    .awaitCommonResp()
            setLoading(false);
            if (req.code != 0) {
                ToastUtil.showNormal(req.msg)
                return@launch
            }
            if (req.result?.isAuth != "1") {
                RouteNavigator.navigate(CityUtils.build("/OARHouseModule/signContractVerifiedPage").fillParams {it.putString("source", "1")}, context)
                return@launch
            }
            // Status "0" goes straight to the paid bill flow. Any other status keeps the clue id
            // for a later balance purchase and publishes the response.
            if (req.result?.status == "0") {
                // The clue's bill uses type "5", while payForBill uses "4" with an order id.
                payWithSource(clueId,context);
                return@launch;
            }
            val resp = req.result
            pendingOrderId = clueId
            setBeforeGrabPush(resp) // 直接更新 ViewModel
        }
    }
    /**
     * Buys the clue kept by submitPayment. If no clue was kept, the id sent is null.
     */
    fun reloadPendingOrder() {
        viewModelScope.launch {
            setLoading(true);
            val req =
                ApiConfig.getApiRetrofit().create(TouristsService::class.java)
                    .buyClueByAccountBalance(pendingOrderId)
                    .awaitCommonResp();
            setLoading(false);
            if (req.code != 0) {
                ToastUtil.showNormal(req.msg)
                return@launch
            }
            // On success the pager moves to page 1, but only if a pager was handed in through
            // PagerHolderState.
            pagerState?.animateScrollToPage(1)
        }
    }

    fun getUiState(): LoadStatus {
        return uiState.value
    }

    fun isLoading(): Boolean {
        return loading.value
    }
}
