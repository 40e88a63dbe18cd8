package api.view

import app.refresh.Refreshable
import com.gardevik.homemodule.bean.HouseListBean
import com.gardevik.homemodule.bean.MapDetailBean
import com.gardevik.homemodule.bean.ShareDataEntity

/**
 * Map screen contract; all callbacks extend Refreshable.
 */
interface MapView2 : Refreshable {
    //房源列表
    fun showHouseList(data: HouseListBean)

    //地图信息
    fun showMapDetail(centerLat: Double,centerLng: Double,data: MapDetailBean)

    //分享
    fun downloadShareVideo(data: ShareDataEntity)
}
