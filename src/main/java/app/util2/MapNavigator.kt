package app.util2

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri

import com.amap.api.maps.CoordinateConverter
import com.amap.api.maps.model.LatLng
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.base.R

object MapNavigator {
    /**
     * Returns [latitude, longitude], the reverse of the argument order.
     */
    fun convertFromBaidu(context: Context, lng: Double, lat: Double): Array<Double> {
        val converter = CoordinateConverter(context)
        converter.from(CoordinateConverter.CoordType.BAIDU)
        converter.coord(LatLng(lat, lng))
        val latLng: LatLng = converter.convert()
        return arrayOf(latLng.latitude, latLng.longitude)
    }

    fun navigateTo(context: Context, location: String?, destinationName: String) {
        if (location.isNullOrEmpty()) {
            return
        }

        // location is given as "latitude,longitude"
        val destinationLatitude = location.substringBefore(",")
        val destinationLongitude = location.substringAfter(",")

        // Apps are tried in a fixed order and only the first installed one is launched.
        when {
            isAppInstalled(context, "com.autonavi.minimap") -> {
                val intent = Intent()
                intent.setPackage("com.autonavi.minimap")
                intent.action = "android.intent.action.VIEW"
                intent.addCategory("android.intent.category.DEFAULT")
                // destinationName is inserted without URL encoding, so characters like & or spaces
                // can corrupt the query.
                intent.data = Uri.parse(
                    "androidamap://route?" +
                            "sourceApplication=${context.getString(R.string.app_name)}" +
                            "&dlat=$destinationLatitude" +
                            "&dlon=$destinationLongitude" +
                            "&dname=$destinationName" +
                            "&dev=0&t=0"
                )
                context.startActivity(intent)
            }
            isAppInstalled(context, "com.tencent.map") -> {
                // No package is set, so the system resolves the qqmap scheme; startActivity throws
                // if nothing handles it.
                val intent = Intent()
                intent.data = Uri.parse(
                    "qqmap://map/routeplan?type=walk" +
                            "&to=$destinationName" +
                            "&tocoord=$destinationLatitude,$destinationLongitude" +
                            "&policy=1" +
                            "&referer=myapp"
                )
                context.startActivity(intent)
            }
            isAppInstalled(context, "com.baidu.BaiduMap") -> {
                val intent = Intent()
                convertFromBaidu(
                    context,
                    lat = destinationLatitude.toDouble(),
                    lng = destinationLongitude.toDouble(),
                ).let { result ->
                    intent.data = Uri.parse(
                        "baidumap://map/direction" +
                                "?destination=latlng:${result[0]},${result[1]}" +
                                "|name:$destinationName" +
                                "&coord_type=bd09ll" +
                                "&mode=driving"
                    )
                    context.startActivity(intent)
                }
            }
            else -> {
                ToastUtil.showNormal("未检测到地图软件")
            }
        }
    }

    fun isAppInstalled(context: Context, packageName: String?): Boolean {
        var packageInfo: PackageInfo? = null
        try {
            // A null package name is looked up as the empty string, which reports not installed.
            packageInfo = context.packageManager.getPackageInfo(packageName ?: "", 0)
        } catch (ignored: PackageManager.NameNotFoundException) {
        }
        return packageInfo != null
    }
}
