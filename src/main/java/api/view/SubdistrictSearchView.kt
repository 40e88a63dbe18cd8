package api.view

import app.refresh.Refreshable
import com.gardevik.homemodule.bean.SearchSubdistrictInfo

/**
 * A single callback delivers the subdistrict search data.
 */
interface SubdistrictSearchView : Refreshable {
    fun showSubdistrict(data: SearchSubdistrictInfo)
}
