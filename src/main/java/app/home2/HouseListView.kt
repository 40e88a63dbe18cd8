package app.home2

import app.presenter.PresenterLifecycle

/**
 * 房源列表视图接口
 * House List View Interface
 *
 * 继承自 PresenterLifecycle，提供首页的网络请求
 * Extends PresenterLifecycle, providing the home screen's requests
 */
interface HouseListView : PresenterLifecycle {
    /**
     * 加载房源列表
     * Load house list
     */
    fun loadHouseList(page: Int, params: MutableMap<String, Any>, isRefresh: Boolean)

    /**
     * 加载推荐房源
     * Load recommended houses
     */
    fun loadRecommendList(page: Int, params: MutableMap<String, Any>)


    /**
     * 请求客服联系方式
     * Request the customer service contact
     */
    fun addQyWechat()


    /**
     * 获取城市的商圈和地铁列表
     * Fetch the city's area and subway lists
     */
    fun getSubwayAndAreaList(cityId: String)

    /**
     * 获取关注条件
     * Fetch the care conditions
     */
    fun getCareConditions(params: MutableMap<String, Any>)

    /**
     * 显示加载中
     * Show loading
     */
    fun showLoading() {}

    /**
     * 下载应用列表并上报安装状态
     * Download the app list and track which apps are installed
     */
    fun downloadAppList()

    /**
     * 获取弹窗状态
     * Fetch the popup status
     */
    fun getPopStatus()

    /**
     * 获取首页弹窗
     * Fetch the home popups
     */
    fun getHomePopup()

    /**
     * 获取首页数据
     * Fetch the home page data
     */
    fun getHomeMain()

    /**
     * 获取在线客服信息
     * Fetch the online customer service info
     */
    fun getGardevikWxInfo()

    /**
     * 获取用户资料并刷新聊天用户缓存
     * Fetch a user's detail and refresh the chat user cache
     */
    fun getOtherDetail(id: String)

    /**
     * 获取广告
     * Fetch the ads of a type
     */
    fun loadAds(type: String)

    /**
     * 下载视频并分享
     * Download the video and share it
     */
    fun downloadVideo(videoUrl: String, shareId: String?)

    /**
     * 获取首页弹窗信息
     * Fetch the index popup info
     */
    fun getIndexPopup()

    fun getVipMonthActivity()

    /**
     * Fetches the house's share data.
     */
    fun getShareId(houseId: String)
}
