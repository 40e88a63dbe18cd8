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
        centerLat: Double,
        centerLng: Double,
        range: Int,
        evraRen: EvraRen,
        southWest: LatLng? = null,
        northEast: LatLng? = null
    )

    fun loadMarkersWithParams(
        centerLat: Double,
        centerLng: Double,
        range: Int,
        params: MutableMap<String, Any>,
        southWest: LatLng? = null,
        northEast: LatLng? = null
    )

    fun getShareId(houseId: String)

    fun downloadVideo(videoUrl: String, shareId: String?)

    /**
     * The layout is passed in, so the caller chooses which container the list fills.
     */
    fun loadHouseList(currentPage: Int, isHot: String, subdistrictId: String, subdistrictName: String, evraRen: EvraRen, llProgress: LinearLayout)

    fun loadHouseListWithParams(currentPage: Int, isHot: String, subdistrictId: String, subdistrictName: String, params: MutableMap<String, Any>, llProgress: LinearLayout)
}
