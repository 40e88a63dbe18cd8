package com.bradevik.elvalio.coremodule.filter.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.view.binding.NearbyFilterBinding
import city.dialog.DialogUtils
import com.elvalio.baseui.album.AlbumListenerFragment
import com.elvalio.baseui.dialog.BltMessageDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.map.util.LocationProvider
import com.bradevik.elvalio.coremodule.filter.FilterItem
import com.gardevik.base.R
import location.runIfLocationGranted
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * Filter panel for distance options; selecting one first checks that location services are on and
 * then that location permission is granted, and only then marks the row and requests a location
 * fix.
 */
class NearbyFilterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val adapter: NearbyFilterAdapter = NearbyFilterAdapter()
    /**
     * Resolved during construction, so this view can only be built from a context that is, or
     * wraps, a FragmentActivity; otherwise construction throws.
     */
    private val activity = getActivity() as FragmentActivity
    private val permissionHelper = RxPermissions(activity)
    val locationManager: LocationManager?
    var checkedItem: DistanceOption? = null
        private set
    val binding: NearbyFilterBinding

    class DistanceOption(val name: String, val distance: String)

    init {
        locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager

        binding = NearbyFilterBinding.inflate(LayoutInflater.from(context), this, true)

        binding.recyclerView.adapter = adapter

        adapter.setOnItemClickListener { _, _, position ->
            if (adapter.selectedPosition == position) {
                adapter.selectedPosition = -1
                checkedItem = null
                return@setOnItemClickListener
            }

            // checkedItem is set before the location checks, so it can name an option even when
            // the adapter row stays unmarked because the checks have not passed.
            checkedItem = adapter.getItem(position)

            if (!isLocationEnabled()) {
                showLocationSettingsDialog(position)
            } else {
                requestLocationPermission(position)
            }
        }
        /**
         * The distance strings are the values matched against filter values in
         * setCheckedFromFilters, so they must stay in step with the values those filters carry.
         */
        adapter.setNewData(
            mutableListOf(
                DistanceOption("附近（智能范围）", "0"),
                DistanceOption("500米", "0.5"),
                DistanceOption("1000米", "1"),
                DistanceOption("2000米", "2"),
                DistanceOption("5000米", "5"),
                DistanceOption("不限", "960")
            )
        )
    }

    private fun getActivity(): Activity {
        var ctx = context
        // Unwraps ContextWrapper layers until an Activity is found; any other context type
        // makes the loop throw.
        while (ctx !is Activity) {
            if (ctx is ContextWrapper) {
                ctx = ctx.baseContext
            } else {
                throw IllegalArgumentException("")
            }
        }

        return ctx
    }

    private fun isLocationEnabled(): Boolean {
        var enable = locationManager?.let {
            // The overall location switch is only read on API 28 and later; below that, or when it
            // reports off, the GPS and network providers decide. A missing LocationManager counts
            // as disabled.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && it.isLocationEnabled) {
                true
            } else {
                it.isProviderEnabled(LocationManager.GPS_PROVIDER) || it.isProviderEnabled(
                    LocationManager.NETWORK_PROVIDER
                )
            }
        } ?: kotlin.run {
            false
        }
        return enable

    }

    protected fun showLocationSettingsDialog(position: Int) {
        val dialog = BltMessageDialog()
        dialog.title = "提示"
        dialog.message = "\"安居找房\"需要使用您的位置信息为您提供房源查找服务，请打开\"定位服务\"来允许\"安居找房\"确定您的位置"
        dialog.setStyle(2)
        dialog.confirmText = "设置"
        dialog.cancelText = "取消"
        dialog.setSelectListener { dlg, which ->
            if (which == BltMessageDialog.CLICK_CONFIRM) {
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                val albumListenerFragment = AlbumListenerFragment.getInstance(activity)
                // The same request code is set on the listener fragment and used to start
                // settings, so the callback fires on return from the settings screen.
                val action = 8
                albumListenerFragment.requestCode = action
                albumListenerFragment.resultCallback = { requestCode: Int, data: Intent? ->
                    if (isLocationEnabled()) {
                        requestLocationPermission(position)
                    }
                }
                try {
                    albumListenerFragment.startActivityForResult(intent, action)
                } catch (th: Throwable) {
                }
            }
            dialog.dismissSafely()
        }
        dialog.showDialog(activity.supportFragmentManager)
    }

    protected fun showLocationPermissionDialog(position: Int) {
        val dialog = BltMessageDialog()
        dialog.title = "提示"
        dialog.message =
            "\"安居找房\"需要使用您的位置信息为您提供房源查找服务，请打开\"定位\"权限来允许\"安居找房\"确定您的位置"
        dialog.setStyle(2)
        dialog.confirmText = "设置"
        dialog.cancelText = "取消"
        dialog.setSelectListener { dlg, which ->
            if (which == BltMessageDialog.CLICK_CONFIRM) {
                runIfLocationGranted(activity) {
                    if (permissionHelper.isGranted(Manifest.permission.ACCESS_FINE_LOCATION) ||
                        permissionHelper.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
                    ) {
                        applySelection(position)
                    }
                }
            }
            dialog.dismissSafely()
        }
        dialog.showDialog(activity.supportFragmentManager)
    }

    /**
     * Marks the option whose distance equals a "distance" filter value, then runs the same
     * location checks as a tap. With no match the selection is left unchanged and nothing runs.
     */
    fun setCheckedFromFilters(childList: List<FilterItem>) {
        childList.forEach { item ->
            if ("distance" == item.id) {
                adapter.data.forEachIndexed { index, filterItem ->
                    if (filterItem.distance == item.value) {
                        checkedItem = adapter.getItem(index)
                        adapter.selectedPosition = index
                        // Leaves the current outer forEach step after the first match, so a later
                        // row with the same distance is not picked for this filter.
                        return@forEach
                    }
                }
            }
        }

        if (adapter.selectedPosition > -1) {
            if (!isLocationEnabled()) {
                showLocationSettingsDialog(adapter.selectedPosition)
            } else {
                requestLocationPermission(adapter.selectedPosition)
            }

        }
    }

    private fun requestLocationPermission(position: Int) {
        // The direct path needs both fine and coarse permission, while the settings dialog path
        // accepts either one.
        if (permissionHelper.isGranted(
                Manifest.permission.ACCESS_FINE_LOCATION
            ) && permissionHelper.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
        ) {
            applySelection(position)
        } else {
            DialogUtils.showLocationPermissionDialogSimple(activity.supportFragmentManager) {
                permissionHelper.request(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ).subscribe {
                    if (it) {
                        applySelection(position)
                    } else {
                        // A denied request leads to a second dialog that sends the user toward
                        // granting the permission.
                        showLocationPermissionDialog(position)
                    }
                }
            }
        }
    }

    private fun applySelection(position: Int) {
        // The row is marked only after both checks pass, and a location request follows right
        // away.
        adapter.selectedPosition = position
        requestLocationUpdate()
    }

    fun clearSelection() {
        checkedItem = null
        adapter.selectedPosition = -1
    }

    fun requestLocationUpdate() {
        LocationProvider.locate(context)
    }


    class NearbyFilterAdapter :
        BaseQuickAdapter<DistanceOption, BaseViewHolder>(R.layout.item_nearby_filter) {
        var selectedPosition = -1
            set(value) {
                if (field != value) {
                    val lastPosition = field
                    field = value
                    if (lastPosition > -1) {
                        notifyItemChanged(lastPosition, true)
                    }
                    if (field > -1) {
                        notifyItemChanged(field, true)
                    }
                }
            }

        override fun convert(helper: BaseViewHolder, item: DistanceOption) {
            helper.setText(R.id.text1, item.name)

            // 可访问性
            helper.itemView.contentDescription = item.name

            val context = helper.itemView.context
            val textView1 = helper.getView<TextView>(R.id.text1)
            // Compares against the holder's adapter position, so rows are bound correctly after
            // partial refreshes.
            if (helper.bindingAdapterPosition == selectedPosition) {
                helper.setImageResource(R.id.icon, R.mipmap.choice_checked_red)
                textView1.setTextColor(ContextCompat.getColor(context, R.color.color_ff3e33))
            } else {
                helper.setImageResource(R.id.icon, R.mipmap.choice_unchecked)
                textView1.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.black_333333
                    )
                )
            }
        }

    }

}
