package api.view

import app.refresh.Refreshable
import com.gardevik.homemodule.bean.SearchSubdistrictInfo

/**
 * A single callback delivers the subdistrict search data, with the page and keyword it was asked for.
 */
interface SubdistrictSearchView : Refreshable {
    fun showSubdistrict(data: SearchSubdistrictInfo, page: Int, keyWord: String)
}
