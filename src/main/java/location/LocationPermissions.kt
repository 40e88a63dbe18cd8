/*
 * Wraps a location action in a permission check through LocationProvider and RxPermissions.
 */
package location

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.map.util.LocationProvider
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * 有定位权限（精确或大致）时执行 [block]；没有时先申请，授权后再执行。
 */
fun runIfLocationGranted(activity: FragmentActivity, block: () -> Unit) {
    if (LocationProvider.isLocationPermissionGranted(activity)) {
        block()
        return
    }
    RxPermissions(activity).request(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    ).subscribe { granted ->
        if (granted || LocationProvider.isLocationPermissionGranted(activity)) block()
    }
}
