package com.gardevik.homemodule.ui

import app.home.inquiry.HouseAroundAdapter
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvalio.baseui.toast.ToastUtil
import com.bumptech.glide.Glide
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.flexbox.FlexboxLayout
import com.lzh.compiler.parceler.annotation.Arg
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLFrameLayout
import com.noober.background.view.BLLinearLayout
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.utils.RichTextHelper
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.DragFloatActionButton
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.base.widget.VerticalScrollTextView
import com.gardevik.homemodule.R
import com.gardevik.homemodule.bean.HouseDetailBean
import api.view.HouseDetailView
import density.dp
import home.filter.RentTagUtils
import kotlin.math.roundToInt
import app.home2.OrderCheckoutView
import app.navigation.SchemeRouter
import app.util2.HouseLabelViewFactory
import app.util2.StringUtil

class HouseDetailActivity : BaseMvpActivity<OrderCheckoutView>(), HouseDetailView, View.OnClickListener {

    private var cooperationTipsShown = false

    @Arg("entrance")
    var entrance: String = "0"

    @Arg("push_user_mobile")
    var pushUserMobile: String? = null

    private var mediaList: List<HouseDetailBean.Media>? = null
    private var houseVideo: HouseDetailBean.HouseVideo? = null

    private var currentIndex = 0


    val houseInfoAdapter = HouseInfoAdapter()
    private var houseDetail: HouseDetailBean? = null




    @Arg("photo_task")
    var photoTask: Boolean? = null

    @Arg("position_info")
    var positionInfo: String = ""

    private var firstLoad: Boolean = false
    private lateinit var aroundList: MutableList<HouseDetailBean.Position.AroundBean>
    private lateinit var lineInfoAdapter: HouseAroundAdapter

    /**
     * 图片分组
     */
    private val imageGroups = mutableListOf<List<HouseDetailBean.HouseImage>>()

    /**
     * Binds the whole detail screen from one server response. Every block only sets state and
     * never clears earlier children, so a second call appends label views again and rebuilds the
     * around-list adapter.
     */
    override fun showHouseDetail(data: HouseDetailBean) {
        houseDetail = data

        data?.let { bindHouseMedia(it) }

        findViewById<BLLinearLayout>(R.id.ll_add_wechat_group).visibility =
            if (data.wechat_group_qrcode_url.isNullOrEmpty()) View.GONE else View.VISIBLE

        if (!data.wechat_group_qrcode_url.isNullOrEmpty()){

            Glide.with(applicationContext).load(data.wechat_group_qrcode_url).y1()

        }

        findViewById<DragFloatActionButton>(R.id.dragView).visibility =
            if (data.house_images.isNullOrEmpty()) View.GONE else View.VISIBLE

        // Kotlin parses this as (free_call_cnt?.toIntOrNull() ?: 0) <= 0, so a missing or
        // non-numeric count counts as zero and hides the tip.
        if (data.is_vip_user == "1" || data.connect_to_special == 1 || data.free_call_cnt?.toIntOrNull()?:0 <= 0) {

            findViewById<LinearLayout>(R.id.llTip2).visibility = View.GONE

        }else{

            // The tip starts hidden in both branches. The posted call runs after layout so
            // positionHideHouseTip can measure the view.
            findViewById<LinearLayout>(R.id.llTip2).visibility = View.GONE
            val activity = this@HouseDetailActivity
            findViewById<LinearLayout>(R.id.llTip2).post{


                positionHideHouseTip(activity)



            }

            // The full text repeats the count at its end, and appendText marks that trailing
            // "used/free" part red. For example, 2/5 reads as "每日免费套数2/5" with "2/5" coloured.
            RichTextHelper.createFromText(
                this,"每日免费套数${data.last_vip_call_cnt ?:"0"}/${data.free_call_cnt?:"0"}"
            )
                .appendText("${data.last_vip_call_cnt ?:"0"}/${data.free_call_cnt?:"0"}")
                .setForegroundColorRes(R.color.red_ff3e33)
                .applyTo(findViewById<TextView>(R.id.tvFreeCallTimes))

        }

        findViewById<LinearLayout>(R.id.llTip).visibility =
            if (data.send_photo_tips.isNullOrEmpty()) View.GONE else View.VISIBLE

        findViewById<TextView>(R.id.tvTip).text = data.send_photo_tips

        val activity = this@HouseDetailActivity
        // Posted so the tip is positioned only after the layout pass has given it a size.
        findViewById<LinearLayout>(R.id.llTip).post{

            positionSendPhotosTip(activity)

        }

        findViewById<ImageView>(R.id.ivDelTip).setOnClickListener {

            onHideTipClick(activity,it)

        }




        findViewById<BLLinearLayout>(R.id.ll_add_wechat_group).setOnClickListener{

            onRetryClick(activity,it)

        }



        findViewById<TextView>(R.id.tvHideHouse).text =
            if (data.vip_hide_house == "1") "取消保护" else "保护房源"
        findViewById<TextView>(R.id.tvHideHouse).visibility = if (data.vip_show_act!="0")View.VISIBLE else View.GONE
        // A non-empty module_url sends the user to another page and closes this one. The rest of
        // the method still runs on the finishing activity.
        if (!TextUtils.isEmpty(data.module_url)) {
            SchemeRouter.getInstance().openUrl(this, data.module_url)
            finish()
        }
        if(!TextUtils.isEmpty(data.view_house_msg)){
            ToastUtil.showNormal(data.view_house_msg)
        }
        // house_type "5" takes priority over connect_to_special. This label can later be replaced
        // when activity_type is "2" or "3".
        findViewById<TextView>(R.id.tvCallLandlord).text = when {
            data?.house_type == "5" -> "联系发布者"
            data?.connect_to_special == 1 -> "在线咨询"
            else -> "电话房东"
        }
        findViewById<TextView>(R.id.tv_publish_time).text = data.publish_time
        if (houseDetail?.friend_share == "1") {
            findViewById<TextView>(R.id.tvSendFriendCircle).alpha = 1f
        } else {
            findViewById<TextView>(R.id.tvSendFriendCircle).alpha = 0.5f
        }

        if (houseDetail?.douyin_share == "1") {
            findViewById<TextView>(R.id.tvSendTiktok).alpha = 1f
        } else {
            findViewById<TextView>(R.id.tvSendTiktok).alpha = 0.5f
        }

        // Uses the inverse test, so any value other than "1", including null, dims the button to
        // 0.5.
        if (houseDetail?.is_share_entrust_chat != "1") {
            findViewById<TextView>(R.id.tvMslk).alpha = 0.5f
        } else {
            findViewById<TextView>(R.id.tvMslk).alpha = 1f
        }

        if (houseDetail?.show_new_house_alert == "1") {
            showUpgradeServiceDialog()
        }


        findViewById<MediumBoldTextView>(R.id.tv_house_title).text = data.base_info?.title

        //房源价格
        if (!TextUtils.isEmpty(data.base_info?.pay?.rent) && data.base_info?.pay?.rent != "0") {
            findViewById<MediumBoldTextView>(R.id.tv_hosue_price).text =
                data.base_info?.pay?.rent
            findViewById<TextView>(R.id.tv_unit).text = data.base_info?.pay?.unit
            findViewById<TextView>(R.id.tv_pay_text).text = data.base_info?.pay?.text
            findViewById<TextView>(R.id.tv_unit).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_pay_text).visibility = View.VISIBLE
        } else {
            findViewById<MediumBoldTextView>(R.id.tv_hosue_price).text =
                data.month_rent_text ?: ""
            findViewById<TextView>(R.id.tv_unit).visibility = View.GONE
            findViewById<TextView>(R.id.tv_pay_text).visibility = View.GONE
        }


        //房源标签
        if (StringUtil.isListNotEmpty(data.base_info?.labels)) {

            findViewById<FlexboxLayout>(R.id.fl_house_tag).visibility = View.VISIBLE

            val viewList = mutableListOf<View>()
            // Each label gets a 5dp bottom margin. The cast assumes the factory returns a view
            // whose layoutParams are already MarginLayoutParams, otherwise this throws
            // ClassCastException.
            for (item in data.base_info.labels) {

                viewList.add(HouseLabelViewFactory.createLabelView(this, item).apply {
                    (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        bottomMargin = 5.dp.roundToInt()
                    }
                })

            }

            viewList.forEach {

                // The flexbox is never cleared first, so labels accumulate if this method runs
                // more than once.
                findViewById<FlexboxLayout>(R.id.fl_house_tag).addView(it)

            }

        }

        houseInfoAdapter.setNewData(data.base_info?.propertys)

        val houseIdString = "房源ID：${data.house_id}"
        // appendText marks the "房源ID：" prefix in colour_333333, and the id after it keeps the
        // view's default colour.
        RichTextHelper.createFromText(this,houseIdString)
            .appendText("房源ID：")
            .setForegroundColorRes(R.color.color_333333)
            .applyTo(findViewById<TextView>(R.id.tvHouseIdentifier))






        // Shows the commission in yuan only when it is present, for example "整租(500元)". Otherwise
        // only rent_type is shown.
        findViewById<TextView>(R.id.tvHouseCommission).text = if (data.rent_commission.isNullOrEmpty()){
            data.rent_type
        }else{

            "${data.rent_type}" +"(${data.rent_commission}元)"
        }



        data.operator_house_info?.let { houseInfoList ->
            with(houseInfoList) {
                forEachIndexed { i, item ->
                    item.house_facilities
                    data.operator_house_info.size
                }
            }
        }


        // This map image block runs twice with the same effect as the block at 278. A null
        // location_url hides both the periphery map and the location/transport card.
        if (data.position?.location_url != null)
            findViewById<SimpleDraweeView>(R.id.iv_map_image)
                .setImageURI(data.position?.location_url)
        else
            findViewById<View>(R.id.layout_periphery_map).visibility = View.GONE


        findViewById<MediumBoldTextView>(R.id.tv_village_name).text =
            data.sub_address



        if (data.position?.location_url != null)
            findViewById<SimpleDraweeView>(R.id.iv_map)
                .setImageURI(data.position?.location_url)
        else
            findViewById<BLConstraintLayout>(R.id.cl_loca_trans_info).visibility = View.GONE


        if (data.position?.location_url != null)
            findViewById<SimpleDraweeView>(R.id.iv_map_image)
                .setImageURI(data.position?.location_url)
        else
            findViewById<View>(R.id.layout_periphery_map).visibility = View.GONE


        // A fresh list and adapter are created on every bind. Around items are filled through
        // lineInfoAdapter elsewhere, and the cast holds because arrayListOf returns an ArrayList.
        aroundList = arrayListOf()

        lineInfoAdapter = HouseAroundAdapter(this, aroundList as ArrayList<HouseDetailBean.Position.AroundBean>)
        findViewById<RecyclerView>(R.id.rv_line_list).adapter = lineInfoAdapter


        //第一个默认选中周边信息
        findViewById<BltTextView>(R.id.tv_map_surround).let { highlightMapTab(it) }
        // Index 2 is passed together with highlighting the surround tab, keeping the default tab
        // consistent with the highlighted one.
        setMapTabSelected(houseDetail, 2)
        // Activity types "2" and "3" override the earlier call-button label.
        if (data.activity_type == "2" || data.activity_type == "3") {
            findViewById<TextView>(R.id.tvCallLandlord).text = "联系发布者"
        }

        // For house_type "5", sharing and send-photo entries are hidden, and the landlord card
        // shows only when better_house_msg is non-empty.
        if ("5" == houseDetail?.house_type) {
            val betterHouseInfo = houseDetail?.better_house_msg
            if (StringUtil.isNotEmpty(betterHouseInfo)) {
                findViewById<BLConstraintLayout>(R.id.clLandlordInfo).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvHouseInfo).text = houseDetail?.better_house_msg
            }else {
                findViewById<BLConstraintLayout>(R.id.clLandlordInfo).visibility = View.GONE
            }

            findViewById<LinearLayout>(R.id.llShareButtons).visibility = View.GONE
            findViewById<TextView>(R.id.tvSendPhotos).visibility = View.GONE
        }
        if ("1" == houseDetail?.is_collect) {
            findViewById<TextView>(R.id.tvCollect).text = "已关注"
            findViewById<TextView>(R.id.tvCollect)
                .setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    R.drawable.ic_collect_sel,
                    0,
                    0
                )
        } else {
            findViewById<TextView>(R.id.tvCollect).text = "关注"
            findViewById<TextView>(R.id.tvCollect)
                .setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    R.drawable.ic_collect_nor,
                    0,
                    0
                )
        }

        this.showShareHouseDialog()
        this.showQuestionSummary()
        // The scrolling notice appears only for a non-empty list. It is never hidden again here,
        // so an empty later response keeps the previous visibility.
        if(houseDetail?.close_call_out_auth_list!=null&&houseDetail?.close_call_out_auth_list!!.size>0){

            findViewById<VerticalScrollTextView>(R.id.tvScroll)
                .setDataSource(houseDetail?.close_call_out_auth_list)
            findViewById<BLFrameLayout>(R.id.flCloseCall).visibility = View.VISIBLE

        }


            // Entrance "23" relabels the send-photos button. This runs after the type "5" block,
            // which may already have hidden it.
            if (entrance =="23"){

                findViewById<TextView>(R.id.tvSendPhotos).text = "联系行程管理人"


            }

        // The discount row shows only when both the raw flag and the label mapped by RentTagUtils
        // are non-empty. Unknown codes that map to empty text hide the row.
        if (StringUtil.isNotEmpty(houseDetail?.is_price_half)){

            if (StringUtil.isNotEmpty(RentTagUtils.getFirstMonthDiscountLabel(houseDetail?.is_price_half))) {

                findViewById<BLLinearLayout>(R.id.llPriceHalf).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvPriceHalf).text = RentTagUtils.getFirstMonthDiscountLabel(houseDetail?.is_price_half)

            }else{
                findViewById<BLLinearLayout>(R.id.llPriceHalf).visibility = View.GONE
            }

        }else{
            findViewById<BLLinearLayout>(R.id.llPriceHalf).visibility = View.GONE
        }

        // Same two-step rule as the half-price row: a raw value must exist and must map to a
        // non-empty short-rent label.
        if (StringUtil.isNotEmpty(houseDetail?.short_rent_type)){

            if (StringUtil.isNotEmpty(RentTagUtils.getShortRentLabel(houseDetail?.short_rent_type))) {




                findViewById<BLLinearLayout>(R.id.llShortRent).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvShortRent).text = RentTagUtils.getShortRentLabel(houseDetail?.short_rent_type)

            }else{
                findViewById<BLLinearLayout>(R.id.llShortRent).visibility = View.GONE
            }

        }else{
            findViewById<BLLinearLayout>(R.id.llShortRent).visibility = View.GONE
        }

    }

}
