package com.gardevik.tourists.ui.clues.trip_detail

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import app.ui.LoadingDialog
import app.util2.MapNavigator
import clues.compose.MapSellDetailViewModel
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.LatLng
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.base.config.BaseActivity
import com.gardevik.tourists.ui.clues.houses.CluesHousesActivity
import com.tbruyelle.rxpermissions2.RxPermissions

class CluesTripDetailActivity : BaseActivity() {
    private lateinit var mapView: MapView
    private lateinit var amap: AMap
private val locationSettingsRequestCode = 1
    private var pendingLocationCallback: ((com.amap.api.location.AMapLocation) -> Unit)? = null
    private var locationClient: AMapLocationClient? = null
    private val viewModel by viewModels<MapSellDetailViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // 初始化地图
        mapView = MapView(this)
        amap = mapView.map
        viewModel.setMap(amap)
        
        setContent {
            val showOutcomeDialog = remember { mutableStateOf(false) }
            val showReasonDialog = remember { mutableStateOf(false) }

            val resp = viewModel.sellDetail
            CluesHouseDetail(resp, mapView, viewModel.tripClosed, viewModel.rideDuration, viewModel.busDuration) { tripState ->
                when (tripState) {
                    TripDetailState.Back -> onBackPressedDispatcher.onBackPressed()
                    TripDetailState.ContactService -> {
                        if (viewModel.sellDetail == null) return@CluesHouseDetail
                        viewModel.contactConnectMobile(this@CluesTripDetailActivity)
                    }

                    TripDetailState.ContactTenant -> {
                        if (viewModel.sellDetail == null) return@CluesHouseDetail
                        // Calling is allowed only once check_in_status is "1"; otherwise a toast
                        // asks the user to check in first.
                        if (viewModel.sellDetail!!.check_in_status == "1") {
                            viewModel.callConnectMobile(this@CluesTripDetailActivity)
                        }else{
                            ToastUtil.showNormal("请打卡后再联系租客")
                        }
                    }

                    TripDetailState.StartShowing -> {
                        if (viewModel.sellDetail == null) return@CluesHouseDetail
                        reportCurrentLocation()
                    }

                    TripDetailState.ShowHouses -> {
                        startActivity(Intent(
                            this@CluesTripDetailActivity,
                            CluesHousesActivity::class.java
                        ).apply {
                            // A missing pushId is sent as an empty string rather than left out, so
                            // the extra is always present.
                            putExtra("id", viewModel.pushId ?: "")
                            putExtra("showBottomBar", "1")
                            putExtra("showCommentButton", "1")
                        })
                    }

                    TripDetailState.Navigate -> {
                        val resp = viewModel.sellDetail ?: return@CluesHouseDetail
                        MapNavigator.navigateTo(
                            this@CluesTripDetailActivity,
                            resp.location,
                            "目的地"
                        )
                    }

                    TripDetailState.EndShowing -> {
                        showOutcomeDialog.value = true
                    }

                    else -> {}
                }
            }

            if (showOutcomeDialog.value) {
                Dialog(onDismissRequest = { showOutcomeDialog.value = false }) {
                    ChoiceDialog1(onCancel = { showOutcomeDialog.value = false }, onConfirm = { option ->
                        showOutcomeDialog.value = false
                        // 选项 10 需要再选择原因
                        if (option == 10) {
                            showReasonDialog.value = true
                        } else {
                            viewModel.submitAppeal(option, null, null)
                        }
                    })
                }
            }

            if (showReasonDialog.value) {
                Dialog(onDismissRequest = { showReasonDialog.value = false }) {
                    // The reason dialog is not closed on confirm, so it stays open while the
                    // appeal is submitted.
                    ChoiceDialog2(onCancel = { showReasonDialog.value = false }, onConfirm = { reason, remark ->
                        viewModel.submitAppeal(10, reason, remark)
                    })
                }
            }

            if (viewModel.loading) {
                LoadingDialog()
            }
        }

        // The first location both feeds the view model (city code and coordinates) and centres the
        // map at zoom 14; it takes the same GPS and permission path as check-in.
        ensureLocationEnabled { location ->
            viewModel.updateLocation(location.cityCode, location.latitude, location.longitude)
            amap.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        location.latitude,
                        location.longitude
                    ), 14f
                )
            )
        }
        // The MapView was built before setContent, and its onCreate runs here with the saved
        // state; the later lifecycle calls below forward onResume, onPause, onSaveInstanceState
        // and onDestroy to it.
        mapView.onCreate(savedInstanceState)

        // After a successful check-in this screen is replaced by the houses list with the same
        // extras as ViewHouses, so back does not return here.
        viewModel.checkInSuccess.observe(this) { isSuccess ->
            if (isSuccess) {
                startActivity(Intent(
                    this@CluesTripDetailActivity,
                    CluesHousesActivity::class.java
                ).apply {
                    putExtra("id", viewModel.pushId ?: "")
                    putExtra("showBottomBar", "1")
                    putExtra("showCommentButton", "1")
                })
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == locationSettingsRequestCode) {
            val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // The callback is kept from the settings prompt, so on return the whole check runs
                // again, which now goes on to the permission request; if GPS is still off nothing
                // happens and the callback stays stored.
                pendingLocationCallback?.let { ensureLocationEnabled(it) }
            }
        }
    }

    override fun onDestroy() {
        locationClient?.onDestroy()
        locationClient = null
        mapView.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView.onSaveInstanceState(outState)
    }

    private fun reportCurrentLocation() {
        ensureLocationEnabled { location ->
            viewModel.checkIn(location.latitude, location.longitude)
        }
    }

    private fun requestSingleLocation(onSuccess: (com.amap.api.location.AMapLocation) -> Unit) {
        val client = AMapLocationClient(this)
        val option = AMapLocationClientOption().apply {
            setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
            setNeedAddress(true)
            // One-shot mode: the listener is expected to fire once per request, and each call
            // builds a new client.
            setOnceLocation(true)
            // Mock locations are turned off, since check-in sends these coordinates to the view
            // model.
            setMockEnable(false)
        }
        client.setLocationOption(option)
        client.setLocationListener {
            // Only errorCode 0 counts as a fix; any other code shows the SDK's errorInfo text
            // instead of calling onSuccess.
            if (it.errorCode == 0) {
                onSuccess(it)
            } else {
                ToastUtil.showNormal(it.errorInfo)
            }
            // Loading is cleared on both success and error, pairing with the setLoading(true)
            // after startLocation; a listener that never fires leaves the loading dialog up.
            viewModel.loading = false
            client.onDestroy()
            if (locationClient === client) locationClient = null
        }
        client.startLocation()
        locationClient = client
        viewModel.loading = true
    }

    @SuppressLint("CheckResult")
    private fun ensureLocationEnabled(onSuccess: (com.amap.api.location.AMapLocation) -> Unit) {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // With GPS off, the user is offered the system location settings; the permission request
        // runs only once the GPS provider is on.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            BltMessageDialog().apply {
                title = "提示"
                message = "请开启定位"
                style = 2
                setSelectListener { dialog, index ->
                    if (index == BltMessageDialog.CLICK_CONFIRM) {
                        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        try {
                            this@CluesTripDetailActivity.startActivityForResult(intent, locationSettingsRequestCode)
                            // The callback is stored only after the settings screen was started;
                            // if no activity can handle the intent, it is cleared so a later
                            // result cannot run a stale action.
                            pendingLocationCallback = onSuccess
                        } catch (e: Throwable) {
                            pendingLocationCallback = null
                        }
                    }
                    dialog.dismissSafely()
                }
                showDialog(supportFragmentManager)
            }
        } else {
            val permissionRequester = RxPermissions(this)
            permissionRequester
                .request(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                .subscribe { granted ->
                    if (granted) {
                        requestSingleLocation(onSuccess)
                    } else {
                        ToastUtil.showNormal("请授予定位权限")
                    }
                }
        }
    }
}
