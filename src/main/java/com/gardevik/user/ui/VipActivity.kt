package com.gardevik.user.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import alipay.AliPayClient as AliPayHelper
import org.greenrobot.eventbus.EventBus as EventBus2
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.dialog.base.BltBaseDialog
import com.elvalio.baseui.toast.ToastUtil
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lzh.compiler.parceler.annotation.Arg
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.gardevik.base.adapter.PayChannelAdapter
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.entity.CommonBean
import com.gardevik.base.entity.PayChannelEntity
import com.gardevik.base.entity.SignEntity
import com.gardevik.base.entity.WxPayEntity
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.base.utils.RichTextHelper
import com.gardevik.base.widget.BltNestedScrollView
import com.gardevik.base.widget.BottomSheetDialogFx
import com.gardevik.user.R
import com.gardevik.user.adapter.VipPackageAdapter
import com.gardevik.user.dialog.BuyVipBeforeDialog
import com.gardevik.user.entity.BeforeBuyVipResp
import com.gardevik.user.entity.VipMemberEntity
import com.gardevik.user.widget.VipPrivilegesItemView
import app.user.view.BuyVipView
import app.density.DisplayUnits
import host.BaseUrlProvider as AppEnvironment
import kotlinx.android.synthetic.main.activity_vip.*
import app.navigation.Router
import app.navigation.SchemeRouter
import org.json.JSONObject
import app.vip.VipPayView
import app.vip.VipBuyPresenter
import prompt.PromptDialog
import app.util2.CityUtils
import app.util2.GsonUtils
import app.util2.ImageLoader
import app.util2.ScreenUtils
import app.util2.StringUtil
import app.util2.UserPrefs
import app.util2.WeChatShare

class VipActivity : BaseMvpActivity<VipPayView>(), BuyVipView, View.OnClickListener {
    override fun getLayoutId(): Int = R.layout.activity_vip

    val packageAdapter = VipPackageAdapter()
    val privilegesAdapter = VipPrivilegesAdapter()

    //购买选择的城市id
    private var buyCityId = CityUtils.getCurrentCityId()
    private var buyCityName = CityUtils.getCurrentCityName()
    override fun createPresenter(): VipPayView = VipBuyPresenter(this, dataHelper)

    private var memberInfo: VipMemberEntity? = null

    /**
     * 入口
     */
    @Arg("entrance")
    var entrance: String = "1"

    private var beforeBuyResp: BeforeBuyVipResp? = null

    fun showMessageDialog() {
        BltMessageDialog().apply {
            setTitle("我是标题")
            setMessage("我是内容，我在少于等于两行的时候居中展示，其他时候默认靠左展示,我也可以设置成为富文本")
            style = 1
            natureColor = Color.MAGENTA
            cornerRadius = 0
            cancelColor = Color.RED
            backgroundColor = 0xFFEEEEEE.toInt()
            viewReadyListener =
                BltBaseDialog.ViewReadyListener { dialog: BltBaseDialog?, viewRoot: View ->
                    viewRoot.findViewById<TextView>(R.id.baseui_dialog_tv_nature).textSize =
                        30f
                }
        }.showDialog(supportFragmentManager)
    }

    override fun showBeforeBuyVip(
        resp: BeforeBuyVipResp
    ) {
        val packageSelect = packageAdapter.getSelectedItem()
        val payType: String = packageSelect?.pay_type ?: ""
        val is_pay_origin_price: String = memberInfo?.is_pay_origin_price ?: ""

        val beforeBuyVipDialog = BuyVipBeforeDialog(
            this,
            payType,
            is_pay_origin_price,
            resp,
            buyCityId, buyCityName
        )
        beforeBuyVipDialog.show()
        beforeBuyVipDialog.onBuyConfirm = { beforeBuyVip, cityId, cityName ->
            this@VipActivity.beforeBuyResp = beforeBuyVip
            presenter.loadPayChannels()
            // A refresh is requested only when the dialog returns a different city; the coupon
            // response is stored either way and later passed to showPayResult.
            if (buyCityId != cityId) {
                buyCityId = cityId
                buyCityName = cityName
                refresh()
            }
        }
    }

    override fun showVipMember(member: VipMemberEntity?) {
        memberInfo = member
        ivHeaderBg.post { Glide.with(this).asBitmap().load(member?.background_img).into(HeaderBackgroundTarget(this)) }

        //会员剩余天数
        val vipDayCnt = member?.user_vip?.vip_day_cnt
        // A null, empty or "0" day count counts as not a member: no diamond icon, and the
        // remaining-days view is left as it is.
        if (!TextUtils.isEmpty(vipDayCnt) && vipDayCnt != "0") {
            tvVipLeftDays.visibility = View.GONE
            tvNoTips.text = member?.user_vip?.vip_day_str
            tvNo.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_vip_zhuanshi, 0)
        } else {
            tvNoTips.text = member?.user_vip?.vip_day_str
            tvNo.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        }
        ImageLoader.loadUrl(this, member?.head_portrait ?: "", ivAvatar)
        tvNo.text = UserPrefs.getPhone(this)

        //没有选中的套餐配置时默认选中第一个
        member?.package_config?.takeIf { config -> config.none { it.selected == true } }?.apply {
            if (isNotEmpty()) {
                this[0].selected = true
            }
        }
        updateDefaultPayInfo(member)
        //包时长
        packageAdapter.setNewData(member?.pay_type)
        //选中的包时长
        val selectedPay = member?.pay_type?.firstOrNull { it.selected == true }
        selectedPay?.let {
            tvOpenVip.text = "¥${it.new_amount}立即开通"
        }

        //开通协议
        RichTextHelper.createFromText(this, "购买即代表同意《星寓会员服务协议》内容")
            .appendText("《星寓会员服务协议》")
            .setClickListener {
                Router.openWithTwoParams(
                    this,
                    "/OARWebModule/generalWebViewPage",
                    "web_url",
                    member?.service_agreement
                )
            }
            .setForegroundColorRes(R.color.color_946334)
            .applyTo(tvVipAgreement)

        //会员规则
        tvRules.text = member?.vip_rule

        val bannerList = member?.banner
        if (!bannerList.isNullOrEmpty()) {
            vipBanner.visibility = View.VISIBLE
            setupBanner(bannerList)
        } else vipBanner.visibility = View.GONE
        privilegesAdapter.setNewData(member?.vip_powers)

        //点击事件
        privilegesAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.text1) {
                val item = privilegesAdapter.getItem(position)
                if (!item?.module_url.isNullOrEmpty()) {
                    SchemeRouter.getInstance().openUrl(this, item?.module_url)
                }
            }
        }

        val content = member?.vip_activity_info?.content
        tvTopTips.visibility = if (!content.isNullOrEmpty()) View.VISIBLE else View.GONE
        if (!content.isNullOrEmpty()) {
            var c =
                RichTextHelper.createFromText(this, content)
                    .addTextSegment()
            if (!member?.vip_activity_info?.att_contents.isNullOrEmpty()) {
                var color = member?.vip_activity_info?.att_color
                // The server colour may come without a leading '#'; Color.parseColor needs it and
                // throws on anything invalid.
                if (!color.isNullOrEmpty() && !color.startsWith("#")) {
                    color = "#$color"
                }
                c = c.appendText(member?.vip_activity_info?.att_contents)

                if (!color.isNullOrEmpty()) {
                    c = c.setForegroundColor(Color.parseColor(color))
                }
                val size = member?.vip_activity_info?.att_size
                if (!size.isNullOrEmpty()) {
                    // A size that is not a number falls back to 12.
                    c = c.setTextSizeSp(size.toIntOrNull() ?: 12)
                }
            }
            c.applyTo(tvTopTips)
        }
        tvTopTips.setOnClickListener {
            if (!member?.vip_activity_info?.module_url.isNullOrEmpty()) {
                SchemeRouter.getInstance().openUrl(this, member?.vip_activity_info?.module_url)
            }
        }
    }

    /**
     * 弹出协议提示框，确认后提交选中的套餐
     */
    @SuppressLint("InflateParams")
    fun showAgreementDialog(mContext: Context, title: String?, content: String?) {
        val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_lease_tips, null)
        val promptDialog = PromptDialog(mContext).builder(view)
        val btnSure = view.findViewById<Button>(R.id.btn_Sure)
        val tvTitle = view.findViewById<TextView>(R.id.tv_Title)
        tvTitle.visibility = View.GONE
        val tvMsg = view.findViewById<WebView>(R.id.tv_msg)
        tvMsg.webViewClient = FontSizeWebViewClient()
        val settings = tvMsg.settings
        settings.javaScriptEnabled = true
        settings.textZoom = 100
        settings.textSize = WebSettings.TextSize.SMALLEST
        if (!TextUtils.isEmpty(title)) {
            tvTitle.text = title
        }
        if (memberInfo != null && memberInfo?.service_agreement != null) {
            tvMsg.loadUrl(memberInfo!!.service_agreement!!)
        }
        btnSure.setOnClickListener {
            val payInfo = packageAdapter.getSelectedItem()
            if (payInfo != null) {
                presenter.loadBeforeBuyVip(memberInfo?.is_pay_origin_price, payInfo, buyCityId)
                promptDialog.dismiss()
            } else {
                ToastUtil.showError("未选中套餐")
            }
        }
        // The cast assumes mContext is an Activity; the dialog is not shown while it is finishing.
        if (!(mContext as Activity).isFinishing) {
            promptDialog.show()
        }
    }

    private fun updateDefaultPayInfo(member: VipMemberEntity?) {
        // Returns early when the adapter has no data yet, so on first load the selection from
        // package_config stays as it is.
        val filter = packageAdapter.data.takeIf { it.isNotEmpty() } ?: return
        var select: VipMemberEntity.PayInfo? = null
        val payTypes = member?.pay_type ?: return
        // Picks the first pay type whose vip_day matches an item currently selected in the
        // adapter, so a refresh keeps the user's choice.
        for (payType in payTypes) {
            for (datum in packageAdapter.data) {
                if (datum.vip_day == payType.vip_day && datum.selected == true)
                    select = payType
            }

            if (select != null) break
        }

        // Exactly one pay type ends up selected, compared by identity; if none matched, all are
        // cleared.
        payTypes.forEach {
            it.selected = it === select
        }
    }

    /**
     * 配置banner
     */
    private fun setupBanner(bannerList: List<VipMemberEntity.BannerInfo>) {
        val layoutParams = vipBanner?.layoutParams as? ConstraintLayout.LayoutParams
        // The banner height follows the screen width minus 30dp of margin at a 7.48:1 ratio; a
        // 1080px screen with 90px margin gives 132px.
        layoutParams?.height = ((ScreenUtils.getScreenWidth(this) - DisplayUnits.dpToPx(30)) / 7.48).toInt()
        vipBanner?.layoutParams = layoutParams
        val list = ArrayList<String>()
        val listTitle = ArrayList<String>()
        if (StringUtil.isListNotEmpty(bannerList)) {
            for (i in bannerList.indices) {
                list.add(bannerList[i].image_url!!)
                listTitle.add(bannerList[i].title!!)
            }
        }
        vipBanner?.setRoundCornerEnable(true)
        vipBanner?.setImages(list)
        vipBanner?.setTitles(listTitle, buildTitleProperties())
        // banner的位置从1开始
        vipBanner?.setOnBannerClickListener { position ->
            if (StringUtil.isListNotEmpty(bannerList) && position <= bannerList.size) {
                // Banner positions are 1-based, so position 1 maps to index 0; the check only
                // bounds the upper end.
                handleBannerInfo(bannerList[position - 1])
            }
        }
    }

    override fun showPayChannels(entity: PayChannelEntity?) {
        showPayChannelDialog(entity)
    }

    /**
     * 展示支付渠道
     */
    fun showPayChannelDialog(entity: PayChannelEntity?) {
        // Starts with the default channel, else the first one; get(0) throws if the list is empty.
        var selectedPayEntity: PayChannelEntity.PayEntity? =
            entity?.channel_list?.firstOrNull { "1" == it.`is_default` } ?: entity?.channel_list?.get(0)
        val view =
            LayoutInflater.from(this).inflate(R.layout.dialog_pay_channel, null)
        val dialog = BottomSheetDialogFx(this)
        dialog.setContentView(view)
        val channelRecyclerView = view.findViewById<RecyclerView>(R.id.rl_pay_channel)
        val payButton = view.findViewById<TextView>(R.id.tv_pay)
        payButton.setOnClickListener {
            if (selectedPayEntity != null) {
                presenter.showPayResult(
                    memberInfo?.is_pay_origin_price,
                    packageAdapter.getSelectedItem(),
                    selectedPayEntity,
                    beforeBuyResp?.discount_coupon_id,
                    buyCityId
                )
                dialog.dismiss()
            }
        }
        // Initial check state comes from each channel's is_default flag being "1".
        entity?.channel_list?.forEach {
            it.is_check = "1" == it.`is_default`
        }

        val adapter = PayChannelAdapter()
        adapter.bindToRecyclerView(channelRecyclerView)
        adapter.setNewData(entity?.channel_list)
        adapter.setOnItemChildClickListener { adapter1: BaseQuickAdapter<*, *>, view1: View?, position: Int ->
            val data = adapter1.data
            selectedPayEntity = data[position] as PayChannelEntity.PayEntity
            // Tapping the channel that is already checked does nothing; otherwise all flags are
            // cleared and only the tapped one is checked.
            if (!selectedPayEntity!!.is_check) {
                for (payEntity in data) {
                    payEntity as PayChannelEntity.PayEntity
                    payEntity.is_check = false
                    payEntity.is_default = "0"
                }
                selectedPayEntity!!.is_check = true
                adapter1.notifyDataSetChanged()
            }
        }
        dialog.show()
    }

    override fun showSignResult(
        type: String?,
        entity: SignEntity?
    ) {
        handleSignResult(type, entity)
    }

    fun handleSignResult(type: String?, entity: SignEntity?) {
        if (entity == null) return
        // Type "4" is WeChat Pay, "3" Alipay, "12" and "16" mini-program launches; other types and
        // a null entity are ignored.
        when (type) {
            "4" -> launchWechatPay(entity)
            "3" -> if (!entity.sign.isNullOrEmpty()) {
                val alipaySign = GsonUtils.getGson().fromJson(entity.sign, SignEntity.AlipaySign::class.java)
                AliPayHelper.getInstance().pay(this, alipaySign.sign) { code ->
                    if (code == 1) {
                        // The status refresh and event are sent only when the Alipay callback
                        // reports code 1.
                        presenter.showPayStatus(false, entrance, buyCityId)
                        EventBus2.getDefault().post(CommonBean("ali_pay_status", "1"))
                        ToastUtil.showSuccess("支付成功")
                    }
                }
            }
            "12", "16" -> launchMiniProgramFromJson(entity.sign)
        }
    }

    fun launchWechatPay(entity: SignEntity) {
        val wxPayEntity = GsonUtils.getGson().fromJson(
            entity.sign,
            WxPayEntity::class.java
        )
        // The app id is stored so it can be read back later, outside this screen.
        StringUtil.put(
            "wx_appId",
            wxPayEntity.appid
        )
        val wxapi = WXAPIFactory.createWXAPI(
            this,
            wxPayEntity.appid,
            true
        )

        val request = PayReq()
        request.appId = wxPayEntity.appid
        request.partnerId = wxPayEntity.mch_id
        request.prepayId = wxPayEntity.prepay_id
        request.nonceStr = wxPayEntity.nonce_str
        request.timeStamp = wxPayEntity.time_stamp
        request.packageValue = wxPayEntity.packageValue
        request.sign = wxPayEntity.sign
        wxapi.registerApp(wxPayEntity.appid)
        wxapi.sendReq(request)
    }

    fun handleBannerInfo(bannerInfo: VipMemberEntity.BannerInfo) {
        when {
            StringUtil.isStringNotEmpty(bannerInfo.urlScheme) -> SchemeRouter.getInstance()
                .openUrl(this, bannerInfo.urlScheme)
            StringUtil.isStringNotEmpty(bannerInfo.module_url) ->
                SchemeRouter.getInstance().openUrl(this, bannerInfo.module_url)
            StringUtil.isStringNotEmpty(bannerInfo.web_url) ->
            {
                val h5Bundle = Bundle()
                h5Bundle.putString("web_url", bannerInfo.web_url)
                Router.openWithBundle(
                    this,
                    "/OARWebModule/generalWebViewPage", h5Bundle
                )
            }
        }
    }

    /**
     * 跳转微信小程序
     *
     * @param appId
     * @param userName
     * @param path
     */
    fun launchMiniProgram(appId: String, userName: String, path: String) {
        val request = WXLaunchMiniProgram.Req()
        request.userName = userName
        request.path = path
        request.miniprogramType = miniProgramType()
        //点击后拉起微信小程序
        WeChatShare.launchWithAppId(this, request, appId)
    }

    fun launchMiniProgramFromJson(url: String) {

        val request =  WXLaunchMiniProgram.Req()

        // A JSONException is thrown if the sign string lacks userName or path.
        val originalJson = JSONObject(url)

        val userName = originalJson.getString("userName")

        val path = originalJson.getString("path")

        request.userName = userName
        request.path = path
        request.miniprogramType = miniProgramType()
        //点击后拉起微信小程序
        WeChatShare.launch(this, request)

    }
    /**
     * Env type 0 launches the release mini program, 2 the preview one, any other value the test
     * one.
     */
    private fun miniProgramType() =
        when (AppEnvironment(this).getMiniProgramType()) {
            0 -> WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
            2 -> WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW
            else -> WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_TEST
        }


    fun initView() {
        val bltStatusBarUtil = BltStatusBarManager(this)
        bltStatusBarUtil.applyStatusBarInsets(this, arrayOf(toolbar), arrayOf(space))
        sv.setBltOnScrollChangeListener(ToolbarScrollListener())
        rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                itemPosition: Int,
                parent: RecyclerView
            ) {
                // Every item except the last gets a 7dp right gap.
                if (itemPosition < parent.adapter!!.itemCount - 1) {
                    outRect.right = StringUtil.dp2px(this@VipActivity, 7f)
                }
            }
        })
        packageAdapter.bindToRecyclerView(rv)
        packageAdapter.setOnItemClickListener { adapter, view, position ->
            packageAdapter.setSelectedItem(packageAdapter.data[position])
            tvOpenVip.text = "¥${packageAdapter.data[position].new_amount}立即开通"
        }
        rvVipPrivileges.adapter = privilegesAdapter
        llOpenVip.setOnClickListener(this)
        dataHelper.bindTargetView(sv) { refresh() }
        refresh()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.llOpenVip -> {
                launchMiniProgram("YOUR_WECHAT_APP_ID", "YOUR_MINI_PROGRAM_ID", "pages/member/member")

            }
        }
    }

    override fun refresh() {
        presenter.showPayStatus(true, entrance, buyCityId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    inner class ToolbarScrollListener : BltNestedScrollView.OnScrollChangeListener {

        var lastFraction = 0f
        val maxScrollDistance = resources.getDimensionPixelSize(R.dimen.title_bar_height) * 2f
        val startColor = ContextCompat.getColor(this@VipActivity, R.color.alphaWhite) // 滚动前的颜色
        val endColor = ContextCompat.getColor(this@VipActivity, R.color.white)   // 滚动后的颜色

        override fun onScrollChanged2(
            nestedScrollView: NestedScrollView?,
            scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int
        ) {
            // 计算当前滚动的进度，滚动距离达到两倍标题栏高度时为1
            val fraction = (scrollY / maxScrollDistance).coerceAtMost(1f)
            // 避免重复计算
            if (fraction != lastFraction) {
                val blendedColor = blendColor(fraction, startColor, endColor)
                toolbar.setBackgroundColor(blendedColor)
                lastFraction = fraction
            }
            // Below full opacity the toolbar uses white title, white back icon and a white status
            // bar; at 1 it switches to dark ones.
            if (fraction < 1){
                toolbar.setTitleTextColor(resources.getColor(R.color.white))
                toolbar.setBackIcon(R.mipmap.ic_back_white)
                BltStatusBarManager(this@VipActivity).setStatusBarLightMode(false)
            }else{
                toolbar.setTitleTextColor(resources.getColor(R.color.color_333333))
                toolbar.setBackIcon(R.drawable.ic_back_black)
                BltStatusBarManager(this@VipActivity).enableLightStatusBar(this@VipActivity)
            }
        }


        fun blendColor(fraction: Float, start: Int, end: Int): Int {
            val startR = Color.alpha(start) / 255f
            val endR = Color.alpha(end) / 255f
            val r = (startR + (endR - startR) * fraction) * 255
            // Only the alpha byte is interpolated; start's RGB bits are kept, so end's colour
            // channels are never used. Example: fraction 0.5 from alpha 0 to 255 gives alpha 127.
            return (r.toInt() shl 24) or (start and 0xFFFFFF) // 只对透明度进行滚动计算
        }
    }

    class VipPrivilegesAdapter :
        BaseQuickAdapter<VipMemberEntity.VipPrivilegeInfo, BaseViewHolder>(R.layout.item_vip_privileges) {
        override fun convert(
            helper: BaseViewHolder,
            item: VipMemberEntity.VipPrivilegeInfo
        ) {
            val vipPrivilegesItemView =
                helper.getView<VipPrivilegesItemView>(R.id.vip_privileges_item_view)

            if (item.att_contents.isNullOrEmpty()) {
                vipPrivilegesItemView.text = item.content ?: ""
            } else {
                // The empty appendText("") call leaves builder as a chain; every att_contents entry
                // after it then gets the same colour.
                var builder = RichTextHelper.createFromText(
                    helper.itemView.context,
                    item.content ?: ""
                )
                    .appendText("")
                val item_att_color = item.att_color
                val color = if (!item_att_color.isNullOrEmpty()) {
                    Color.parseColor(if (item_att_color.startsWith("#")) item_att_color else "#" + item_att_color)
                } else {
                    Color.parseColor("#FF9B0E")
                }
                item.att_contents?.forEach {
                    builder = builder.appendText(it).setForegroundColor(color)
                }
                vipPrivilegesItemView.text = builder.build()
            }

            helper.setText(R.id.text1, item.action_title)
                .setGone(R.id.text1, !item.action_title.isNullOrEmpty())
                .addOnClickListener(R.id.text1)
        }

    }
}
