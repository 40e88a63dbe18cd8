package api.view

import app.refresh.Refreshable
import com.gardevik.base.entity.AdEntity
import com.gardevik.base.entity.CareConditionsEntity
import com.gardevik.base.entity.HomePopupInfo
import com.gardevik.base.entity.GardevikWxInfo
import com.gardevik.homemodule.bean.HomeDataEntity
import com.gardevik.homemodule.bean.HomePopupEntity
import com.gardevik.homemodule.bean.HouseListBean
import com.gardevik.homemodule.bean.QyWecahtBean
import com.gardevik.homemodule.bean.ShareDataEntity
import com.gardevik.homemodule.bean.VipLotteryResultBean

/**
 * Screen contract for the home page; all callbacks extend Refreshable.
 */
interface HomeView : Refreshable {
    fun showQyWechat(data: QyWecahtBean)

    /**
     * The data may be null, so implementations must handle an absent home payload.
     */
    fun showHomeData(data: HomeDataEntity?)

    /**
     * The position is the page loaded (page 1 replaces the list); isHouse is true for a short
     * page, the last one.
     */
    fun showHouseList(position: Int, data: HouseListBean, isHouse: Boolean)

    fun showVipLotteryResult(data: VipLotteryResultBean)

    fun showHomePopupInfo(data: HomePopupInfo?)

    fun showHomePopup(data: HomePopupEntity)

    fun showCareConditions(data: CareConditionsEntity)

    fun showAd(data: AdEntity)

    fun downloadShareVideo(data: ShareDataEntity)

    /**
     * The house list page failed to load; code is the page asked for.
     */
    fun showMessage(code: Int, msg: String)

    fun showRecommendHouses(position: Int, data: HouseListBean)

    fun openCustomerServiceChat(data: GardevikWxInfo)
}
