package api.view

import app.refresh.Refreshable
import com.gardevik.homemodule.bean.MapSearchHouseListBean

/**
 * A single callback delivers the map search house list.
 */
interface MapSearchView : Refreshable {
    fun showMapSearchResults(data: MapSearchHouseListBean)
}
