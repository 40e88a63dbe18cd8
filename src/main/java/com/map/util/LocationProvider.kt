package com.map.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.SystemClock

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode
import com.amap.api.location.AMapLocationListener

import app.util2.EventTracker
import city.dialog.CacheStore

import java.util.concurrent.CopyOnWriteArraySet

@StabilityInferred(parameters = 0)
object LocationProvider : AMapLocationListener {

    private var locationManager: LocationManager? = null

    @SuppressLint("StaticFieldLeak")
    private var locationClient: AMapLocationClient? = null

    /**
     * 最近一次发起定位的时刻（毫秒）
     */
    private var lastLocateTime = 0L

    /**
     * 当前是否正在定位中
     */
    @Volatile
    private var locating = false

    /**
     * 纬度
     */
    @JvmStatic
    var latitude: String? = null
        private set

    /**
     * 经度
     */
    @JvmStatic
    var longitude: String? = null
        private set

    /**
     * Iteration runs over a snapshot, and the same lambda instance added twice is kept once.
     */
    private val callbacks = CopyOnWriteArraySet<(lon: String?, lat: String?) -> Unit>()

    private fun Context.hasPermission(permission: String) =
        ContextCompat.checkSelfPermission(
            this, permission
        ) == PackageManager.PERMISSION_GRANTED

    /**
     * 判断定位权限是否开启
     */
    @JvmStatic
    fun isLocationPermissionGranted(context: Context) =
        context.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) ||
            context.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)

    /**
     * 初始化，获取初始定位信息
     */
    @JvmStatic
    @Throws(Exception::class)
    @SuppressLint("MissingPermission")
    fun init(context: Context) {
        // A non-null locationManager is the only guard here; once it is set, later calls return at
        // once.
        if (locationManager != null) {
            return
        }
        locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        // Coordinates cached by the last successful fix give callers values before any new fix
        // arrives.
        latitude = CacheStore.getCacheData("located_lat", "") as String?
        longitude = CacheStore.getCacheData("located_lon", "") as String?
        if (isLocationPermissionGranted(context)) {
            locationClient = AMapLocationClient(context.applicationContext)
            val result = locationClient!!.lastKnownLocation
            // Running the last known location through onLocationChanged updates latitude and
            // longitude at once; it also clears locating and answers queued callbacks.
            onLocationChanged(result)
            if (isLocationEnabled(context)) {
                // With no owner and a no-op callback, this request only refreshes the cached
                // coordinates.
                requestLocation(locationClient!!)
            }
        }
    }

    /**
     * 判断定位服务是否开启
     */
    @JvmStatic
    fun isLocationEnabled(context: Context): Boolean {
        if (locationManager == null) {
            locationManager =
                context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        }
        return locationManager?.run {
            // 定位服务是否开启
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && isLocationEnabled) {
                true
            } else {
                isProviderEnabled(LocationManager.GPS_PROVIDER) || isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            }
        } ?: false
    }

    /**
     * 定位
     * @param context
     * @param owner 若不为空，那么在owner销毁的时候会移除回调，否则如果此次调用还未能够完成，可能在完成时候引起leak
     * @param callback 定位完成的回调，定位成功或者失败都可以回调
     */
    @JvmStatic
    fun locate(
        context: Context,
        owner: LifecycleOwner? = null,
        callback: (lon: String?, lat: String?) -> Unit = { _, _ -> }
    ) {
        val locationPermissionGranted = isLocationPermissionGranted(context)
        val locationEnabled = isLocationEnabled(context)

        val needLocate = locationEnabled && locationPermissionGranted

        // Without permission or an enabled location service, the callback runs at once with the
        // cached coordinates, which may be null.
        if (!needLocate) {
            callback(this.longitude, this.latitude)
            return
        }

        if (locationClient == null) {
            locationClient = AMapLocationClient(context.applicationContext)
        }
        requestLocation(locationClient!!, owner, callback)
    }

    private fun requestLocation(
        client: AMapLocationClient,
        owner: LifecycleOwner? = null,
        callback: (lon: String?, lat: String?) -> Unit = { _, _ -> }
    ) {
        synchronized(LocationProvider) {
            // While a request is in flight, new callers only queue, and the same result answers
            // them all.
            if (locating) {
                callbacks.add(callback)
                autoRemoveCallback(owner, callback)
                return@synchronized
            }
            // elapsedRealtime is monotonic, so wall-clock changes do not affect the throttle.
            // Example: with a start at 10000 ms, a call at 100000 ms is within 120000 ms and gets
            // cached values.
            val currentTime = SystemClock.elapsedRealtime()
            // 2分钟内只定位一次
            if (currentTime - lastLocateTime >= 2 * 60 * 1000L) {
                callbacks.add(callback)
                autoRemoveCallback(owner, callback)
                // The time is recorded when the request starts, not when it completes.
                lastLocateTime = currentTime
                locating = true
                val option = AMapLocationClientOption()
                // 定位模式, GPS可用时高精度, 否则低功耗
                if (this@LocationProvider.locationManager?.isProviderEnabled(
                        LocationManager.GPS_PROVIDER
                    ) == true
                ) {
                    option.locationMode = AMapLocationMode.Hight_Accuracy
                } else {
                    option.locationMode = AMapLocationMode.Battery_Saving
                }
                // 获取地址
                option.isNeedAddress = true
                // 单次定位
                option.isOnceLocation = true
                // 禁止模拟位置
                option.isMockEnable = false
                // 设置定位间隔,单位毫秒
                option.interval = 2000
                client.setLocationOption(option)
                client.setLocationListener(this@LocationProvider)
                client.startLocation()
            } else {
                // A throttled caller is answered at once from cache and never waits for a fix.
                callback(this.longitude, this.latitude)
            }
        }
    }

    /**
     * Also called directly from init with the last known location, which may be null.
     */
    override fun onLocationChanged(loc: AMapLocation?) {
        // 定位成功，更新参数
        if (loc != null) {
            // On a null result or an error, latitude and longitude keep their previous values, and
            // queued callbacks still fire with them.
            if (loc.errorCode == AMapLocation.LOCATION_SUCCESS) {
                this.latitude = loc.latitude.toString()
                this.longitude = loc.longitude.toString()

                // 定位成功，更新当前定位坐标到缓存中
                CacheStore.putCacheData("gps_city", loc.city)
                CacheStore.putCacheData("located_address", loc.address)
                CacheStore.putCacheData("located_city_code", loc.cityCode)
                EventTracker.registerSuperProperty("gps_city", loc.city)
                CacheStore.putCacheData("located_lat", latitude)
                CacheStore.putCacheData("located_lon", longitude)
            }
        }
        // Clearing locating and answering every queued callback happen under one lock, so no
        // caller can queue between the two steps and be dropped.
        synchronized(LocationProvider) {
            locating = false
            for (cb in callbacks) {
                cb(this.longitude, this.latitude)
            }
            callbacks.clear()
        }
    }

    /**
     * 在owner销毁时移除回调，避免callbacks中的内容leak
     */
    private fun autoRemoveCallback(
        owner: LifecycleOwner?,
        callback: (lon: String?, lat: String?) -> Unit
    ) {
        owner?.lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // The callback is removed only on ON_DESTROY; if it has already been answered, the
                // remove does nothing.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    synchronized(LocationProvider) {
                        callbacks.remove(callback)
                    }
                }
            }
        })
    }
}
