package api.view

import app.refresh.Refreshable
import com.gardevik.base.entity.AdEntity
import com.gardevik.homemodule.bean.HouseListBean
import com.gardevik.homemodule.bean.ShareDataEntity

/**
 * showHouseWithFlag adds isHouse to tell the two kinds of list result apart, unlike showHouse.
 */
interface HouseListView : Refreshable {
    fun showHouse(data: HouseListBean)
    fun showHouseWithFlag(data: HouseListBean, isHouse: Boolean)
    fun showAd(data: AdEntity)
    fun downloadShareVideo(data: ShareDataEntity)
}
