/*
 * Stand-in for the AMap route-overlay helper `overlay.RideRouteOverlay` (shipped with AMap's
 * sample code, not with the served SDK jars). Only the members MapSellDetailViewModel calls: it
 * draws a ride path on the map as one polyline through every step's points, with a marker at the
 * start and at the target; the last title given names the markers.
 */
package overlay

import android.content.Context
import com.amap.api.maps.AMap
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.RidePath

class RideRouteOverlay(
    private val context: Context,
    private val aMap: AMap,
    private val path: RidePath,
    private val start: LatLonPoint,
    private val target: LatLonPoint
) {
    private var title: String? = null

    fun setTitle(title: String) {
        this.title = title
    }

    /** Adds the route; with [zoomToSpan] the camera is moved to show it whole. */
    fun addToMap(zoomToSpan: Boolean) {
        val points = ArrayList<LatLng>()
        points.add(start.toLatLng())
        path.steps.forEach { step -> step.polyline.forEach { points.add(it.toLatLng()) } }
        points.add(target.toLatLng())
        aMap.addPolyline(PolylineOptions().addAll(points).width(12f).color(0xFF2E7DFF.toInt()))
        // Both markers get the same title and the default icon, where AMap's sample overlay marks
        // start and end with separate icons.
        aMap.addMarker(MarkerOptions().position(start.toLatLng()).title(title))
        aMap.addMarker(MarkerOptions().position(target.toLatLng()).title(title))
        if (zoomToSpan) {
            val bounds = com.amap.api.maps.model.LatLngBounds.builder()
            points.forEach { bounds.include(it) }
            aMap.animateCamera(com.amap.api.maps.CameraUpdateFactory.newLatLngBounds(bounds.build(), 100))
        }
    }

    private fun LatLonPoint.toLatLng() = LatLng(latitude, longitude)
}
