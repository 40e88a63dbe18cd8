package com.gardevik.user

import account.LogoutHelper
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import cn.jpush.android.api.JPushInterface
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.dialog.base.BltBaseDialog
import com.elvalio.baseui.toast.ToastUtil
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.reflect.TypeToken
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.trello.rxlifecycle2.android.FragmentEvent
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.gardevik.base.config.BaseFragment
import com.gardevik.base.entity.CommonBean
import com.gardevik.base.entity.GardevikWxInfo
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.user.adapter.MineSectionAdapter
import com.gardevik.user.dialog.CustomerServiceSelectDialog
import com.gardevik.user.entity.MyBaseInfoEntity
import com.gardevik.user.entity.SectionOfMineEntity
import com.gardevik.user.ui.MyInfoActivity
import app.user.view.MyInfoView
import databinding.FragmentMineBinding
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_mine.ll_land_num
import kotlinx.android.synthetic.main.fragment_mine.ll_regional_ranking
import kotlinx.android.synthetic.main.fragment_mine.ll_server_num
import host.BaseUrlProvider
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.vip.UserInfoPresenter
import app.vip.UserInfoView
import app.navigation.Router
import app.navigation.SchemeRouter
import app.util2.AppPrefs
import app.util2.GsonUtils
import app.util2.ImageLoader
import app.util2.LoadingDialogs
import app.util2.StreamUtils
import app.util2.StringUtil
import app.util2.UserPrefs
import session.UserSession
import app.util2.WeChatShare

@SensorsDataFragmentTitle(title = "我的")
class MineFragment : BaseFragment<UserInfoView>(), MyInfoView, View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * The TypeToken subclass keeps the generic List type for Gson at runtime.
     */
    private class SectionListTypeToken : TypeToken<List<SectionOfMineEntity>>()

    private val sectionAdapter = MineSectionAdapter()

    private val sectionList: ArrayList<SectionOfMineEntity> by lazy { ArrayList<SectionOfMineEntity>() }

    lateinit var binding: FragmentMineBinding
    private var needAuth: Boolean = true
    private var baseInfo: MyBaseInfoEntity? = null
    private var isAuth = false

    private lateinit var updateBaseInfoLauncher: ActivityResultLauncher<Intent>

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }

    override fun createPresenter(): UserInfoView {
        return UserInfoPresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // registerForActivityResult has to run before the fragment is started, which is why it
        // sits in onCreateView. Base info is reloaded only when the edit screen returns RESULT_OK.
        updateBaseInfoLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == Activity.RESULT_OK) {
                presenter.loadMyBaseInfo()
            }
        }
        // The binding wraps the view that the base class inflates from getLayoutId.
        return super.onCreateView(inflater, container, savedInstanceState)?.apply {
            binding = FragmentMineBinding.bind(this)
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
    }

    override fun initViews() {
        bindClickListeners(binding)
        initStatusBar()
        refresh()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun dismissDialogSafely(dialog: Dialog) {
        // Nothing is dismissed once the host activity is destroyed.
        if (!this.requireHostActivity().isDestroyed) {
            LoadingDialogs.dismissSafely(dialog, this.requireHostActivity())
        }
    }

    private fun initStatusBar() {
        BltStatusBarManager(requireHostActivity()).applyStatusBarPadding(binding.statusBarView)
        BltStatusBarManager(requireHostActivity()).enableLightStatusBarCompat(requireHostActivity())
    }

    private fun bindClickListeners(binding: FragmentMineBinding) {
        // Registration here pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        // The section grid uses four columns.
        binding.rvSection.layoutManager = GridLayoutManager(activity, 4)
        sectionAdapter.bindToRecyclerView(binding.rvSection)
        sectionAdapter.onItemClickListener = this
        binding.ivVip.setOnClickListener(this)
        binding.tvPhoneNum.setOnClickListener(this)
        binding.llCoupon.setOnClickListener(this)
        binding.llPublishHouse.setOnClickListener(this)
        binding.tvStarLevelDetail.setOnClickListener(this)
        binding.llRightIcon.setOnClickListener(this)
        binding.llTaskCenter.setOnClickListener(this)
        binding.clInviteUser.setOnClickListener(this)
        binding.flLogout.setOnClickListener(this)
        binding.ivHeader.setOnClickListener(this)
        binding.tvModifyUserInfo.setOnClickListener(this)
        binding.tvEditPersonInfor.setOnClickListener(this)
        ll_regional_ranking.setOnClickListener(this)
        ll_server_num.setOnClickListener(this)
        ll_land_num.setOnClickListener(this)
        binding.bclCheckIn.setOnClickListener(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommonBeanEvent(event: CommonBean) {
        // The return keeps an auth refresh from falling into the branches below.
        if ("refresh_auth_status" == event.key && "1" == event.value) {
            presenter.loadMyBaseInfo()
            return
        }
        if ("hide_publish_house" == event.key && "1" == event.value) {
            refresh()
        } else if ("onGetPopStatus" == event.key) {
            refresh()
        } else if ("login_out" == event.key) {
            // On logout only the first "ic_dailiao" section is removed from the adapter.
            sectionAdapter.data.forEachIndexed { index, sectionOfMineEntity ->
                if ("ic_dailiao" == sectionOfMineEntity.section_icon_res) {
                    sectionAdapter.remove(index)
                    // This return leaves onCommonBeanEvent itself, not just the loop. No further
                    // entry is read once the list has shrunk.
                    return
                }
            }
        } else if ("refresh_sign_contract_status" == event.key) {
            presenter.loadMyBaseInfo()
        }
    }

    fun shareMiniProgram() {
        val thumbBmp = BitmapFactory.decodeResource(this.resources, R.mipmap.task_share)
        // The invite time is sent in seconds, not milliseconds.
        val timestamp = System.currentTimeMillis() / 1000
        val path =
            "/pages/zhaofang/zhaofang?isShare=1&inviter_user_id=${
                UserPrefs.getUserId(
                    activity
                )
            }&inviteTime=${timestamp}"
        val api = WeChatShare.createWxApi(activity)
        api.registerApp("YOUR_WECHAT_APP_ID")
        val miniProgramObj = WXMiniProgramObject().apply {
            webpageUrl = "http://house-app.example/"
            miniprogramType = WeChatShare.getPlatformType(activity)
            userName = "YOUR_MINI_PROGRAM_ID"
            this.path = path
        }
        val msg = WXMediaMessage(miniProgramObj).apply {
            title = "这里房源多质量高，在找房的租客可以直接打电话"
            description = "示例找房-中介找房神器"
            // The thumbnail is compressed to at most 128 * 1024 = 131072 bytes.
            thumbData = WeChatShare.compressToLimit(thumbBmp, 128 * 1024)
        }
        val req = SendMessageToWX.Req().apply {
            // The current time in milliseconds gives each share request its own transaction id.
            transaction = System.currentTimeMillis().toString()
            message = msg
            scene = SendMessageToWX.Req.WXSceneSession
        }
        api.sendReq(req)
    }

    fun launchMiniProgram(url: String) {
        val launchMiniProgramReq = WXLaunchMiniProgram.Req().apply {
            userName = "YOUR_MINI_PROGRAM_ID"
            path = url
            // Base URL types 0 and 2 pass through unchanged, and every other type maps to 1.
            miniprogramType = when (BaseUrlProvider(activity!!).getMiniProgramType()) {
                0 -> {
                    0
                }
                2 -> {
                    2
                }
                else -> {
                    1
                }
            }

        }
        WeChatShare.launchMiniProgram(activity, launchMiniProgramReq)
    }

    private fun initData() {
        if (!StringUtil.isLogin(requireHostActivity())) {
            binding.ivVip.visibility = View.GONE
        }
        // 是否有用户信息
        if (StringUtil.isNotEmpty(UserPrefs.getUserId(requireHostActivity()))) {
            binding.tvPhone.visibility = View.VISIBLE
            binding.tvPhone.text = UserPrefs.getPhone(requireHostActivity())
            ImageLoader.loadHeaderUrl(
                requireHostActivity(),
                UserPrefs.getHeadUrl(requireHostActivity()),
                binding.ivHeader
            )
            binding.tvPhoneNum.visibility = View.GONE
            binding.tvModifyUserInfo.visibility = View.GONE
            binding.tvIntro.visibility = View.VISIBLE
            binding.tvCareer.visibility = View.VISIBLE

            if (StringUtil.isNotEmpty(UserPrefs.getSelfDesc(requireHostActivity()))) {
                binding.tvIntro.visibility = View.VISIBLE;
                binding.tvIntro.text = "简介：" + UserPrefs.getSelfDesc(requireHostActivity())
            } else {
                // INVISIBLE keeps the row's space while logged in, and the logged-out branch uses
                // GONE.
                binding.tvIntro.visibility = View.INVISIBLE;
            }
            if (StringUtil.isNotEmpty(UserPrefs.getPosition(requireHostActivity()))) {
                binding.tvCareer.visibility = View.VISIBLE
                binding.tvCareer.text = "职业：" + UserPrefs.getPosition(requireHostActivity());
            } else {
                binding.tvCareer.visibility = View.INVISIBLE
            }
            binding.tvEditPersonInfor.visibility = View.VISIBLE
        } else {
            binding.tvPhone.visibility = View.GONE
            binding.tvPhoneNum.visibility = View.VISIBLE
            binding.tvPhoneNum.setText("登录/注册")
            binding.tvModifyUserInfo.visibility = View.VISIBLE
            binding.tvIntro.visibility = View.GONE
            binding.tvCareer.visibility = View.GONE
            binding.tvEditPersonInfor.visibility = View.GONE
        }
    }

    override fun refresh() {
        val loadingDialog = LoadingDialogs.initLoadingDialogWithMsg(requireHostActivity(), "加载中")
        LoadingDialogs.showSafely(loadingDialog, requireHostActivity())


        Observable.create { emitter: ObservableEmitter<String> ->
            emitter.onNext(StreamUtils.readText(resources.openRawResource(R.raw.mine_section)))
        }.map {
            GsonUtils.getGson().fromJson<List<SectionOfMineEntity>>(it, SectionListTypeToken().type)
        }.subscribeOn(Schedulers.io()).compose(bindUntilEvent(FragmentEvent.DESTROY))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                sectionList.clear()
                // The first two entries of the raw section file are kept aside in sectionList and
                // only the rest reach the grid, so the file must hold at least two entries or
                // subList throws. With six entries, entries 0 and 1 are held back and entries 2 to
                // 5 are shown.
                sectionList.addAll(it.subList(0, 2))

                var dataSet = it.subList(2, it.size)
                // When the user is logged out or this is not a dailiao test city, the "ic_dailiao"
                // entry is taken out of the shown list. Only the first match is removed.
                if (!StringUtil.isLogin(requireActivity()) || !AppPrefs.isDailiaoTestCity()) {
                    dataSet = dataSet.toMutableList().apply {
                        run loop@{
                            forEachIndexed { localIndex, sectionOfMineEntity ->
                                if ("ic_dailiao" == sectionOfMineEntity.section_icon_res) {
                                    removeAt(localIndex)
                                    // Leaving the run block right after removeAt stops the
                                    // iteration over a list that has just changed size.
                                    return@loop
                                }
                            }
                        }
                    }
                }

                sectionAdapter.setNewData(dataSet)

                presenter.loadMyBaseInfo()
                dismissDialogSafely(loadingDialog)
            }, {
                // Ignore
            })
    }

    override fun logout() {
        val dialog = BltMessageDialog()
        dialog.setStyle(2)
        dialog.setTitle("温馨提示")
        dialog.setConfirmColor(ContextCompat.getColor(requireHostActivity(), R.color.color_333333))
        dialog.setConfirmText("确认")
        dialog.setCancelColor(ContextCompat.getColor(requireHostActivity(), R.color.color_EE3943))
        dialog.setCancelText("取消")
        dialog.setMessage("您确认退出当前账号？")
        dialog.setCancelable(false)
        dialog.selectListener = BltBaseDialog.SelectListener { _, which ->
            if (which == 0) {
                JPushInterface.deleteAlias(context, 273)
                // User info is cleared before refresh runs, so refresh sees a logged-out user and
                // leaves out the "ic_dailiao" section.
                LogoutHelper.clearUserInfo(requireHostActivity())
                binding.tvPhoneNum.text = "登录/注册"
                binding.llInfoLine.visibility = View.GONE
                Glide.with(this).clear(binding.ivHeader)
                binding.ivHeader.setImageResource(R.mipmap.icon_header_default1)
                UserSession.clearSession(requireHostActivity())
                // This event also reaches this fragment's own subscriber, which removes the
                // "ic_dailiao" item from the current adapter data.
                EventBus.getDefault().post(CommonBean("login_out", "1"))
                refresh()
                Router.openForResult(requireHostActivity(), "/OARUserInfoModule/presentLoginPage", 8)
            }
            // The dialog is dismissed for every choice, and only which == 0 logs out.
            dialog.dismissSafely()
        }
        dialog.showDialog((context as FragmentActivity).supportFragmentManager)
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            R.id.ll_regional_ranking -> {
                val bundle = Bundle()
                // The ranking page opens only when both area_sort and its area_id are present.
                baseInfo?.area_sort?.let {
                    if (it.area_id != null) {
                        bundle.putString("areaId", baseInfo!!.area_sort!!.area_id)
                        Router.openWithBundle(requireHostActivity(), "/OARUserInfoModule/areaRankingPage", bundle)
                    }
                }
            }
            R.id.ll_server_num -> {
                val bundle = Bundle()
                bundle.putString("selectIndex", "1")
                SchemeRouter.getInstance()
                    .openRoute(requireHostActivity(), "/OARApplicationBaseModule/selectTabbarPage", bundle)
                EventBus.getDefault().post(CommonBean("tpage", "2"))
            }
            R.id.ll_land_num -> {
                Router.open(requireHostActivity(), "/OARUserInfoModule/evalPage")
            }
            R.id.llPublishHouse -> {
                SchemeRouter.getInstance().openUrl(
                    requireHostActivity(),
                    "realtorwell://startApp/OARApplicationBaseModule/openWXMiniProgram?miniProgramUserName=YOUR_SELL_HOUSE_MINI_PROGRAM_ID&miniProgramPath=pages%2Findex%2Findex%3Ffrom%3Dsellhouse"
                );
            }

            R.id.llRightIcon -> {
                if (TextUtils.isEmpty(UserPrefs.getUserId(requireHostActivity()))) {
                    Router.open(requireHostActivity(), "/OARUserInfoModule/presentLoginPage")
                } else {
                    Router.open(requireActivity(), "/OARHouseModule/shareHouseDetailPage")
                }
            }

            R.id.llCoupon -> {
                if (TextUtils.isEmpty(UserPrefs.getUserId(requireHostActivity()))) {
                    Router.openForResult(
                        requireHostActivity(),
                        "/OARUserInfoModule/presentLoginPage",
                        8
                    )
                } else {
                    SchemeRouter.getInstance().openUrl(
                        requireActivity(),
                        "realtorwell://startApp/OARApplicationBaseModule/openWXMiniProgram?miniProgramUserName=YOUR_MINI_PROGRAM_ID&miniProgramPath=pages/profit/profit&params=user_id%3D${
                            UserPrefs.getUserId(requireHostActivity())
                        }"
                    )
                }

            }

            R.id.tv_phone_num -> {
                if (TextUtils.isEmpty(UserPrefs.getUserId(requireHostActivity()))) {
                    Router.openForResult(
                        requireHostActivity(),
                        "/OARUserInfoModule/presentLoginPage",
                        8
                    )
                }


            }
            R.id.flLogout -> {
                //登出
                if (!TextUtils.isEmpty(UserPrefs.getUserId(requireHostActivity()))) presenter.logout()
            }
            R.id.ivVip -> {
                //跳转到会员中心
                Router.open(requireHostActivity(), "/OARUserInfoModule/vipCenterPage")
            }
            R.id.llTaskCenter -> {
                if (StringUtil.isLogin(requireHostActivity())) {
                    Router.open(requireHostActivity(), "/OARRenterSourceModule/myCouponAndTaskPage")
                } else {
                    Router.open(requireHostActivity(), "/OARUserInfoModule/presentLoginPage")
                }
            }
            R.id.clInviteUser -> {
                if (StringUtil.isLogin(requireHostActivity())) {
                    if (baseInfo?.need_task == "2") {
                        Router.open(requireActivity(), "/OARRenterSourceModule/entrustChatHomePage")
                    } else if (baseInfo?.need_task ?: null == "1") {
                        shareMiniProgram()
                    }
                } else {
                    Router.open(requireHostActivity(), "/OARUserInfoModule/presentLoginPage")
                }
            }
            R.id.iv_header -> {
                if (StringUtil.isLogin(requireHostActivity())) {
                    // The verification page opens only after base info has loaded and is_auth is
                    // not "1".
                    if (baseInfo != null && baseInfo?.is_auth != "1") {
                        SchemeRouter.getInstance().openUrl(requireActivity(), "xiejuhire:/OARHouseModule/signContractVerifiedPage?showTips=0&source=3&need_login=1")
                    }
                }
            }
            R.id.tvStarLevelDetail -> {
                val url =
                    "https://m.rental-site.example/webview/rulestar?user_id=${UserPrefs.getUserId(requireActivity())}"
                val bundle = Bundle()
                bundle.putString("web_url", url)
                Router.openWithBundle(requireActivity(), "/OARWebModule/generalWebViewPage", bundle)
            }

            R.id.tv_modify_user_info -> {
                if (StringUtil.checkLogin(requireActivity())) {
                    val intent = Intent(requireActivity(), MyInfoActivity::class.java)
                    updateBaseInfoLauncher.launch(intent)
                }
            }
            R.id.tvEditPersonInfor -> {
                if (StringUtil.checkLogin(requireActivity())) {
                    val intent = Intent(requireActivity(), MyInfoActivity::class.java)
                    updateBaseInfoLauncher.launch(intent)
                }
            }
            R.id.bcl_check_in -> {
                val cooperationInfo = baseInfo?.cgf_cooperation_info
                if (cooperationInfo != null) {
                    // Position "3" dials the superior's mobile or shows a toast when there is
                    // none. Every other position opens the team mini program.
                    if ("3" == cooperationInfo.position) {
                        if (StringUtil.isNotEmpty(cooperationInfo.superior_mobile)) {
                            SchemeRouter.getInstance()
                                .openUrl(
                                    activity,
                                    "tel://" + cooperationInfo.superior_mobile
                                )
                        }else{
                            ToastUtil.showNormal("您暂无上级")
                        }
                    }else {
                        //跳转小程序
                        launchMiniProgram("/pages/teams/teams?from=app")
                    }
                }

            }
            else -> {

            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private var lastClickTime = 0L
    override fun onItemClick(adp: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        val currentClickTime = SystemClock.elapsedRealtime()

        // Item taps less than 300 ms after the last accepted tap are dropped. elapsedRealtime
        // keeps counting when the wall clock changes, so a clock change cannot break this check.
        if (currentClickTime - lastClickTime < 300) {
            return
        }

        // Only accepted taps move lastClickTime. Taps at 1000, 1200 and 1400 ms accept 1000 and
        // 1400, because 1400 - 1000 = 400.
        lastClickTime = currentClickTime

        val sectionActionUrl = sectionAdapter.data[position].section_action_url
        val sectionName = sectionAdapter.data[position].section_name
        val iconName = sectionAdapter.data[position].section_icon_res

        if ("ic_dailiao" == iconName) {
            if (StringUtil.isLogin(requireActivity())) {
                // This flips the stored flag. If it was true, it is saved as false and
                // updateStatus gets true, which is the value before the flip.
                val showDailiaoDialog = !AppPrefs.isShowDailiaoDialog()
                AppPrefs.setShowDailiaoDialog(showDailiaoDialog)
                // The payload 1 asks the adapter to rebind only this item instead of redrawing the
                // whole grid.
                adp.notifyItemChanged(position, 1)
                presenter.updateStatus(!showDailiaoDialog)
            }
        } else if ("iv_join_shop" == iconName) {
            if (StringUtil.canLaunchMiniProgram()) {
                launchMiniProgram("/pages/teams/join?from=app&cityId=1")
            }
        } else {
            if (StringUtil.isNotEmpty(sectionActionUrl)) {
                SchemeRouter.getInstance().openUrl(requireHostActivity(), sectionActionUrl)
            } else {
                if ("联系客服" == sectionName) {
                    val dialog = CustomerServiceSelectDialog()
                    dialog.setListener(object : CustomerServiceSelectDialog.ServiceSelectListener {
                        override fun onPhoneSelected() {
                            StringUtil.callPhone(requireHostActivity(), "13000000000")
                        }

                        override fun onOnlineSelected() {
                            presenter.loadWxInfo()
                        }
                    })
                    dialog.show(childFragmentManager, "customer_service_select")
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // initData runs on every resume so the header shows prefs that other screens may have
        // changed.
        initData()
    }

    override fun openCustomerServiceChat(data: GardevikWxInfo) {
        // The chat opens only when both corp_id and kf_url are present.
        if (data.data?.corp_id != null && data.data?.kf_url != null) {
            WeChatShare.openCustomerServiceChat(activity, data.data?.corp_id, data.data?.kf_url)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun showMyBaseInfo(data: MyBaseInfoEntity) {
        // baseInfo is stored before the activity check, so click handlers see the latest data even
        // when the views are not updated.
        this.baseInfo = data
        if (activity == null || activity?.isDestroyed == true) {
            return
        }
        binding.llRightIcon.visibility = if (data.need_guest == "1") View.VISIBLE else View.GONE
        data.area_sort?.let {
            binding.tvAreaSort.text = it.sort_no
        }
        data.service_cnt?.let {
            binding.tvServerNum.text = "服务租客：$it"
        }
        data.eval_cnt?.let {
            binding.tvLandNum.text = "租客评价：$it"
        }
        binding.ivVip.visibility = if (StringUtil.isLogin(requireHostActivity()) && "1" == AppPrefs.getString2("is_show_user_vip")) View.VISIBLE else View.GONE
        isAuth = TextUtils.equals(data.is_auth, "1")
        needAuth = "1" == data.need_auth
        // Each filter below runs on the list that refresh last set with setNewData and removes at
        // most one matching entry. A repeated response removes nothing more.
        if (!needAuth) {
            val authIndex = sectionAdapter.data.indexOfFirst {
                "ic_authentication" == it.section_icon_res && "实名认证" == it.section_name
            }
            if (authIndex >= 0) {
                sectionAdapter.data.removeAt(authIndex)
                sectionAdapter.notifyDataSetChanged()
            }
        }
        if ("1" != data.join_blt) {
            val joinIndex = sectionAdapter.data.indexOfFirst {
                "ic_mine_join_elvalio" == it.section_icon_res
            }
            if (joinIndex >= 0) {
                sectionAdapter.data.removeAt(joinIndex)
                sectionAdapter.notifyDataSetChanged()
            }
        }

        if ("1" != data.need_inquiry) {
            val inquiryIndex = sectionAdapter.data.indexOfFirst {
                "ic_my_inquiry" == it.section_icon_res && "我的询盘" == it.section_name
            }
            if (inquiryIndex >= 0) {
                sectionAdapter.data.removeAt(inquiryIndex)
                sectionAdapter.notifyDataSetChanged()
            }
        }

        if ("1" != data.take_look) {
            val takeLookIndex = sectionAdapter.data.indexOfFirst {
                "ic_rob_task_hall" == it.section_icon_res && "带看分佣" == it.section_name
            }
            if (takeLookIndex >= 0) {
                sectionAdapter.data.removeAt(takeLookIndex)
                sectionAdapter.notifyDataSetChanged()
            }
        }

        if ("1" != data.is_show_cgf_cooperation) {
            val shopJoinIndex = sectionAdapter.data.indexOfFirst {
                "iv_join_shop" == it.section_icon_res && "入驻出个房" == it.section_name
            }
            if (shopJoinIndex >= 0) {
                sectionAdapter.data.removeAt(shopJoinIndex)
                sectionAdapter.notifyDataSetChanged()
            }
        }

        val star_level = data.star_level
        // Empty, null and "0" hide the star row. Otherwise the level lights the first n stars: 3
        // shows stars 1 to 3 normal and 4 to 5 gray, and any level of 5 or more lights all five.
        if (!star_level.isNullOrEmpty() && data.star_level != "0") {
            val intLevel = star_level.toInt()

            binding.llStarLevel.visibility = View.VISIBLE
            binding.ivStar1.setImageResource(
                if (intLevel >= 1) R.drawable.ic_star_level_normal else R.drawable.ic_star_level_gray
            )
            binding.ivStar2.setImageResource(
                if (intLevel >= 2) R.drawable.ic_star_level_normal else R.drawable.ic_star_level_gray
            )
            binding.ivStar3.setImageResource(
                if (intLevel >= 3) R.drawable.ic_star_level_normal else R.drawable.ic_star_level_gray
            )
            binding.ivStar4.setImageResource(
                if (intLevel >= 4) R.drawable.ic_star_level_normal else R.drawable.ic_star_level_gray
            )
            binding.ivStar5.setImageResource(
                if (intLevel >= 5) R.drawable.ic_star_level_normal else R.drawable.ic_star_level_gray
            )
        } else {
            binding.llStarLevel.visibility = View.GONE
        }
        binding.llTaskCenter.visibility = if (data.need_wallet == "1") View.VISIBLE else View.GONE

        // need_task "1" and "2" show the invite banner, and onClick acts on the same two values:
        // "1" shares the mini program and "2" opens the entrust chat. Any other value hides the
        // banner.
        binding.clInviteUser.visibility =
            if (data.need_task == "1" || data.need_task == "2") View.VISIBLE else View.GONE
        if (data.need_task == "2") {
            binding.ivInviteBanner.setImageResource(R.drawable.ic_invite_banner2)
        } else {
            binding.ivInviteBanner.setImageResource(R.mipmap.ic_invite_banner)
        }

        binding.llInfoLine.visibility = View.VISIBLE


        if (data.auth_icon_url.isNullOrEmpty()) {
            binding.ivAuthStatus.visibility = View.GONE
        } else {
            binding.ivAuthStatus.visibility = View.VISIBLE
            Glide.with(this).load(data.auth_icon_url).into(binding.ivAuthStatus)
        }
        if (!data.head_portrait.isNullOrEmpty()) {
            // Caching the head URL lets initData show it on the next resume before base info
            // arrives.
            UserPrefs.setHeadUrl(requireHostActivity(), data.head_portrait)
            ImageLoader.loadHeaderUrl(requireHostActivity(), data.head_portrait, binding.ivHeader)
        }
        if (!data.position.isNullOrEmpty()) {
            binding.tvCareer.visibility = View.VISIBLE
            UserPrefs.setPosition(requireHostActivity(), data.position)
            binding.tvCareer.text = "职业：" + data.position
        } else {
            binding.tvCareer.visibility = View.INVISIBLE
        }
        if (!data.self_desc.isNullOrEmpty()) {
            binding.tvIntro.visibility = View.VISIBLE
            UserPrefs.setSelfDesc(requireHostActivity(), data.self_desc)
            binding.tvIntro.text = "简介：" + data.self_desc
        } else {
            binding.tvIntro.visibility = View.INVISIBLE
        }

        // The card shows only for positions "1", "2" and "3". Position "3" gets the call icon and
        // the superior's name, matching the call branch in onClick.
        if (data.cgf_cooperation_info != null) {
            binding.bclCheckIn.visibility = View.VISIBLE
            binding.tvCooperationPosition.text = data.cgf_cooperation_info?.position_name
            when (data.cgf_cooperation_info?.position) {
                "1" -> {
                    binding.ivCooperationRole.setBackgroundResource(R.mipmap.iv_shopowner)
                    binding.tvCooperationTitle.text = "我的团队"
                    binding.ivCooperationAction.setBackgroundResource(R.drawable.ic_arrow_right_red)
                }

                "2" -> {
                    binding.ivCooperationRole.setBackgroundResource(R.mipmap.iv_manager)
                    binding.tvCooperationTitle.text = "我的团队"
                    binding.ivCooperationAction.setBackgroundResource(R.drawable.ic_arrow_right_red)
                }

                "3" -> {//我的上级 - 上级名称
                    binding.ivCooperationRole.setBackgroundResource(R.mipmap.iv_shopowner)
                    binding.tvCooperationTitle.text =
                        if (StringUtil.isNotEmpty(data.cgf_cooperation_info?.superior_name)) "我的上级-" + data.cgf_cooperation_info?.superior_name else "我的上级-暂无上级"
                    binding.ivCooperationAction.setBackgroundResource(R.drawable.iv_call_small)
                }

                else -> {
                    binding.bclCheckIn.visibility = View.GONE
                }
            }
        } else {
            binding.bclCheckIn.visibility = View.GONE
        }
    }
}
