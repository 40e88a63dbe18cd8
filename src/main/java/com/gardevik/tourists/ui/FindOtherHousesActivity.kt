package com.gardevik.tourists.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import app.tourists.api.TouristsService
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.dialog.base.BltBaseDialog
import com.trello.rxlifecycle2.android.ActivityEvent
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import com.gardevik.base.entity.CommonResp
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.tourists.R
import com.gardevik.tourists.adapter.PushCluesOtherHouseListAdapter
import com.gardevik.tourists.entity.HouseListBean
import com.gardevik.tourists.entity.HouseSearchEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_find_other_houses.*
import app.ui.common.LoadingStatusController
import city.dialog.MapUtils
import network.api.ApiConfig
import net.bravelin.BaseObserver
import app.navigation.Router
import utils.BundleUtils
import app.util2.StringUtil
import app.util2.GsonUtils.getGson

class FindOtherHousesActivity : RxAppCompatActivity(), View.OnClickListener {

    private var locationClient: AMapLocationClient? = null
    private var extraParams: Map<String, Any>? = null
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    private var needReturnInfo: String? = null

    private val adapter = PushCluesOtherHouseListAdapter()
    private val stateLayout = LoadingStatusController()

    private var currentPage = 1


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_find_other_houses)

        initViews()
        startLocation()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            val searchParams = BundleUtils.bundleToMap(data.extras)
            if (searchParams.containsKey("keyword")) {
                tvSearch.text = searchParams["keyword"].toString()
            } else if (searchParams.containsKey("searchStr")) {
                val searchStr = searchParams["searchStr"].toString()
                val search: HouseSearchEntity = getGson().fromJson(searchStr, HouseSearchEntity::class.java)
                tvSearch.text = search.title
                // The search result's coordinates are passed only when both are non-empty, so a
                // half-filled point never replaces the device location.
                if (StringUtil.isNotEmpty(search.lon) && StringUtil.isNotEmpty(search.lat)) {
                    searchParams["lon"] = search.lon
                    searchParams["lat"] = search.lat
                }
                // The raw JSON is dropped so it is not sent as a request parameter.
                searchParams.remove("searchStr")
            }else{
                // A result with neither key clears the title and still reloads with the returned
                // parameters.
                tvSearch.text =""
            }
            this.extraParams = searchParams
            requestHouses(1)
        }
    }

    override fun onDestroy() {
        // Releases the location client; it is held only so it can be destroyed here.
        locationClient?.onDestroy()
        super.onDestroy()
    }

    private fun initViews() {
        BltStatusBarManager(this).setStatusBarTint(Color.WHITE)

        rv_houses.adapter = adapter
        tvCancle.setOnClickListener(this)

        stateLayout.bindTargetView(rv_houses) {
            requestHouses(1)
        }
        tvSearch.setOnClickListener {
            // Request code 1 is matched in onActivityResult.
            Router.openForResult(this, "/OARHouseModule/houseSearch", 1)
        }

        // Requests the page after the last one loaded successfully.
        adapter.setOnLoadMoreListener({
            requestHouses(currentPage + 1)
        }, rv_houses)


        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)
            if (view.id == R.id.tvCommission) {
                // 佣金支付 弹窗
                val  messageDialog = BltMessageDialog().apply {
                    setTitle("提示")
                    setMessage("收佣前请拍照上传租客和房东签署的纸质租约")
                    setStyle(2)
                    setConfirmText("去拍照")
                    // Selection 0 is the confirm button; it returns the chosen house_id to the
                    // caller and closes this screen, while any other choice only closes the
                    // dialog.
                    setSelectListener { bltBaseDialog: BltBaseDialog, which: Int ->
                        if (which == BltMessageDialog.CLICK_CONFIRM) {
                            val intent = Intent()
                            // house_id may be null when the item is missing, and the caller still
                            // gets RESULT_OK.
                            intent.putExtra("house_id", item?.house_id)
                            setResult(RESULT_OK, intent)

                            finish()

                        }
                        this.dismissSafely()
                    }
                }

                messageDialog.showDialog(supportFragmentManager)
            } else {
                item?.house_id?.let { openHouseDetail(it) }
            }
        }
    }

    private fun requestHouses(page: Int) {
        val params = mutableMapOf<String, Any>()
        params["P"] = page
        params["entrance"] = "9"
        // 0.0/0.0 means no fix was obtained, so the location is left out and the server decides
        // the area.
        if (latitude != 0.0 || longitude != 0.0) {
            params["lat"] = latitude
            params["lon"] = longitude
        }
        if (extraParams != null) {
            // extraParams is merged last, so "lat"/"lon" picked from a search result overwrite the
            // device location set above.
            params.putAll(extraParams!!)
        }
        ApiConfig.getApiRetrofit()
            .create(TouristsService::class.java)
            .fetchHouseList(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(HouseListObserver(page, this))
    }

    private fun startLocation() {
        stateLayout.onStart()

        val client = MapUtils.createLocationClient(
            applicationContext
        )
        val option = AMapLocationClientOption()
        option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        option.isNeedAddress = true
        // One-shot location: the listener fires once, so page 1 is not reloaded repeatedly as the
        // device moves.
        option.isOnceLocation = true
        option.isMockEnable = false
        client?.setLocationOption(option)
        client?.setLocationListener(locationListener)
        client?.startLocation()
        locationClient = client
    }

    /**
     * Both branches load page 1; a failed fix just means the list is requested without
     * coordinates, so the loading state always resolves.
     */
    private val locationListener = AMapLocationListener { aMapLocation ->
        if (aMapLocation.errorCode != 0) {
            requestHouses(1)
        } else {
            latitude = aMapLocation.latitude
            longitude = aMapLocation.longitude
            requestHouses(1)
        }
    }

    private fun openHouseDetail(houseId: String) {
        val bundle = Bundle()
        bundle.putString("house_id", houseId)
        bundle.putString("need_return_info",needReturnInfo)
        bundle.putString("entrance", "4")
        Router.openWithBundle(this, "/OARHouseModule/goToHouseDetail", bundle)
    }


    /**
     * Page 1 drives the full-screen state layout; later pages only drive the adapter's load-more
     * footer.
     */
    private class HouseListObserver(
        private val page: Int,
        private val activity: FindOtherHousesActivity
    ) : BaseObserver<HouseListBean>() {

        override fun onFailure(resp: CommonResp<HouseListBean>?) {
           if (page == 1) {
                activity.stateLayout.onRetry()
            } else {
                activity.adapter.loadMoreFail()
            }
        }

        override fun onData(bean: HouseListBean?) {
            // Kept from the latest response and forwarded when opening a house detail.
            activity.needReturnInfo = bean?.need_return_info
            if (page == 1) {
                activity.stateLayout.onStop()
                activity.adapter.setNewData(bean?.list)
            } else {
                activity.adapter.addData(bean?.list ?: emptyList())
                activity.adapter.loadMoreComplete()
            }

            // Fewer than 10 items is read as the last page, so a page size of 10 is assumed; a
            // full last page of exactly 10 leaves load-more on, and the next request returns an
            // empty list that ends it.
            if (bean?.list.isNullOrEmpty() || (bean?.list?.size ?: 0) < 10) {
                activity.adapter.loadMoreEnd()
            }
            // currentPage only advances on success, so a failed load-more retries the same page
            // number rather than skipping one.
            activity.currentPage = page
        }

        override fun onError(throwable: Throwable) {
            super.onError(throwable)
           if (page == 1) {
                activity.stateLayout.onRetry()
            } else {
                activity.adapter.loadMoreFail()
            }
        }

        override fun onSubscribe(d: Disposable) {
            super.onSubscribe(d)
            if (page == 1) {
                activity.stateLayout.onStart()
            }
        }
    }
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvCancle -> {
                finish()
            }

        }
    }
}
