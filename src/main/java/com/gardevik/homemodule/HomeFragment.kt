package com.gardevik.homemodule

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import api.view.HomeView
import app.common.keys.PrefKeys
import app.home2.HomePresenter
import app.navigation.Router
import app.navigation.SchemeRouter
import app.util2.AppPrefs
import app.util2.CityUtils
import app.util2.StringUtil
import app.util2.WeChatShare
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.base.config.BaseFragment
import com.gardevik.base.entity.AdEntity
import com.gardevik.base.entity.CareConditionsEntity
import com.gardevik.base.entity.CommonBean
import com.gardevik.base.entity.GardevikWxInfo
import com.gardevik.base.entity.HomePopupInfo
import com.gardevik.homemodule.adapter.HomeHouseListAdapter
import com.gardevik.homemodule.bean.HomeDataEntity
import com.gardevik.homemodule.bean.HomePopupEntity
import com.gardevik.homemodule.bean.HomePopupItemEntity
import com.gardevik.homemodule.bean.HouseListBean
import com.gardevik.homemodule.bean.HouseResBean
import com.gardevik.homemodule.bean.QyWecahtBean
import com.gardevik.homemodule.bean.ShareDataEntity
import com.gardevik.homemodule.bean.VipLotteryResultBean
import com.gardevik.homemodule.dialog.LotteryDialog
import com.gardevik.homemodule.dialog.LotteryPreDialog
import com.gardevik.homemodule.dialog.VipChargeDiscountDialog
import com.gardevik.homemodule.dialog.VipLotteryDialog
import com.gardevik.homemodule.dialog.VipLotteryRewardDialog
import com.gardevik.homemodule.widget.HomeTitleView
import com.gardevik.user.dialog.CustomerServiceSelectDialog
import org.greenrobot.eventbus.EventBus
import tiktok.TiktokApiFactory
import com.tbruyelle.rxpermissions2.RxPermissions
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gardevik.base.widget.banner.Banner

/**
 * The home tab (route homeFragment): the city and search title (HomeTitleView opens the search), the home banners, the house list
 * of the current city page by page, and the home popups shown one after another.
 */
class HomeFragment : BaseFragment<HomePresenter>(), HomeView {

    private var page = 1
    private val houseAdapter = HomeHouseListAdapter(ArrayList())
    private var homeData: HomeDataEntity? = null

    private val titleView get() = findView<HomeTitleView>(this, R.id.titleView)
    private val refresh_layout get() = findView<SwipeRefreshLayout>(this, R.id.refresh_layout)
    private val homeBanner get() = findView<Banner>(this, R.id.homeBanner)
    private val rvCenterBanners get() = findView<RecyclerView>(this, R.id.rvCenterBanners)
    private val rvHouseList get() = findView<RecyclerView>(this, R.id.rvHouseList)

    override fun getLayoutId() = R.layout.fragment_home

    override fun createPresenter() = HomePresenter(this, loadingHelper)

    fun getPresenter(): HomePresenter = mPresenter

    override fun initViews() {
        titleView?.setCityName(CityUtils.getCurrentCityName())
        titleView?.setCallBack(TitleActions())
        // A house row opens its detail with the list's extras, as the house list does (entrance "1": the home).
        houseAdapter.setOnItemClickListener { _, _, position ->
            val house = houseAdapter.data[position] as? HouseResBean ?: return@setOnItemClickListener
            val bundle = Bundle()
            bundle.putString("house_id", house.house_id)
            bundle.putString("need_return_info", houseAdapter.title)
            bundle.putString("position_info", "${position / 10 + 1}-${position % 10 + 1}")
            bundle.putString("entrance", "1")
            Router.openWithBundle(requireHostActivity(), "/OARHouseModule/goToHouseDetail", bundle)
        }
        // A row's share buttons, as on the house list: Douyin loads the house's share data (a login
        // and the Douyin app needed), the friend circle opens the house's share page.
        houseAdapter.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { _, view, position ->
            val house = houseAdapter.data[position] as? HouseResBean
            val activity = requireHostActivity()
            if (!StringUtil.isLoggedIn(activity)) {
                if (view.id == R.id.tvSendTiktok || view.id == R.id.tvSendWechat) Router.open(activity, "/OARUserInfoModule/presentLoginPage")
            } else if (view.id == R.id.tvSendTiktok) {
                if (TiktokApiFactory.create(activity).isAppInstalled()) house?.house_id?.let { mPresenter.getShareId(it) }
                else ToastUtil.showWarning("请先安装抖音")
            } else if (view.id == R.id.tvSendWechat) {
                val bundle = Bundle()
                bundle.putString("houseId", house?.house_id)
                Router.openWithBundle(activity, "/OARHouseModule/shareHouseDetailPage", bundle)
            }
        })
        rvHouseList?.layoutManager = LinearLayoutManager(requireHostActivity())
        rvHouseList?.adapter = houseAdapter
        houseAdapter.setOnLoadMoreListener({ loadHouses(page + 1) }, rvHouseList)
        refresh_layout?.setOnRefreshListener { refresh() }
        homeBanner?.setOnBannerClickListener { position ->
            homeData?.banner_list?.getOrNull(position - 1)?.module_url?.let {
                SchemeRouter.getInstance().openUrl(requireHostActivity(), it)
            }
        }
    }

    override fun onFirstVisible() {
        refresh()
        mPresenter.getHomePopup()
        // The pop status (代聊 test city, online-service switch) the mine tab reads (onGetPopStatus).
        mPresenter.getPopStatus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /** A city picked on PickCityActivity: the title and the list of the new city. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommonEvent(event: CommonBean) {
        if (event.key == "city_change" && event.value == "1") refresh()
    }

    override fun refresh() {
        titleView?.setCityName(CityUtils.getCurrentCityName())
        mPresenter.getHomeMain()
        loadHouses(1)
    }

    private fun loadHouses(page: Int) {
        val params = HashMap<String, Any>()
        params["P"] = page
        params["S"] = 10
        mPresenter.loadHouseList(page, params, false)
    }

    override fun showHomeData(data: HomeDataEntity?) {
        refresh_layout?.isRefreshing = false
        homeData = data ?: return
        AppPrefs.putString(PrefKeys.isShowUserVipKey, data.is_show_user_vip)
        data.version_info?.let {
            AppPrefs.setUpdateForce(it.is_key.toInt())
            AppPrefs.setVersionNumber(it.version_number)
            AppPrefs.setUpdateTips(it.tip)
            AppPrefs.setUpdateUrl(it.url)
        }
        homeBanner?.setImages(data.banner_list?.map { it.image_url })
        rvCenterBanners?.layoutManager = LinearLayoutManager(requireHostActivity())
        rvCenterBanners?.adapter = CenterBannerAdapter(Glide.with(this)).apply { setNewData(data.center_banner) }
    }

    override fun showHouseList(position: Int, data: HouseListBean, isHouse: Boolean) {
        refresh_layout?.isRefreshing = false
        page = position
        data.need_return_info?.let { houseAdapter.title = it }
        val list = ArrayList<MultiItemEntity>(data.list ?: emptyList())
        if (position == 1) houseAdapter.setNewData(list) else houseAdapter.addData(list)
        // A short page (isHouse) is the last one.
        if (isHouse) houseAdapter.loadMoreEnd() else houseAdapter.loadMoreComplete()
    }

    override fun showRecommendHouses(position: Int, data: HouseListBean) {
        houseAdapter.addData(ArrayList<MultiItemEntity>(data.rec_list ?: emptyList()))
    }

    override fun showMessage(code: Int, msg: String) {
        refresh_layout?.isRefreshing = false
        houseAdapter.loadMoreFail()
        ToastUtil.showError(msg)
    }

    override fun showHomePopup(data: HomePopupEntity) {
        data.list?.let { showPopupQueue(it, 0) }
    }

    /**
     * Shows the popup at index; each popup, once dismissed, shows the next one. Type "2" is the
     * lottery teaser, "3" the lottery wheel, "4" the VIP month lottery (its draw asks the server
     * for the reward), any other an image popup.
     */
    fun showPopupQueue(list: List<HomePopupItemEntity>, index: Int) {
        val item = list.getOrNull(index) ?: return
        if (!isAdded) return
        when (item.popup_type) {
            "2" -> LotteryPreDialog.newInstance(item).apply {
                onDismissListener = DialogInterface.OnDismissListener { NextPopupAction(this@HomeFragment, list, index)() }
            }.show(childFragmentManager, "popup")
            "3" -> LotteryDialog.newInstance(item).apply {
                dismissListener = DialogInterface.OnDismissListener { NextPopupActionSecond(this@HomeFragment, list, index)() }
            }.show(childFragmentManager, "popup")
            "4" -> VipLotteryDialog().apply {
                clickListener = VipLotteryDialogClickListener(this, this@HomeFragment)
                dismissListener = DialogInterface.OnDismissListener { NextPopupAction(this@HomeFragment, list, index)() }
            }.show(childFragmentManager, "popup")
            else -> VipChargeDiscountDialog.newInstance(item).apply {
                setOnDismissListener { NextPopupActionThird(this@HomeFragment, list, index)() }
            }.show(childFragmentManager, "popup")
        }
    }

    override fun showVipLotteryResult(data: VipLotteryResultBean) {
        val content = data.popup_content ?: return
        val dialog = VipLotteryRewardDialog.newInstance(content)
        dialog.setClickListener(VipLotteryRewardClickListener(dialog, data, this))
        dialog.show(childFragmentManager, "vipReward")
    }

    override fun showHomePopupInfo(data: HomePopupInfo?) {}

    override fun showCareConditions(data: CareConditionsEntity) {}

    override fun showAd(data: AdEntity) {}

    /** The house's share data: with storage allowed, its video is downloaded and shared to Douyin. */
    @SuppressLint("CheckResult")
    override fun downloadShareVideo(data: ShareDataEntity) {
        val url = data.video_url
        if (url.isNullOrEmpty()) {
            ToastUtil.showWarning("视频下载失败")
            return
        }
        RxPermissions(requireHostActivity()).request("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
            .subscribe { granted -> if (granted) mPresenter.downloadVideo(url, data.share_id) else ToastUtil.showWarning("请开启读写权限") }
    }

    override fun showQyWechat(data: QyWecahtBean) {}

    override fun openCustomerServiceChat(data: GardevikWxInfo) {
        if (data.data?.corp_id != null && data.data?.kf_url != null) {
            WeChatShare.openCustomerServiceChat(activity, data.data?.corp_id, data.data?.kf_url)
        }
    }

    /** The title's 地图找房 opens the map search; 客服 offers phone or online service as the mine tab does. */
    inner class TitleActions : HomeTitleView.TitleActionListener {
        override fun onMapClick() = Router.open(requireHostActivity(), "/OARHouseModule/searchHouseMapPage")

        override fun onCustomerClick() {
            val dialog = CustomerServiceSelectDialog()
            dialog.setListener(object : CustomerServiceSelectDialog.ServiceSelectListener {
                override fun onPhoneSelected() = StringUtil.callPhone(requireHostActivity(), "13000000000")

                override fun onOnlineSelected() = mPresenter.getGardevikWxInfo()
            })
            dialog.show(childFragmentManager, "customer_service_select")
        }

        // The home list has no keyword to clear.
        override fun onClearClick() {}
    }

    /**
     * The center banners: each image is fetched as a file first, so that its view takes the
     * image's height before it is shown; a tap opens the banner's link.
     */
    class CenterBannerAdapter(private val glideRequest: RequestManager) :
        BaseQuickAdapter<HomeDataEntity.CenterBanner, BaseViewHolder>(R.layout.item_home_center_banner) {

        override fun convert(helper: BaseViewHolder, item: HomeDataEntity.CenterBanner) {
            val image = helper.getView<ImageView>(R.id.ivBanner)
            glideRequest.downloadOnly().load(item.image_url).into(ImageHeightAdjustTarget(image, this))
            image.setOnClickListener { v: View ->
                val url = if (StringUtil.isNotEmpty(item.image_module_url)) item.image_module_url else item.image_web_url
                if (StringUtil.isNotEmpty(url)) SchemeRouter.getInstance().openUrl(v.context as Activity, url)
            }
        }

        companion object {
            @JvmStatic
            fun getGlideRequest(adapter: CenterBannerAdapter) = adapter.glideRequest
        }
    }

    companion object {
        @JvmStatic
        fun showPopupQueueStatic(fragment: HomeFragment, list: List<HomePopupItemEntity>, index: Int) {
            fragment.showPopupQueue(list, index)
        }
    }
}
