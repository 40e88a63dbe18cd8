package clues.compose

import android.app.Application
import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import overlay.RideRouteOverlay
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.RouteSearch
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.base.entity.CommonResp
import com.gardevik.tourists.entity.MapSellDetailResp
import com.gardevik.tourists.entity.VirtualMobileResp
import app.tourists.api.TouristsService
import app.util2.awaitCommonResp
import app.util2.StringUtil
import loadmore.widget.LoadStatus
import loadmore.widget.resetToSecondPage
import loadmore.widget.withError
import loadmore.widget.withRefreshing
import network.api.ApiConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MapSellDetailViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    AndroidViewModel(application) {

    /**
     * The id may arrive under either "id" or "push_id"; "id" wins when both are set.
     */
    val pushId: String? =
        savedStateHandle.get<String>("id") ?: savedStateHandle.get<String>("push_id")

    val checkInSuccess = MutableLiveData(false)

    var sellDetail by mutableStateOf<MapSellDetailResp?>(null)
        private set

    var loading by mutableStateOf(false)

    private var uiState by mutableStateOf(LoadStatus())

    private var cityCode: String? = null

    private var startLat: Double? = null

    private var startLng: Double? = null

    /**
     * -1 means no ride duration is known yet; it stays -1 when the search fails or finds no path.
     */
    var rideDuration by mutableLongStateOf(-1L)
        private set

    /**
     * Same -1 convention as rideDuration, set only from the bus search.
     */
    var busDuration by mutableLongStateOf(-1L)
        private set

    private var job: Job? = null

    var tripClosed by mutableStateOf(false)
        private set

    private lateinit var aMap: AMap

    init {
        loadDetail()
    }

    private fun loadDetail() {
        // Cancelling the previous job keeps only the latest detail request able to write
        // sellDetail and uiState.
        job?.cancel()
        job = viewModelScope.launch {
            uiState = uiState.withRefreshing()
            val service = ApiConfig.getApiRetrofit().create(TouristsService::class.java)
            val params = mutableMapOf(
                "P" to "1",
                "S" to "1",
                "push_id" to (pushId ?: "")
            )
            val resp = service.fetchMapSellDetail(params).awaitCommonResp()
            // A null code counts as failure the same as a non-zero one.
            if (resp.code == null || resp.code != 0) {
                uiState = uiState.withError()
                return@launch
            }
            sellDetail = resp.result
            // A detail already checked in sets checkInSuccess without a checkIn call.
            if (resp.result?.check_in_status == "1") {
                checkInSuccess.value = true
            }
            searchRideRoute()
            uiState = uiState.resetToSecondPage(false)
        }
    }

    fun setMap(aMap: AMap) {
        this.aMap = aMap
    }

    fun updateLocation(cityCode: String, lat: Double, lng: Double) {
        startLat = lat
        startLng = lng
        this.cityCode = cityCode
        // Until the detail has loaded there is no end point, so the search waits for loadDetail to
        // run it instead.
        if (!sellDetail?.location.isNullOrEmpty()) {
            searchRideRoute()
        }
    }

    private fun searchBusRoute(fromAndTo: RouteSearch.FromAndTo) {
        val routeSearch = RouteSearch(getApplication())
        val query = RouteSearch.BusRouteQuery(
            fromAndTo,
            0,
            cityCode,
            1
        )
        viewModelScope.launch {
            // The route search is a blocking call, so it runs on the IO dispatcher; any throwable
            // ends the search with no duration.
            val result = withContext(Dispatchers.IO) {
                try {
                    routeSearch.calculateBusRoute(query)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    null
                }
            } ?: return@launch
            val bestPath = result.paths.firstOrNull() ?: return@launch
            busDuration = bestPath.duration
        }
    }

    private fun searchRideRoute() {
        val startLat = startLat
        val startLng = startLng
        val endLocation = sellDetail?.location
        val endLat = endLocation?.substringBefore(",")?.toDoubleOrNull()
        val endLng = endLocation?.substringAfter(",")?.toDoubleOrNull()
        // Any missing coordinate skips both searches silently, leaving the durations at -1.
        if (startLat == null || startLng == null || endLat == null || endLng == null) {
            return
        }
        val start = LatLonPoint(startLat, startLng)
        val end = LatLonPoint(endLat, endLng)
        val fromAndTo = RouteSearch.FromAndTo(start, end)
        val routeSearch = RouteSearch(getApplication())
        searchBusRoute(fromAndTo)
        val query = RouteSearch.RideRouteQuery(fromAndTo)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    routeSearch.calculateRideRoute(query)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    null
                }
            } ?: return@launch
            val bestPath = result.paths.firstOrNull() ?: return@launch
            rideDuration = bestPath.duration
            val overlay = RideRouteOverlay(
                getApplication(),
                aMap,
                bestPath,
                result.startPos,
                result.targetPos
            )
            // The second setTitle call overwrites the first, so only the last title is kept.
            overlay.setTitle("我的位置")
            overlay.setTitle("见面地址")
            val latLngBoundsBuilder = LatLngBounds.builder()
            // The bounds cover every polyline point of every step so the camera frames the whole
            // route; 300 is the padding passed to newLatLngBounds.
            bestPath.steps.forEach { step ->
                step.polyline.forEach { point ->
                    latLngBoundsBuilder.include(LatLng(point.latitude, point.longitude))
                }
            }
            val bounds = latLngBoundsBuilder.build()
            overlay.addToMap(false)
            aMap.animateCamera(
                CameraUpdateFactory.newLatLngBounds(
                    bounds,
                    300
                )
            )
        }
    }

    fun callConnectMobile(context: Context) {
        viewModelScope.launch {
            loading = true
            val service = ApiConfig.getApiRetrofit().create(TouristsService::class.java)
            val resp =
                service.fetchVirtualMobile(sellDetail?.push_id, "1")
                    .awaitCommonResp()
            loading = false
            if (resp.code == null || resp.code != 0) {
                ToastUtil.showNormal(resp.msg)
                return@launch
            }
            // A missing number falls back to an empty string, which is still passed to callPhone.
            val phoneNumber = resp.result?.connectMobile ?: ""
            StringUtil.callPhone(context, phoneNumber)
        }
    }

    fun contactConnectMobile(context: Context) {
        viewModelScope.launch {
            loading = true
            val service = ApiConfig.getApiRetrofit().create(TouristsService::class.java)
            val resp =
                service.fetchVirtualMobile(sellDetail?.push_id, "2")
                    .awaitCommonResp()
            loading = false
            if (resp.code == null || resp.code != 0) {
                ToastUtil.showNormal(resp.msg)
                return@launch
            }
            val phoneNumber = resp.result?.connectMobile ?: ""
            StringUtil.callPhone(context, phoneNumber)
        }
    }

    fun checkIn(lat: Double, lng: Double) {
        viewModelScope.launch {
            loading = true
            val service = ApiConfig.getApiRetrofit().create(TouristsService::class.java)
            val params = mutableMapOf(
                "push_id" to (pushId ?: ""),
                "lat" to lat.toString(),
                "lon" to lng.toString()
            )
            val resp = service.operatorArrivePlace(params).awaitCommonResp()
            loading = false
            if (resp.code == null || resp.code != 0) {
                ToastUtil.showNormal(resp.msg)
                return@launch
            }
            // Only the local copy is updated, so the screen reflects the check-in without
            // reloading the detail.
            sellDetail = sellDetail?.copy(check_in_status = "1")
            ToastUtil.showNormal("打卡成功！")
            checkInSuccess.value = true
        }
    }

    fun submitAppeal(type: Int, appealType: Int?, reason: String?) {
        viewModelScope.launch {
            val params = mutableMapOf(
                "push_id" to (pushId ?: ""),
                "source_type" to "1",
                "type" to type.toString()
            )
            if (appealType != null) {
                params["appeal_type"] = appealType.toString()
            }
            // Any non-null reason, even an empty one, also sends look_house as "1".
            if (reason != null) {
                params["look_house"] = "1"
                params["appeal_reason"] = reason
            }
            loading = true
            val service = ApiConfig.getApiRetrofit().create(TouristsService::class.java)
            val resp = service.operatorFeedback(params).awaitCommonResp()
            loading = false
            if (resp.code == null || resp.code != 0) {
                // On failure this toasts the result field, unlike the other calls, which toast
                // msg.
                ToastUtil.showNormal(resp.result)
                return@launch
            }
            ToastUtil.showNormal("行程已关闭")
            tripClosed = true
        }
    }
}
