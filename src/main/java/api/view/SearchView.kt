package api.view

import app.refresh.Refreshable
import com.gardevik.base.entity.AdEntity
import com.gardevik.homemodule.bean.SearchEntity

interface SearchView : Refreshable {
    fun showAd(data: AdEntity)
    fun showKeyword(data: String)
    /**
     * The result may be null; the keyword is passed along so the screen can show which term
     * produced it.
     */
    fun showSearchResult(data: SearchEntity?, keyword: String)
}
