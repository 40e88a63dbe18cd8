package com.gardevik.trace.adapter

import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.elvalio.baseui.widget.RoundedImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.base.utils.RichTextHelper
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.LabelsRow
import com.gardevik.trace.R
import com.gardevik.trace.entity.HouseResBean

import app.util2.ImageLoader
import app.util2.StringUtil

class OrderedAdapter : BaseQuickAdapter<HouseResBean, BaseViewHolder>(R.layout.item_house_orded) {
    override fun convert(holder: BaseViewHolder, house: HouseResBean) {
        //图片加载
        if (StringUtil.hasImageUrl(house.house_main_image)) {
            val iv_house_image: RoundedImageView = holder.getView(R.id.iv_house_image)
            ImageLoader.loadUrl(mContext, house.house_main_image, iv_house_image)
        } else {
            holder.getView<RoundedImageView>(R.id.iv_house_image).setImageDrawable(null)
        }
        //品牌图标
        val iv_brand_label: ImageView = holder.getView(R.id.iv_brand_label)
        if (StringUtil.hasImageUrl(house.brand_tag_img_url)) {
            iv_brand_label.setVisibility(View.VISIBLE)
            // The brand icon's height is fixed at 15 dp in pixels, and its width follows the
            // image.
            ImageLoader.loadUrlFixedHeight(
                mContext,
                house.brand_tag_img_url,
                iv_brand_label,
                StringUtil.dp2px(mContext, 15f)
            )
        } else {
            iv_brand_label.setVisibility(View.GONE)
        }
        //顶置
        val ll_head: View = holder.getView(R.id.llHead)
        ll_head.setVisibility(if (house.is_first_res) View.VISIBLE else View.GONE)
        //渠道
        if (StringUtil.isNotEmpty(house.house_image_desc)) {
            holder.setVisible(R.id.tv_provider, true)
            holder.setText(R.id.tv_provider, house.house_image_desc)
        } else {
            holder.setGone(R.id.tv_provider, false)
        }
        //标题
        holder.setText(R.id.tv_title, house.house_title)
        holder.setText(R.id.tv_publish_time, house.publish_time)
        //状态
        val tv_sublet_label = holder.getView<BltTextView>(R.id.tv_sublet_label)
        // Only tags "1"–"3" set text. Any other non-empty tag shows the label with whatever text
        // it last held.
        if (StringUtil.isNotEmpty(house.appointment_time_tag)) {
            tv_sublet_label.setVisibility(View.VISIBLE)
            if (house.appointment_time_tag != null) {
                when (house.appointment_time_tag) {
                    "1" -> {
                        tv_sublet_label.setText("今日可带看")
                    }
                    "2" -> {
                        tv_sublet_label.setText("明日可带看")
                    }
                    "3" -> {
                        tv_sublet_label.setText("其他可带看")
                    }
                }
            }
            tv_sublet_label.setSolidColorRes(R.color.color_ea3943)
            tv_sublet_label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            tv_sublet_label.setPadding(
                    StringUtil.dp2px(mContext, 6f), StringUtil.dp2px(mContext, 1f),
                    StringUtil.dp2px(mContext, 6f), StringUtil.dp2px(mContext, 1f)
            )
        } else {
            tv_sublet_label.setVisibility(View.GONE)
        }
        holder.setText(R.id.tv_desc, house.house_desc)
        holder.setText(R.id.tv_subway_desc, house.house_address_desc) // 地铁距离
        holder.setText(R.id.tv_house_price, house.month_rent) // 月租
        val tvPerMoney: TextView = holder.getView(R.id.tvPerMoney)
        if (StringUtil.isNotEmpty(house.rent_type)) {
            tvPerMoney.setVisibility(View.VISIBLE)
            // The part before the first "%" is enlarged to 19. For "1500%/月" that is "1500". With
            // no "%" the whole text is enlarged.
            RichTextHelper.createFromText(mContext, house.rent_type)
                    .appendText(house.rent_type?.split("%")?.toTypedArray()?.get(0))
                    .setTextSizeDp(19)
                    .applyTo(tvPerMoney)
        } else {
            tvPerMoney.setVisibility(View.GONE)
        }
        val ll_house_labels = holder.getView<LabelsRow>(R.id.ll_house_labels)
        ll_house_labels.setLabels(house.house_tags)
        val exclusive = TextUtils.equals(house.is_member, "1")
        holder.setVisible(R.id.tv_exclusive_house, exclusive)
        // The order button needs both an appointment status of "1" and a location sign status of
        // "1", set just below.
        holder.setText(R.id.tv_appointment_time, house.appointment_time).addOnClickListener(R.id.tv_order)
        if ("1" == house.appointment_status && "1" == house.location_sign_status) {
            holder.getView<BltTextView>(R.id.tv_order).setVisibility(View.VISIBLE)
        } else {
            holder.getView<BltTextView>(R.id.tv_order).setVisibility(View.GONE)
        }
        val tv_appointment_time = holder.getView<BltTextView>(R.id.tv_appointment_time)
        // Status "2" means expired and "3" means done, and both are greyed. Other unknown statuses
        // keep the previous styling.
        if ("2" == house.appointment_status || "3" == house.appointment_status) {
            tv_appointment_time.setSolidColorRes(R.color.color_eaeaea)
            tv_appointment_time.setTextColor(mContext.resources.getColor(R.color.color_B9B9B9))
            if ("2" == house.appointment_status) {
                tv_appointment_time.setText("超时未带看-已过期")
            } else {
                tv_appointment_time.setText("已完成带看")
            }
        } else if ("1" == house.appointment_status) {
            tv_appointment_time.setSolidColorRes(R.color.color_e5f1ff)
            tv_appointment_time.setTextColor(mContext.resources.getColor(R.color.color_3979ff))
            // A null appointment_time is concatenated as the text "null".
            tv_appointment_time.setText("已预约" + house.appointment_time + "带看")
        }
        holder.addOnClickListener(R.id.cl_container)
    }
}
