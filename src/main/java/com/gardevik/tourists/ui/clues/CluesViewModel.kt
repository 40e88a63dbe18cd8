package com.gardevik.tourists.ui.clues

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.tourists.api.TouristsService
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.base.entity.CommonBean
import com.gardevik.base.greendao.Area
import com.gardevik.tourists.entity.AutoGrabQRData
import com.gardevik.tourists.entity.BeforeGrabPushResp
import com.gardevik.tourists.entity.SellListResp
import com.gardevik.tourists.ui.clues.houses.CluesHousesActivity
import androidx.compose.foundation.pager.PagerState
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import loadmore.widget.LoadStatus
import loadmore.widget.nextPage
import loadmore.widget.resetToSecondPage
import loadmore.widget.withError
import loadmore.widget.withMoreLoading
import loadmore.widget.withRefreshing
import app.clues.compose.DialogData
import app.clues.compose.FilterData
import app.navigation.Router
import network.api.ApiConfig
import app.util2.ActivityStack
import app.util2.GsonUtils
import app.util2.awaitCommonResp

class CluesViewModel(application: Application) : AndroidViewModel(application) {
    var areaFilter: AreaSelectorDialog.LocationResult? = null
    val selectedAreas = mutableStateListOf<Area>()
    private var loadJob: Job? = null

    val filterState = MutableLiveData(LoadStatus())
    val sellList = MutableLiveData<List<SellListResp.Item>>()

    var filterParams: FilterData by mutableStateOf(FilterData("", "", 0, emptySet(), 0, ""))
        private set
    var loading by mutableStateOf(false)
        private set
    var sellListResp: SellListResp? by mutableStateOf(null)
        private set
    var beforeGrabPush: BeforeGrabPushResp? by mutableStateOf(null)
    var autoGrabQR: AutoGrabQRData? by mutableStateOf(null)
    val accountBalance = MutableLiveData<String>()

    var cityName: String = ""
        private set
    var pushId: String? = null
    var pushToken: String = ""

    var connectMobile = MutableLiveData<String>()

    var connectServerState: MutableState<DialogData> = mutableStateOf(DialogData("", "", ""))

    var dialogHolder: PagerState? = null

    /**
     * The first page is requested as soon as the ViewModel is created.
     */
    init {
        // 初始化
        loadSellList(false)
    }


    // 更新加载的区域数据
    fun updateAreas(areas: List<Area>?, areaFilter: AreaSelectorDialog.LocationResult?) {
        // The list is cleared before adding, so a null list leaves no areas selected; the list is
        // then reloaded from the first page.
        selectedAreas.clear()
        areas?.let {
            selectedAreas.addAll(it)
        }
        this.areaFilter = areaFilter
        loadSellList(false)
    }

    // 获取机会列表
    fun loadSellList(isLoadMore: Boolean) {
        // Cancelling the running load first keeps a slower, older request from overwriting the
        // list or the page state after a newer filter or refresh has started.
        loadJob?.cancel() // 取消先前的加载任务
        loadJob = viewModelScope.launch {
            try {
                filterState.value = if (!isLoadMore) {
                    filterState.value?.withRefreshing()
                } else {
                    filterState.value?.withMoreLoading()
                }
                val areaIds = StringBuilder()
                // Joins the selected area ids as e.g. 3,7,9; with no areas selected an empty
                // area_id is still sent.
                selectedAreas.forEachIndexed { index, area ->
                    areaIds.append(area.id)
                    if (index != selectedAreas.lastIndex) {
                        areaIds.append(",") // 在不是最后一个元素时添加逗号
                    }
                }
                val mapData = mutableMapOf<String, String>()
                // The page number comes from the load status set just above; "S" is the page size,
                // the same 20 used to decide whether more pages exist.
                mapData["P"] = filterState.value?.currentPage.toString()
                mapData["S"] = "20"
                mapData["area_id"] = areaIds.toString()
                mapData["push_id"] = pushToken

                if (filterParams.startPrice.isNotEmpty()) {
                    mapData["min_price"] = filterParams.startPrice
                }
                if (filterParams.endPrice.isNotEmpty()) {
                    mapData["max_price"] = filterParams.endPrice
                }
                if (filterParams.discount.isNotEmpty()) {
                    val discountJson = GsonUtils.getGson().toJson(filterParams.discount)
                    // Gson writes a collection as a JSON array, so the outer brackets are cut off
                    // to send a bare comma list; for numbers, [1,2] becomes 1,2.
                    mapData["discount_type"] = discountJson.substring(1, discountJson.length - 1)
                }
                if (filterParams.sortWay > 0) {
                    mapData["order_type"] = filterParams.sortWay.toString()
                }
                if (filterParams.isSpecialDiscount == 1) {
                    mapData["is_special_discount"] = "1"
                }

                if (filterParams.searchKeywords.isNotEmpty()) {
                    mapData["search_str"] = filterParams.searchKeywords
                }

                if (areaFilter != null) {
                    // A NaN coordinate means no position is known, so that key is left out of the
                    // request.
                    if (!areaFilter!!.longitude.isNaN())
                        mapData["current_lon"] = areaFilter!!.longitude.toString()
                    if (!areaFilter!!.latitude.isNaN())
                        mapData["current_lat"] = areaFilter!!.latitude.toString()
                    // The distance in metres maps to the server's code: 500 to 1, 1000 to 2, 2000
                    // to 3, 5000 to 4; any other distance sends an empty code.
                    mapData["distance_type"] = when (areaFilter?.distance?.toIntOrNull()) {
                        500 -> "1"
                        1000 -> "2"
                        2000 -> "3"
                        5000 -> "4"
                        else -> ""
                    }
                }

                val items = ApiConfig.getApiRetrofit().create(TouristsService::class.java)
                        .fetchSellList(mapData).awaitCommonResp()
                if (items.code != 0) {
                    filterState.value = filterState.value?.withError()
                    // The error message is shown only on a refresh, so a failed load-more stays
                    // silent.
                    if (!isLoadMore) {
                        ToastUtil.showNormal(items.msg)
                    }
                } else {
                    if (!items.result?.pre_grab_success_notice.isNullOrEmpty()) {
                        ToastUtil.showNormal(items.result?.pre_grab_success_notice)
                    }
                    accountBalance.value = items.result?.account_balance
                    connectServerState.value.connectServerContentBottom = items.result?.connect_server_content_bottom
                    connectServerState.value.connectServerContentTop = items.result?.connect_server_content_top
                    connectServerState.value.connectServerPicUrl = items.result?.connect_server_pic_url

                    // A refresh starts from an empty list and replaces the stored response;
                    // load-more appends to a copy of the current list, so the LiveData gets a new
                    // list object.
                    val listTemp = if (!isLoadMore) {
                        val list = mutableListOf<SellListResp.Item>()
                        sellListResp = items.result

                        val introduceUrl = sellListResp?.introduce_url
                        val topActivity = ActivityStack.getTopActivity()
                        // The introduce page is only opened on a refresh, when the URL is
                        // non-empty and there is an activity to open it from.
                        if (introduceUrl?.isNotEmpty() == true && topActivity != null) {
                            Router.openWithTwoParams(
                                topActivity,
                                "/OARWebModule/generalWebViewPage",
                                "web_url",
                                sellListResp?.introduce_url
                            )
                        }

                        list
                    } else {
                        sellList.value?.toMutableList() ?: mutableListOf()
                    }
                    items.result?.list.orEmpty().forEach {
                        // Trims whole-number discounts for display, e.g. "8.00" becomes "8";
                        // "8.50" stays as it is.
                        it.discount_point = it.discount_point?.replace(".00", "")
                    }
                    listTemp.addAll(items.result?.list.orEmpty())

                    sellList.value = listTemp

                    filterState.value = if (!isLoadMore) {
                        // On refresh the state moves to page two, since page one was just loaded;
                        // the argument says whether another page is expected, judged against the
                        // page size of 20.
                        filterState.value?.resetToSecondPage(items.result?.list?.size ?: 0 >= 20)
                    } else {
                        // On load-more the page advances by one, with the same page-size-of-20
                        // check for whether more remain.
                        filterState.value?.nextPage(items.result?.list?.size ?: 0 >= 20)
                    }
                }

                // 获取二维码数据
                val items2 = ApiConfig.getApiRetrofit().create(TouristsService::class.java)
                        .fetchAddQrCode().awaitCommonResp()

                // The QR data is requested after every list load, whatever the list result was,
                // but it is only stored when that call succeeds.
                if (items2.code == 0) {
                    autoGrabQR = items2.result
                }

            } catch (e: Exception) {
                if (e is CancellationException) throw e
                filterState.value = filterState.value?.withError()
                ToastUtil.showNormal(e.message)
            }
        }
    }

    // 处理 Intent
    fun handleIntent(intent: ClueIntent) {
        when (intent) {
            is ClueIntent.PurchaseClueIntent -> pushNotice(
                intent.context, intent.clueId, intent.price, intent.buyType
            )

            is ClueIntent.BuyClueIntent -> pushNotice(
                intent.context, intent.clueId, intent.price, "5"
            )

            is ClueIntent.CallSellerIntent -> {
                val housesIntent = Intent(intent.context, CluesHousesActivity::class.java)
                housesIntent.putExtra("id", intent.clueId)
                intent.context.startActivity(housesIntent)
            }

            is ClueIntent.BalanceIntent -> {
                // A copy is made only when the balance actually differs, so observers are not
                // notified with an equal value.
                if (sellListResp != null && sellListResp?.account_balance != intent.balance) {
                    sellListResp = sellListResp?.copy(account_balance = intent.balance)
                }
            }

            is ClueIntent.ContactService -> {
                fetchConnectMobile()
            }

            is ClueIntent.SortIntent -> {
                // Each filter change copies the filter data and reloads from the first page.
                filterParams = filterParams.copy(sortWay = intent.sortWay)
                loadSellList(false)
            }

            is ClueIntent.DiscountIntent -> {
                filterParams = filterParams.copy(discount = intent.discounted)
                loadSellList(false)
            }

            is ClueIntent.PriceRangeIntent -> {
                filterParams = filterParams.copy(startPrice = intent.startPrice, endPrice = intent.endPrice)
                loadSellList(false)
            }

            is ClueIntent.SearchIntent -> {
                // Keywords are trimmed, so a search of only spaces is treated as empty and
                // search_str is left out.
                filterParams = filterParams.copy(searchKeywords = intent.keywords.trim())
                loadSellList(false)
            }

            ClueIntent.ResetIntent -> {
                loadSellList(false)
            }

            ClueIntent.FilterIntent -> {
                // This intent loads the next page instead of refreshing.
                loadSellList(true)
            }

            ClueIntent.RefreshIntent -> {
                loadSellList(false)
            }

            else -> {}
        }
    }

    // 刷新
    fun refreshAfterReset() {
        // The sell status is reset locally at once, without waiting for the confirmation call
        // below.
        sellListResp = sellListResp?.copy(is_need_confirm_trip_convention = "0")
        viewModelScope.launch {
            ApiConfig.getApiRetrofit()
                    .create(TouristsService::class.java)
                    .confirmTripConvention().awaitCommonResp()
        }
    }

    // 创建支付账单并跳转支付页
    fun payHouseShareBill(
        fragment: Fragment,
        price: Int,
    ) {
        viewModelScope.launch {
            loading = true // 显示加载中
            val items = ApiConfig.getApiRetrofit().create(TouristsService::class.java)
                    .createCommonPayBill(null, null, "4", price, "").awaitCommonResp()
            loading = false // 隐藏加载中
            if (items.code != 0) {
                ToastUtil.showNormal(items.msg)
            } else {
                val bundle = Bundle()
                bundle.putString("orderId", items.result?.order_id)
                bundle.putString("source", items.result?.source)
                // 执行下一步操作
                Router.openFragmentForResult(fragment, "/OARRenterSourceModule/pay", bundle, 1)
            }
        }
    }

    // 校验是否已签合约
    fun checkSignContract(context: Context) {
        viewModelScope.launch {
            loading = true // 显示加载中
            val items = ApiConfig.getApiRetrofit().create(TouristsService::class.java)
                    .fetchBeforeGrabPush(null, "", "").awaitCommonResp()
            loading = false // 隐藏加载中
            if (items.code != 0) {
                ToastUtil.showNormal(items.msg)
            } else {
                // Without a signed contract the user is sent to the signing page and
                // beforeGrabPush keeps its old value.
                if (items.result?.isAuth != "1") { // 去签合约
                    Router.openWithBundle(context, "/OARHouseModule/signContractVerifiedPage", Bundle().apply { putString("source", "1") })
                    return@launch
                }
                beforeGrabPush = items.result
            }
        }
    }

    // 购买带优惠券
    fun buyWithCoupon(buyType: String, checkedCouponId: String = "") {
        viewModelScope.launch {
            loading = true // 显示加载中
            val param = mutableMapOf<String, Any>()
            param["push_id"] = pushId ?: ""
            // Buy type "5" uses scene 2; every other buy type uses scene 1.
            param["pre_alternate_scene"] = if (buyType == "5") 2 else 1
            param["discount_coupon_id"] = checkedCouponId

            val items = ApiConfig.getApiRetrofit().create(TouristsService::class.java)
                    .addPreAlternate(param).awaitCommonResp()

            loading = false // 隐藏加载中
            if (items.code != 0) {
                ToastUtil.showNormal(items.msg)
            } else {
                // 更新数据
                loadSellList(false)
                // 购买成功通知“进行中”的期权刷新列表
                EventBus.getDefault().post(CommonBean("refreshRunningOptionsList", "1"))
                // The holder is notified only after a successful purchase.
                dialogHolder?.requestScrollToPage(1, 0f)
            }
        }
    }

    // 支付线索费用
    fun payClueOrder(clueId: String, payExtra: String?, context: Context) {
        viewModelScope.launch {
            loading = true // 显示加载中
            val items = ApiConfig.getApiRetrofit().create(TouristsService::class.java)
                    .createCommonPayBill(null, clueId, "2", checkedCouponId = payExtra).awaitCommonResp()
            loading = false // 隐藏加载中
            if (items.code != 0) {
                ToastUtil.showNormal(items.msg)
            } else {
                val bundle = Bundle()
                bundle.putString("orderId", items.result?.order_id)
                bundle.putString("source", items.result?.source)
                Router.openForResultWithBundle(context.findActivity(), "/OARRenterSourceModule/pay", bundle, 1)
            }
        }
    }

    /**
     * Walks through wrapped contexts down to the Activity; gives null when no Activity is found.
     */
    private fun Context.findActivity(): Activity? = when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }

    // 授权线索
    private fun authorizeClue(context: Context, pushId: String, cityName: String) {
        viewModelScope.launch {
            loading = true // 显示加载中
            val items = ApiConfig.getApiRetrofit().create(TouristsService::class.java)
                    .fetchBeforeGrabPush(null, pushId, cityName).awaitCommonResp()
            loading = false // 隐藏加载中
            if (items.code != 0) {
                ToastUtil.showNormal(items.msg)
            } else {
                // Same contract gate as in checkSignContract: no authorisation data is stored
                // until the contract is signed.
                if (items.result?.isAuth != "1") { // 去签合约
                    Router.openWithBundle(context, "/OARHouseModule/signContractVerifiedPage", Bundle().apply { putString("source", "1") })
                    return@launch
                }
                // These are stored only once the contract check has passed; buyWithCoupon later
                // sends pushId as push_id.
                this@CluesViewModel.cityName = cityName
                this@CluesViewModel.pushId = pushId
                beforeGrabPush = items.result
            }
        }
    }

    private fun pushNotice(
        context: Context,
        clueId: String,
        price: String,
        buyType: String,
    ) {
        viewModelScope.launch {
            // A paid clue, or buy type "5", goes through the contract and authorisation check;
            // only a free clue of another type is claimed directly.
            if ("0" != price || buyType == "5") { // 授权购买
                authorizeClue(context, clueId, buyType)
                return@launch
            }
            loading = true // 显示加载中
            val items = ApiConfig.getApiRetrofit().create(TouristsService::class.java) // 免费的
                    .grabFreePush(clueId).awaitCommonResp()
            loading = false // 隐藏加载中
            if (items.code != 0) {
                ToastUtil.showNormal(items.msg)
            } else {
                // 购买成功通知“进行中”的期权刷新列表
                EventBus.getDefault().post(CommonBean("refreshRunningOptionsList", "1"))
                dialogHolder?.requestScrollToPage(1, 0f)
            }
        }
    }

    // 获取客服
    private fun fetchConnectMobile() {
        viewModelScope.launch {
            loading = true // 显示加载中
            try {
                val item = ApiConfig.getApiRetrofit().create(TouristsService::class.java).fetchConnectServerMobile().awaitCommonResp()
                // The loading flag is cleared on success here and on failure in the catch block,
                // so the indicator does not stay on.
                loading = false // 隐藏加载中
                if (item.code != 0) {
                    ToastUtil.showNormal(item.msg)
                } else {
                    connectMobile.value = item.result!!.connect_mobile.toString()
                }
            } catch (e: Exception) {
                loading = false // 隐藏加载中
                ToastUtil.showNormal(e.message)
            }
        }
    }

    companion object {
        const val MODE_VERSION = 1
    }


}
