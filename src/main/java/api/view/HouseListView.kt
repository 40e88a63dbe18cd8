package api.view

import app.refresh.Refreshable
import com.gardevik.base.entity.AdEntity
import com.gardevik.homemodule.bean.HouseListBean
import com.gardevik.homemodule.bean.ShareDataEntity

/**
 * showHouseWithFlag shows a page of the house list, isHouse being true for the last page;
 * showRecommendHouses adds a page of recommended houses.
 */
interface HouseListView : Refreshable {
    fun showRecommendHouses(data: HouseListBean)
    fun showHouseWithFlag(data: HouseListBean, isHouse: Boolean)
    fun showAd(data: AdEntity)
    fun downloadShareVideo(data: ShareDataEntity)
}
