package com.gardevik.homemodule.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvalio.baseui.widget.RoundedImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.gardevik.base.entity.AdEntity
import com.gardevik.base.entity.ShareInfo
import com.gardevik.base.widget.LabelsRow
import com.gardevik.base.widget.banner.Banner
import com.gardevik.homemodule.R
import com.gardevik.homemodule.bean.HomeDataEntity
import com.gardevik.homemodule.bean.HomeInquiryData
import com.gardevik.homemodule.bean.HouseListBean
import com.gardevik.homemodule.bean.HouseResBean
import home.filter.RentTagUtils
import image.applyRoundOutline
import app.navigation.SchemeRouter
import org.json.JSONException
import org.json.JSONObject
import image.target.PendingImageTarget
import app.util2.ImageLoader
import app.util2.ScreenUtils
import app.util2.StringUtil

/**
 * Binds a mixed home list of house rows, ad banners and embedded inquiry strips; the item type
 * decides which bind path runs and which cast is made.
 */
class HomeHouseListAdapter(data: List<MultiItemEntity>?) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    var headerText: String? = null
    var title: String? = null
    /**
     * When true, house rows show the bottom share buttons dimmed by availability instead of hiding
     * them, and banner descriptions use the home prefix.
     */
    var shareEnabled: Boolean = false //是否为分享列表，与普通列表不一样，单独判断bind
    var onInquiryClickListener: ((HouseListBean.InquiryUserListResp?) -> Unit)? = null

    companion object {
        const val TYPE_HOUSE = 1
        const val TYPE_BANNER = 2
        const val TYPE_INQUIRY = 3
    }


    init {
        addItemType(TYPE_HOUSE, R.layout.item_horizontal_one_level_house_list)
        addItemType(TYPE_BANNER, R.layout.item_home_banner)
        addItemType(TYPE_INQUIRY, R.layout.item_inquiry_in_house_list_parent)

    }


    /**
     * Each branch casts the item to the class its view type expects; an entity reporting a type
     * that does not match its class throws ClassCastException here.
     */
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        when (helper.itemViewType) {
            TYPE_HOUSE -> {
                bindHouseItem(helper, item as HouseResBean)
            }

            TYPE_BANNER -> {
                bindAdBanner(helper, item as AdEntity.AdDetailEntity)
            }
            TYPE_INQUIRY -> {
                val data = item as HomeInquiryData
                val view = helper.getView<RecyclerView>(R.id.rvItems)
                // The inner adapter is created once per recycled view holder and reused on later
                // binds, so its data and listener must be refreshed every time.
                if (view.adapter == null) {
                    view.adapter = InquiryAdapter()
                }
                val inquiryAdapter = view.adapter as InquiryAdapter
                // The listener is reset on every bind so clicks report the item from the current
                // data rather than from an earlier bound row.
                inquiryAdapter.setOnItemClickListener(){ adapter, view, position ->
                    onInquiryClickListener?.invoke(inquiryAdapter.getItem(position))
                }
                // 列表实例变化时才重新设置数据
                if (data.list !== inquiryAdapter.data) {
                    inquiryAdapter.setNewData(data.list)
                }
            }
        }

    }

    /**
     * 绑定广告Banner
     */
    fun bindAdBanner(holder: BaseViewHolder, item: AdEntity.AdDetailEntity) {
        val homeBanner = holder.getView<ImageView>(R.id.iv_banner)
        if (shareEnabled) {
            homeBanner.contentDescription = "首页房源列表-广告-" + item.title

        } else {
            homeBanner.contentDescription="房源列表-广告-${item.title}"

        }
        // The banner image goes through a pending target rather than straight into the view.
        val listener: PendingImageTarget = PendingImageTarget(homeBanner)
        Glide.with(mContext).load(item.image_url).into(listener)
    }

    /**
     * 房源item
     */
    fun bindHouseItem(holder: BaseViewHolder, bean: HouseResBean) {
        if (StringUtil.isNotBlank(bean.house_main_image)) {
            val ivHouseImage = holder.getView<RoundedImageView>(R.id.iv_house_image)
            ImageLoader.loadUrl(mContext, bean.house_main_image, ivHouseImage)
        } else {
            holder.setImageDrawable(R.id.iv_house_image, null)
        }
        // The header text appears only above the first adapter position; every other row hides the
        // title, so recycled views never keep a stale header.
        if (holder.bindingAdapterPosition == 0 && !TextUtils.isEmpty(headerText)) {
            holder.setText(R.id.tvTitle, headerText).setGone(R.id.tvTitle, true)
        } else {
            holder.setGone(R.id.tvTitle, false)
        }
        val ivBrandLabel = holder.getView<ImageView>(R.id.iv_brand_label)
        if (StringUtil.isNotBlank(bean.brand_tag_img_url)) {
            ivBrandLabel.visibility = View.VISIBLE
            ImageLoader.loadUrlFixedHeight(
                mContext,
                bean.brand_tag_img_url,
                ivBrandLabel,
                StringUtil.dpToPx(mContext, 15f)
            )
        } else {
            ivBrandLabel.visibility = View.GONE
        }
        // The video icon shows only when is_has_video is exactly "1"; the head block follows
        // is_first_res.
        holder.setVisible(R.id.iv_vedio, TextUtils.equals(bean.is_has_video, "1"))
            .getView<View>(R.id.llHead)
            .visibility = if (bean.is_first_res) View.VISIBLE else View.GONE


        if (StringUtil.isNotEmpty(bean.house_image_desc)) {
            holder.setVisible(R.id.tv_provider, true).setText(
                R.id.tv_provider,
                bean.house_image_desc

            )
        } else {
            holder.setGone(R.id.tv_provider, false)

        }
        holder.setText(R.id.tv_title, bean.house_title)
            .setText(R.id.tv_publish_time, bean.publish_time)
            .let {
                if ("1" == bean.is_charter) {
                    it.setVisible(R.id.tv_sublet_label, true)
                } else {
                    it.setGone(R.id.tv_sublet_label, false)
                }

            }
            .setGone(
                R.id.tvMask, bean.vip_hide_text != null && bean.vip_hide_text!!.isNotEmpty()
            ).setText(R.id.tvMask, bean.vip_hide_text)
            .setText(R.id.tv_desc, bean.house_desc)
            .setText(R.id.tv_subway_desc, bean.house_address_desc)
            .let {
                // A missing or "0" rent falls back to the rent text and hides the unit, so a
                // price-on-request row never reads as zero per month.
                if (TextUtils.isEmpty(bean.month_rent) || bean.month_rent == "0") {
                    it.setText(R.id.tv_house_price, bean.month_rent_text ?: "")
                        .setGone(R.id.tvPriceUnit, false)
                } else {
                    it.setText(R.id.tv_house_price, bean.month_rent)
                        .setGone(R.id.tvPriceUnit, true)
                }
            }

        //租金标签
        val tvPerMoney = holder.getView<TextView>(R.id.tvPerMoney)
        val llPerMoney = holder.getView<LinearLayout>(R.id.llPerMoney)
        if (StringUtil.isNotEmpty(bean.rent_type)) {
            llPerMoney.visibility = View.VISIBLE
            tvPerMoney.text = bean.rent_type
        } else {
            llPerMoney.visibility = View.GONE
        }

        // 短租标签
        val llShortRent = holder.getView<LinearLayout>(R.id.llShortRent)
        if (StringUtil.isNotEmpty(bean.short_rent_type)) {
            // A non-empty code may still map to no label, so the row is hidden unless the mapped
            // label itself is non-empty.
            val label = RentTagUtils.getShortTermLabel(bean.short_rent_type)
            if (StringUtil.isNotEmpty(label)) {
                llShortRent.visibility = View.VISIBLE
                holder.getView<TextView>(R.id.tvShortRent).text =
                    RentTagUtils.getShortTermLabel(bean.short_rent_type)

            } else {
                llShortRent.visibility = View.GONE
            }
        } else {
            llShortRent.visibility = View.GONE
        }

        // 首月减半标签
        val llPriceHalf = holder.getView<LinearLayout>(R.id.llPriceHalf)

        if (StringUtil.isNotEmpty(bean.is_price_half)) {
            // Same rule as short rent: the tag shows only if the code maps to a non-empty label.
            val label = RentTagUtils.getFirstMonthDiscountLabel(bean.is_price_half)
            if (StringUtil.isNotEmpty(label)) {
                llPriceHalf.visibility = View.VISIBLE
                holder.getView<TextView>(R.id.tvPriceHalf).text =
                    RentTagUtils.getFirstMonthDiscountLabel(bean.is_price_half)

            } else {
                llPriceHalf.visibility = View.GONE
            }
        } else {
            llPriceHalf.visibility = View.GONE
        }

        //房源标签
        holder.getView<LabelsRow>(R.id.ll_house_labels)
            .setLabels(bean.house_tags ?: emptyList())
        //独家标签
        val isMember = TextUtils.equals("1", bean.is_member)
        // setVisible leaves the view's space in place, so the layout does not shift between member
        // and non-member rows.
        holder.setVisible(R.id.tv_exclusive_house, isMember)
        val commuteTime = bean.commute_minute
        if (TextUtils.isEmpty(commuteTime)) {
            holder.setGone(R.id.llCommute, false)
        } else {
            holder.setGone(R.id.llCommute, true)
                .setText(R.id.tvCommute, commuteTime)
        }

        // In share mode all three buttons stay clickable; alpha 0.5 only marks the channel whose
        // flag is not "1", so click handlers must check the flag themselves.
        if (shareEnabled) {
            holder.setAlpha(R.id.tvSendTiktok2, if(TextUtils.equals("1", bean.douyin_share)) 1f else 0.5f)
                .addOnClickListener(R.id.tvSendTiktok2)
                .setAlpha(R.id.tvSendWechat2, if(TextUtils.equals("1", bean.friend_share)) 1f else 0.5f)
                .addOnClickListener(R.id.tvSendWechat2)
                .setAlpha(R.id.flHelpRentersFindHouses, if(TextUtils.equals("1", bean.is_share_entrust_chat)) 1f else 0.5f)
                .addOnClickListener(R.id.flHelpRentersFindHouses)
                .setVisible(R.id.llBottomButtons, true)
        } else {
            // In normal mode a channel without flag "1" is hidden entirely rather than dimmed.
            holder.setGone(R.id.tvSendTiktok, TextUtils.equals("1", bean.douyin_share))
                .addOnClickListener(R.id.tvSendTiktok)
                .setGone(R.id.tvSendWechat, TextUtils.equals("1", bean.friend_share))
                .addOnClickListener(R.id.tvSendWechat)
        }

    }

    /**
     * 分享Banner
     */
    fun bindShareBanner(holder: BaseViewHolder, list: MutableList<ShareInfo?>) {
        val homeBanner = holder.getView<Banner>(R.id.homeBanner)
        val layoutParams = homeBanner.layoutParams as LinearLayout.LayoutParams
        // Banner height follows screen width at a 3.05 ratio, for example 1080 px wide gives 354
        // px tall.
        layoutParams.height = (ScreenUtils.getScreenWidth(mContext) / 3.05).toInt()
        homeBanner.layoutParams = layoutParams

        val images: MutableList<String?> = ArrayList()
        val titles: MutableList<String?> = ArrayList()
        if (StringUtil.isNotEmptyList(list)) {
            for (shareInfo in list) {
                // Every list element is dereferenced with !!, so a null entry in a non-empty list
                // throws.
                images.add(shareInfo!!.image_url)
                titles.add(shareInfo.desc)
            }
        } else {
            // An empty or null list still yields one image and title so the banner never has zero
            // pages.
            images.add("android.resource://" + "com.gardevik.hire" + "/mipmap/" + R.mipmap.ic_home_default_banner)
            titles.add("默认占位图")
        }
        homeBanner.setRoundCornerEnable(true)
        //设置图片集合
        homeBanner.setImages(images)

        // put declares JSONException, so the titles are skipped only if building the tracking
        // object fails.
        try {
            val jsonObject = JSONObject()
                    .put("\$title", "首页")
            homeBanner.setTitles(titles, jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * A new adapter and grid layout manager are attached on every call, replacing whatever the
     * view held before; the grid has four columns.
     */
    fun bindSubModules(holder: BaseViewHolder, list: List<HomeDataEntity.SubModule>) {
        val moudleView = holder.getView<RecyclerView>(R.id.rvMoudle)
        val moudleAdapter = HomeMoudleAdapter()
        val gridLayoutManager = GridLayoutManager(mContext, 4)
        moudleView.layoutManager = gridLayoutManager
        moudleAdapter.bindToRecyclerView(moudleView)
        moudleAdapter.setNewData(list)
        moudleAdapter.setOnItemClickListener { adapter, view, position ->
            if (StringUtil.isNotEmpty(list.get(position).module_url)) {
                SchemeRouter.getInstance().openUrl(mContext, list.get(position).module_url)
            }
        }
    }


    /**
     * Shows each inquiry user's avatar, nickname and content; the avatar is clipped to a round
     * outline after loading starts.
     */
    class InquiryAdapter() : BaseQuickAdapter<HouseListBean.InquiryUserListResp, BaseViewHolder>(R.layout.item_inquiry_in_house_list) {

        override fun convert(helper: BaseViewHolder, item: HouseListBean.InquiryUserListResp) {
            val ivAvatar = helper.getView<ImageView>(R.id.ivAvatar)
            ImageLoader.loadUrl(ivAvatar.context, item.getAvatarUrl(), ivAvatar)
            ivAvatar.applyRoundOutline(0f, true, 1f)
            helper.setText(R.id.tvNickname, item.getNickname())
                .setText(R.id.text1, item.getContent())
        }


    }
}
