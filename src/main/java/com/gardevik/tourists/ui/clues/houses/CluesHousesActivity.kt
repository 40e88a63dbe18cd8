package com.gardevik.tourists.ui.clues.houses

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.ui.binding.ActivityCluesHousesBinding
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.dialog.base.BltBaseDialog
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.base.config.BaseActivity
import com.gardevik.tourists.ui.clues.trip_detail.ChoiceDialog1
import com.gardevik.tourists.ui.clues.trip_detail.ChoiceDialog2
import ui.compose.Dialog as CluesHousesDialog
import app.ui.LoadingDialog
import com.tbruyelle.rxpermissions2.RxPermissions

class CluesHousesActivity : BaseActivity() {

    private lateinit var binding: ActivityCluesHousesBinding

    private val viewModel by viewModels<HouseCluesViewModel>()

    private val locationRequestCode = 1

    private var locationCallback: ((AMapLocation) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCluesHousesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.dragFloatButton.visibility =
            if (viewModel.showCommentButton) View.VISIBLE else View.GONE
        binding.dragFloatButton.setOnClickListener {
            // The float button does not submit anything; it sets closeEvent, which opens the
            // evaluation dialog observed below.
            viewModel.closeEvent.value = true
        }
        binding.dragFloatButton.setEdgePadding(0F)
        // Turning off left attachment keeps the dragged button from sticking to the left edge.
        binding.dragFloatButton.setEnableAttachLeft(false)
        binding.composeView.setContent {
            var showOutcomeDialog by remember { mutableStateOf(false) }
            var showReasonDialog by remember { mutableStateOf(false) }

            CluesHouses(
                loadStatus = viewModel.pagingState,
                list = viewModel.houses,
                hasSellDetailResp = viewModel.detailResp,
                hasAddHouse = viewModel.showBottomBar,
                onIntent = { intent ->
                    when (intent) {
                        // This action only goes back; it sends nothing to the view model.
                        HouseAction.HouseInit -> {
                            onBackPressedDispatcher.onBackPressed()
                        }
                        // This action does not go to the view model directly; it first checks GPS
                        // and permissions, then sends the coordinates to checkIn.
                        HouseAction.HouseSave -> {
                            fetchCurrentLocation()
                        }
                        // This action only opens the outcome choice; the appeal is submitted from
                        // that dialog.
                        HouseAction.HouseRefresh -> {
                            showOutcomeDialog = true
                        }
                        else -> {
                            viewModel.handleIntent(this, intent)
                        }
                    }
                }
            )

            if (showOutcomeDialog) {
                Dialog(onDismissRequest = { showOutcomeDialog = false }) {
                    ChoiceDialog1(
                        onConfirm = { outcome ->
                            showOutcomeDialog = false
                            if (outcome == 10) {
                                showReasonDialog = true
                            } else {
                                viewModel.submitAppeal(outcome, null, null)
                            }
                        },
                        onCancel = { showOutcomeDialog = false }
                    )
                }
            }
            if (showReasonDialog) {
                Dialog(onDismissRequest = { showReasonDialog = false }) {
                    ChoiceDialog2(
                        onConfirm = { reasonId, reasonText ->
                            showReasonDialog = false
                            viewModel.submitAppeal(10, reasonId, reasonText)
                        },
                        onCancel = { showReasonDialog = false }
                    )
                }
            }

            if (viewModel.isLoading) {
                LoadingDialog()
            }

            // The evaluation dialog stays open while closeEvent is true; dismissing it sets the
            // value back to false.
            val close by viewModel.closeEvent.observeAsState()
            if (close == true) {
                Dialog(
                    onDismissRequest = { viewModel.closeEvent.value = false },
                    properties = DialogProperties(
                        dismissOnBackPress = true, // 允许按返回键关闭
                        dismissOnClickOutside = true // 允许点击外部关闭
                    )
                ) {
                    CluesHousesDialog { level, content ->
                        viewModel.submitEvaluation(level, content)
                    }
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun checkLocationPermission(onSuccess: (AMapLocation) -> Unit) {
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        // Only the GPS provider is checked, so with GPS off the user is sent to enable it before
        // any permission prompt appears.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            BltMessageDialog().apply {
                setTitle("提示")
                setMessage("请开启定位")
                setStyle(2)
                setSelectListener { dialog, which -> onGpsDialogClick(onSuccess, dialog, which) }
            }.showDialog(supportFragmentManager)
            // Stops here; no permission request or location fetch happens until the user deals
            // with the GPS prompt.
            return
        }
        // Fine and coarse location are requested together; the callback receives one combined
        // result, and a denial only shows a toast.
        RxPermissions(this).request(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ).subscribe { granted ->
            if (granted) requestLocation(onSuccess) else ToastUtil.showNormal("请授予定位权限")
        }
    }

    private fun onGpsDialogClick(
        onSuccess: (AMapLocation) -> Unit,
        dialog: BltBaseDialog,
        which: Int
    ) {
        // Index 0 is the confirm button: open the system location settings
        if (which == BltMessageDialog.CLICK_CONFIRM) {
            with(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) {
                @Suppress("DEPRECATION")
                try {
                    startActivityForResult(this, locationRequestCode)
                    // The callback is stored only after the settings screen launched without
                    // throwing; a failed launch leaves it null, so nothing waits for a return.
                    locationCallback = onSuccess
                } catch (e: Throwable) {
                    // Any failure to open the location settings clears a callback left by an
                    // earlier attempt.
                    locationCallback = null
                }
            }
        }
        // The dialog is dismissed for every button, not only the confirm button.
        dialog.dismissSafely()
    }

    @Suppress("DEPRECATION")
    private fun requestLocation(onSuccess: (AMapLocation) -> Unit) {
        val aMapLocationClient = AMapLocationClient(this)
        val aMapLocationClientOption = AMapLocationClientOption()
        aMapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
        aMapLocationClientOption.setNeedAddress(true)
        // One-shot mode: the listener fires once for a single fix, so one tap yields at most one
        // check-in.
        aMapLocationClientOption.setOnceLocation(true)
        // Mock locations are not enabled for this request.
        aMapLocationClientOption.setMockEnable(false)
        aMapLocationClient.setLocationOption(aMapLocationClientOption)
        aMapLocationClient.setLocationListener { onLocationReceived(onSuccess, it) }
        aMapLocationClient.startLocation()
        // Loading is turned on after startLocation and is only turned off in onLocationReceived.
        viewModel.isLoading = true
    }

    private fun onLocationReceived(onSuccess: (AMapLocation) -> Unit, location: AMapLocation) {
        // The loading overlay started in requestLocation is cleared first, whether the fix
        // succeeded or failed.
        viewModel.isLoading = false
        if (location.errorCode == 0) {
            // Reached only when the one-shot fix reports error code 0; any other code shows the
            // error text and never calls back, so a failed fix never records a check-in.
            onSuccess(location)
        } else {
            ToastUtil.showNormal(location.errorInfo)
        }
    }

    private fun fetchCurrentLocation() {
        checkLocationPermission {
            viewModel.checkIn(it.latitude, it.longitude)
        }
    }
}
