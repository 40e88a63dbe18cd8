package app.home2

import android.widget.LinearLayout
import com.amap.api.maps.model.LatLng
import com.gardevik.base.entity.EvraRen
import app.presenter.PresenterLifecycle

/**
 * Map search actions, each offered in a EvraRen form and a plain map form.
 */
interface MapSearchView : PresenterLifecycle {
    /**
     * The two LatLng arguments default to null, so callers may leave them out.
     */
    fun loadMarkers(
        longitude: Double,
        latitude: Double,
        startPrice: Int,
        page: EvraRen,
        layerType: LatLng? = null,
        id: LatLng? = null
    )

    fun loadMarkersWithParams(
        longitude: Double,
        latitude: Double,
        startPrice: Int,
        page: MutableMap<String, Any>,
        layerType: LatLng? = null,
        id: LatLng? = null
    )

    fun showError(action: String)

    fun showMarkerInfo(longitude: String, latitude: String?)

    /**
     * The layout is passed in, so the caller chooses which container the list fills.
     */
    fun showHouseList(page: Int, val01: String, val02: String, val03: String, listType: EvraRen, subdistrictList: LinearLayout)

    fun showHouseListWithParams(page: Int, val01: String, val02: String, val03: String, listType: MutableMap<String, Any>, subdistrictList: LinearLayout)
}
