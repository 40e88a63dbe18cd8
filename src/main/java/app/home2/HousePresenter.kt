package app.home2

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.widget.LinearLayout
import com.amap.api.maps.model.LatLng
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.base.entity.CommonResp
import com.gardevik.base.entity.EvraRen
import com.gardevik.homemodule.bean.HouseListBean
import com.gardevik.homemodule.bean.MapDetailBean
import com.gardevik.homemodule.bean.ShareDataEntity
import app.common.keys.GlobalConfig
import app.home.api.HomeApiService
import io.reactivex.schedulers.Schedulers
import app.ui.common.LoadingStatusController
import app.ui.util.MarkerViewFactory
import network.api.ApiConfig
import net.bravelin.LoadingCallback
import net.bravelin.LoadingObserver
import app.presenter.BasePresenter
import app.util2.AppPrefs
import app.util2.CityUtils
import app.util2.LoadingDialogs
import app.util2.MediaFileUtils
import app.util2.ShareUtil
import util.isNotNullClz
import api.view.MapView2
import kotlin.math.cos

/**
 * Map presenter for house markers, per-subdistrict lists and sharing; southWestBounds and
 * northEastBounds hold the last box built by computeBounds.
 */
class HousePresenter(mView: MapView2, private val loadingViewComponent: LoadingStatusController) : BasePresenter<MapView2>(mView), MapSearchView {
    var southWestBounds: String? = null
    var northEastBounds: String? = null
    override fun getShareId(houseId: String) {
        ApiConfig.getApiRetrofit()
                .create(HomeApiService::class.java)
                .getShareId(houseId)
                .compose(bindToLifecycle())
                ?.subscribe(ShareDataCallback(this, context))
    }

    override fun loadMarkers(centerLat: Double, centerLng: Double, range: Int, evraRen: EvraRen, southWest: LatLng?, northEast: LatLng?) {
        // Always recomputed first, so the fallback corners below match this centre and range even
        // when explicit corners are supplied.
        computeBounds(centerLat, centerLng, range)
        val maps: MutableMap<String, Any?> = HashMap()
        maps["city_id"] = CityUtils.getCurrentCityId()
        maps["level"] = 3.toString()
        // Explicit visible-region corners take priority over the computed box.
        if (southWest != null) {
            maps["southwest"] = "${southWest.latitude},${southWest.longitude}"
        } else {
            maps["southwest"] = southWestBounds
        }
        if (northEast != null) {
            maps["northeast"] = "${northEast.latitude},${northEast.longitude}"
        } else {
            maps["northeast"] = northEastBounds
        }

        /*筛选数据
        *
        * */
        maps["start_price"] = evraRen.start_price
        maps["end_price"] = evraRen.end_price
        maps["hire_way"] = evraRen.hire_way
        maps["is_monthly_pay"] = evraRen.is_monthly_pay
        maps["new_shelves"] = evraRen.new_shelves
        maps["walking_time"] = evraRen.walking_time
        maps["is_charter"] = evraRen.is_charter
        maps["room_type"] = evraRen.room_type
        maps["room_direction"] = evraRen.room_direction
        maps["ind_bathroom"] = evraRen.ind_bathroom
        maps["has_yangtai"] = evraRen.has_yangtai
        maps["is_jingzhuang"] = evraRen.is_jingzhuang
        maps["is_duchu"] = evraRen.is_duchu
        maps["is_meter"] = evraRen.is_meter
        maps["is_appliance_complete"] = evraRen.is_appliance_complete
        maps["is_elevator"] = evraRen.is_elevator
        maps["is_groundfloor"] = evraRen.is_groundfloor
        maps["is_yuanfang"] = evraRen.is_yuanfang
        maps["sort_way"] = evraRen.sort_way
        maps["house_type_ids"] = evraRen.house_type
        maps["is_tu_plus"] = evraRen.is_plus
        maps["is_refund_daily"] = evraRen.is_refund_daily
        maps["is_week_refund"] = evraRen.is_week_refund
        maps["is_seven_day_no_reason_refund"] = evraRen.is_seven_day_no_reason_refund
        // Unlike the list request, every filter key is sent even when its value is null.
        maps["request_hot_subdistrict"] = 1.toString()

        ApiConfig.getApiRetrofit()
                .create(HomeApiService::class.java)
                .getHouseMapLocation(maps as HashMap<String, Any>)
                ?.compose(bindToLifecycle())
                ?.subscribe(object : LoadingCallback<MapDetailBean>(loadingViewComponent) {
                    override fun onFailure(resp: CommonResp<MapDetailBean>?) {
                        super.onFailure(resp)
                        if (resp?.msg.isNotNullClz()) {
                            ToastUtil.showError(resp?.msg)
                        }
                    }

                    override fun onData(result: MapDetailBean?) {
                        super.onData(result)
                        if (result != null) {
                            view?.showMapDetail(centerLat, centerLng, result)
                        }
                    }
                })
    }

    override fun loadHouseList(currentPage: Int, isHot: String, subdistrictId: String, subdistrictName: String
                               , evraRen: EvraRen, llProgress: LinearLayout) {
        val maps: MutableMap<String, Any?> = HashMap()
        maps["subdistrict_id"] = subdistrictId
        maps["subdistrict_name"] = subdistrictName
        // P is the page number and S the page size, fixed at 10.
        maps["P"] = currentPage
        maps["is_hot"] = isHot
        maps["city_id"] = CityUtils.getCurrentCityId()
        maps["S"] = 10.toString()
        //========筛选条件加入========//
        maps["start_price"] = evraRen.start_price
        maps["end_price"] = evraRen.end_price
        maps["hire_way"] = evraRen.hire_way
        maps["is_monthly_pay"] = evraRen.is_monthly_pay
        maps["new_shelves"] = evraRen.new_shelves
        maps["walking_time"] = evraRen.walking_time
        maps["is_charter"] = evraRen.is_charter
        maps["room_type"] = evraRen.room_type
        maps["room_direction"] = evraRen.room_direction
        maps["ind_bathroom"] = evraRen.ind_bathroom
        maps["has_yangtai"] = evraRen.has_yangtai
        maps["is_jingzhuang"] = evraRen.is_jingzhuang
        maps["is_duchu"] = evraRen.is_duchu
        maps["is_meter"] = evraRen.is_meter
        maps["is_appliance_complete"] = evraRen.is_appliance_complete
        maps["is_elevator"] = evraRen.is_elevator
        maps["is_groundfloor"] = evraRen.is_groundfloor
        maps["is_yuanfang"] = evraRen.is_yuanfang
        maps["sort_way"] = evraRen.sort_way
        maps["house_type_ids"] = evraRen.house_type
        maps["is_tu_plus"] = evraRen.is_plus
        maps["entrance"] = 6.toString()
        ApiConfig.getApiRetrofit()
                .create(HomeApiService::class.java)
                .fetchHouseListMap(maps as HashMap<String, Any>)
                ?.compose(bindToLifecycle())
                ?.subscribe(object : LoadingCallback<HouseListBean>(loadingViewComponent) {
                    // A server-side failure and a transport error both show the same "no houses
                    // here" warning and hide the progress view.
                    override fun onFailure(resp: CommonResp<HouseListBean>?) {
                        super.onFailure(resp)
                        ToastUtil.showWarning("此范围暂无房源,请扩大范围试试")
                        MarkerViewFactory.hideProgress(llProgress)
                    }

                    override fun onData(result: HouseListBean?) {
                        super.onData(result)
                        if (result != null) {
                            view?.showHouseList(result)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        ToastUtil.showWarning("此范围暂无房源,请扩大范围试试")
                        MarkerViewFactory.hideProgress(llProgress)
                    }
                })
    }

    @SuppressLint("CheckResult")
    override fun downloadVideo(videoUrl: String, shareId: String?) {
        // The dialog is shown before the request and dismissed on both success and error paths.
        val dialog: Dialog = LoadingDialogs.initLoadingDialogWithMsg(context, "下载中…")
        LoadingDialogs.showSafely(dialog, context)
        ApiConfig.getApiRetrofit()
                .create(HomeApiService::class.java)
                .downloadFileUrl(videoUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .subscribe({ responseBody ->
                    LoadingDialogs.dismissSafely(dialog, context as Activity)
                    // The file name is the current time in milliseconds, e.g. 1700000000000.mp4,
                    // so repeated downloads do not overwrite each other.
                    val file = MediaFileUtils.writeBodyToFile(GlobalConfig.cityName, responseBody, System.currentTimeMillis().toString() + ".mp4")
                    // The saved path is kept in preferences under this key for later reuse.
                    AppPrefs.putString("share_tiktok_video_cache", file.absolutePath)
                    // Throws if the context has become null before the download finishes.
                    ShareUtil.shareVideo(context!!, shareId, file.absolutePath)
                }, {
                    ToastUtil.showError("下载失败")
                    LoadingDialogs.dismissSafely(dialog, context as Activity)
                })
    }

    override fun loadMarkersWithParams(centerLat: Double, centerLng: Double, range: Int, params: MutableMap<String, Any>, southWest: LatLng?, northEast: LatLng?) {
        computeBounds(centerLat, centerLng, range)
        val cityId = CityUtils.getCurrentCityId()
        params["city_id"] = cityId
        if (southWest != null) {
            params["southwest"] = "${southWest.latitude},${southWest.longitude}"
        } else {
            // Unlike loadMarkers, an empty computed corner is left out rather than sent.
            if (southWestBounds.isNotNullClz()) {
                params["southwest"] = southWestBounds!!
            }
        }
        if (northEast != null) {
            params["northeast"] = "${northEast.latitude},${northEast.longitude}"
        } else {
            if (northEastBounds.isNotNullClz()) {
                params["northeast"] = northEastBounds!!
            }
        }
        // These keys are only meaningful to the list request; params may be the same map
        // loadHouseListWithParams filled, so they are stripped before a marker query.
        params.remove("subdistrict_name")
        params.remove("subdistrict_id")
        params.remove("is_hot")
        params.remove("entrance")
        params.remove("P")
        params.remove("S")
        params["request_hot_subdistrict"] = 1.toString()
        // The request gets a copy, so later changes to the caller's map do not alter it; the
        // removals above still change the caller's map.
        val map = HashMap(params)
        ApiConfig.getApiRetrofit()
                .create(HomeApiService::class.java)
                .getHouseMapLocation(map)
                ?.compose(bindToLifecycle())
                ?.subscribe(object : LoadingCallback<MapDetailBean>(loadingViewComponent) {
                    override fun onFailure(resp: CommonResp<MapDetailBean>?) {
                        super.onFailure(resp)
                        if (resp?.msg.isNotNullClz()){
                            ToastUtil.showError(resp?.msg)
                        }
                    }

                    override fun onData(result: MapDetailBean?) {
                        super.onData(result)
                        if (result != null) {
                            view?.showMapDetail(centerLat, centerLng, result)
                        }
                    }
                })
    }

    // Builds the "lat,lng" corner strings of a box around the given point.
    fun computeBounds(latitude: Double, longitude: Double, radius: Int) {
        // Metres per degree of latitude; the radius is in metres.
        val distanceOneDegree = 111293.63611111112
        // Shrinks the box to 70% of the radius on each side.
        val factor = 0.7
        val latChange = 1.0 / distanceOneDegree * radius * factor
        // A longitude degree shrinks by cos(latitude). Example: at 31° latitude with radius 1000
        // gives latChange ≈ 0.00629 and lngChange ≈ 0.00734. 3.14 is used as π, so the cosine is
        // slightly off; near ±90° the divisor tends to zero.
        val lngChange = 1.0 / (cos(latitude * (3.14 / 180)) * distanceOneDegree) * radius * factor
        southWestBounds = "${(latitude - latChange)},${(longitude - lngChange)}"
        northEastBounds = "${(latitude + latChange)},${(longitude + lngChange)}"
    }

    override fun loadHouseListWithParams(currentPage: Int, isHot: String, subdistrictId: String, subdistrictName: String, params: MutableMap<String, Any>, llProgress: LinearLayout) {
        // Writes into the caller's map, so these keys remain in it afterwards;
        // loadMarkersWithParams removes them again.
        params["subdistrict_id"] = subdistrictId
        params["subdistrict_name"] = subdistrictName
        params["P"] = currentPage
        params["is_hot"] = isHot
        val cityId = CityUtils.getCurrentCityId()
        params["city_id"] = cityId
        params["S"] = 10.toString()

        params["entrance"] = 6.toString()
        ApiConfig.getApiRetrofit()
                .create(HomeApiService::class.java)
                .fetchHouseList(params)
                ?.compose(bindToLifecycle())
                ?.subscribe(object : LoadingCallback<HouseListBean>(loadingViewComponent) {
                    override fun onFailure(resp: CommonResp<HouseListBean>?) {
                        super.onFailure(resp)
                        ToastUtil.showWarning("此范围暂无房源,请扩大范围试试")
                        MarkerViewFactory.hideProgress(llProgress)
                    }

                    override fun onData(result: HouseListBean?) {
                        super.onData(result)
                        if (result != null) {
                            view?.showHouseList(result)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        ToastUtil.showWarning("此范围暂无房源,请扩大范围试试")
                        MarkerViewFactory.hideProgress(llProgress)
                    }
                })
    }

    /**
     * The cast throws if the context is null or is not an Activity.
     */
    class ShareDataCallback(private val presenter: HousePresenter, context: Context?) : LoadingObserver<ShareDataEntity>(context as Activity) {

        override fun onData(result: ShareDataEntity?) {
            super.onData(result)
            // A null result is ignored without telling the view.
            if (result != null) {
                presenter.view?.downloadShareVideo(result)
            }
        }
    }
}
