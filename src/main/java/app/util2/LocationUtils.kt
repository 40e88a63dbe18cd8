package app.util2

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings

import kotlin.jvm.JvmStatic

object LocationUtils {
    @JvmStatic
    fun isLocationEnabled(context: Context): Boolean {
        // The nullable cast lets a missing service read as disabled instead of throwing.
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        val gpsEnabled = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
        val networkEnabled = locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ?: false
        // Either provider counts; network-only location still returns true.
        return gpsEnabled || networkEnabled
    }

    /** Opens the system's location settings, where the user turns location on. */
    @JvmStatic
    fun openLocationSettings(context: Context) {
        context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }
}
