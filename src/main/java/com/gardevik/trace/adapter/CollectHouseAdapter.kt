package com.gardevik.trace.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.util2.ImageLoader
import app.util2.StringUtil
import image.applyRoundOutline
import app.density.DisplayUnits

import com.elvalio.baseui.widget.RoundedImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.gardevik.base.widget.LabelsRow
import com.gardevik.trace.R
import com.gardevik.trace.entity.CollectClearRecordEntity
import com.gardevik.trace.entity.HouseResBean

/**
 * The cast only relabels the list's type. Null entries stay in it and reach convert as a null
 * item, which fails the casts below.
 */
class CollectHouseAdapter(data: List<MultiItemEntity?>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data as List<MultiItemEntity>) {
    override fun convert(holder: BaseViewHolder?, item: MultiItemEntity?) {
        // holder!! throws if the base adapter passes null, since this override keeps the nullable
        // signature.
        when (holder!!.itemViewType) {
            houseItemType -> {
                bindHouse(holder, item as HouseResBean)
            }
            clearItemType -> {
                bindClear(holder, item as CollectClearRecordEntity)
            }
            // Sale rows reuse HouseResBean but bind against a different layout with its own view
            // ids.
            saleItemType -> {
                bindSaleHouse(holder, item as HouseResBean)
            }
        }
    }


    fun bindHouse(holder: BaseViewHolder, item: HouseResBean) {
        //图片加载
        if (StringUtil.hasImageUrl(item.house_main_image)) {
            val roundedImageView = holder.getView<RoundedImageView>(R.id.iv_house_image)
            ImageLoader.loadUrl(mContext, item.house_main_image, roundedImageView)
        } else {
            holder.getView<RoundedImageView>(R.id.iv_house_image).setImageDrawable(null)
        }
        //品牌图标
        val iv_brand_label = holder.getView<ImageView>(R.id.iv_brand_label)
        if (StringUtil.hasImageUrl(item.brand_tag_img_url)) {
            iv_brand_label.visibility = View.VISIBLE
            ImageLoader.loadUrl(mContext, item.brand_tag_img_url, iv_brand_label)
        } else {
            iv_brand_label.visibility = View.GONE
        }
        //渠道
        if (StringUtil.isNotEmpty(item.house_image_desc)) {
            holder.setVisible(R.id.tv_provider, true)
            holder.setText(R.id.tv_provider, item.house_image_desc)
        } else {
            holder.setGone(R.id.tv_provider, false)
        }
        //标题
        holder.setText(R.id.tv_title, item.subdistrict_name)
        //转租
        if ("1" == item.is_charter) {
            holder.setVisible(R.id.tv_sublet_label, true)
        } else {
            holder.setGone(R.id.tv_sublet_label, false)
        }
        //活动
        if ("1" == item.activity_type) {
            holder.setTextColor(R.id.tv_desc,
                mContext.resources.getColor(R.color.color_ea3943)
            )
        } else {
            holder.setTextColor(R.id.tv_desc,
                mContext.resources.getColor(R.color.color_666666)
            )
        }
        holder.setText(R.id.tv_desc, item.house_desc)
        holder.setText(R.id.tv_house_price, item.month_rent) // 月租
        val llHouseLabels = holder.getView<LabelsRow>(R.id.ll_house_labels)
        llHouseLabels.setLabels(item.house_tags)

        // Click targets are attached only for listed houses, and the cover is not hidden for other
        // statuses.
        if ("0" == item.house_status) { //在架
            holder.setGone(R.id.llRentedCover, false)
                .addOnClickListener(R.id.llMark)
                .addOnClickListener(R.id.ivCall)
                .addOnClickListener(R.id.flDel)
        } else {
            holder.setVisible(R.id.llRentedCover, true)
        }
        val exclusive = TextUtils.equals(item.is_member, "1")
        holder.setVisible(R.id.tv_exclusive_house, exclusive)
        // Unlike the call record adapter, this check is isNullOrEmpty, so a whitespace-only text
        // still shows the mask.
        holder.setText(R.id.tvMask, item.vip_hide_text)
            .setGone(
                R.id.tvMask,
                !item.vip_hide_text.isNullOrEmpty()
            )
        val cmtView = holder.getView<TextView>(R.id.tvMark)
        if (!TextUtils.isEmpty(item.house_comment)) {
            cmtView.text = item.house_comment
            cmtView.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666))
        } else {
            cmtView.text = "点击输入备注内容"
            cmtView.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
        }
        // setGone(id, true) shows the view, so each share button is visible only when its flag is
        // "1".
        holder.setGone(R.id.tvSendTiktok, TextUtils.equals(item.douyin_share, "1"))
            .addOnClickListener(R.id.tvSendTiktok)
            .setGone(R.id.tvSendWechat, TextUtils.equals(item.friend_share, "1"))
            .addOnClickListener(R.id.tvSendWechat)
            .addOnClickListener(R.id.llClear)
        // The cleared overlay shows only when clear_flag is "1".
        holder.setGone(R.id.clClear, TextUtils.equals(item.clear_flag, "1"))
    }

    fun bindSaleHouse(helper: BaseViewHolder, item: HouseResBean) {

        // Here the clear overlay is itself clickable, in addition to llClear below.
        helper
            .setGone(R.id.clClear, TextUtils.equals(item.clear_flag, "1"))//被清理显示遮罩
            .setGone(
                R.id.fl_remove_mask,
                !(item.sale_info?.mask_text.isNullOrEmpty())
            )
            .setText(R.id.tvMaskText, item.sale_info?.mask_text)
            .addOnClickListener(R.id.clClear)//已被清理
            .addOnClickListener(R.id.flDel)

        val houseImage = helper.getView<ImageView>(R.id.ivHousePhoto)
        // The image loads with no URL check, unlike bindHouse.
        ImageLoader.loadUrl(mContext, item.house_main_image, houseImage)

        helper.setText(R.id.tv_title, item.sale_info?.sale_house_title)
            .setText(R.id.tv_subdistrict_name, item.subdistrict_name)
            .setText(R.id.tv_room_info, item.house_desc)
            .setText(R.id.tv_house_total_price, item.sale_info?.total_price)
            .setText(R.id.tv_house_single_price, item.sale_info?.unit_price)
            .addOnClickListener(R.id.llMark)//备注
            .addOnClickListener(R.id.ivCall)//电话
            .addOnClickListener(R.id.llClear)

        val cmtView = helper.getView<TextView>(R.id.tvMark)
        if (!TextUtils.isEmpty(item.house_comment)) {
            cmtView.text = item.house_comment
            cmtView.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666))
        } else {
            cmtView.text = "点击输入备注内容"
            cmtView.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
        }



    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        // The outline is applied once at creation, not on every bind, since it depends only on the
        // view. The 4 dp radius is converted to pixels for the device density.
        if (viewType == saleItemType){
            val ivImage = holder.itemView.findViewById<View>(R.id.ivHousePhoto)
            ivImage.applyRoundOutline(DisplayUnits.dpToPx(4))
        }
        return holder
    }

    fun bindClear(holder: BaseViewHolder, item: CollectClearRecordEntity) {
        holder.addOnClickListener(R.id.tvClear)
    }

    /**
     * The values must match the keys used in convert and init, and be unique.
     */
    companion object {
        val houseItemType = 1
        val clearItemType = 2
        val saleItemType = 3
    }

    init {
        addItemType(houseItemType, R.layout.item_collect_house)
        addItemType(clearItemType, R.layout.item_collec_houset_clear_record)
        addItemType(saleItemType, R.layout.item_collect_sale_house)
    }
}
