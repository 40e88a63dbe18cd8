package com.gardevik.homemodule.adapter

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
import com.gardevik.homemodule.R
import com.gardevik.homemodule.bean.HouseResBean
import app.util2.ImageLoader
import app.util2.StringUtil

/**
 * Binds a house card with its image, brand tag, viewing-time label, rent and labels, plus the
 * booking action.
 */
class OrderHouseAdapter : BaseQuickAdapter<HouseResBean, BaseViewHolder>(R.layout.item_order_house) {

    override fun convert(holder: BaseViewHolder, house: HouseResBean) {
        // The image loads only for a valid URL. Otherwise the image is cleared.
        if (StringUtil.isValid(house.house_main_image)) {
            val view: RoundedImageView = holder.getView(R.id.iv_house_image)
            ImageLoader.loadUrl(mContext, house.house_main_image, view)
        } else {
            holder.getView<RoundedImageView>(R.id.iv_house_image).setImageDrawable(null)
        }

        val ivBrandLabel: ImageView = holder.getView(R.id.iv_brand_label)
        if (StringUtil.isValid(house.brand_tag_img_url)) {
            ivBrandLabel.visibility = View.VISIBLE
            // The brand tag is loaded at a fixed 15dp height.
            ImageLoader.loadUrlFixedHeight(mContext, house.brand_tag_img_url, ivBrandLabel, StringUtil.dp2px(mContext, 15f))

        } else {
            ivBrandLabel.visibility = View.GONE
        }

        holder.getView<View>(R.id.llHead).visibility = if (house.is_first_res) View.VISIBLE else View.GONE

        if (StringUtil.isNotEmpty(house.house_image_desc)) {
            holder.setVisible(R.id.tv_provider, true)
            holder.setText(R.id.tv_provider, house.house_image_desc)
        } else {
            holder.setGone(R.id.tv_provider, false)
        }

        holder.setText(R.id.tv_title, house.house_title)
        // The publish time is always hidden on this list.
        holder.setGone(R.id.tv_publish_time, false)
        val tvSubletLabel: BltTextView = holder.getView(R.id.tv_sublet_label)
        if (StringUtil.isNotEmpty(house.appointment_time_tag)) {
            tvSubletLabel.visibility = View.VISIBLE
            // Only tags "1" to "3" set the text. Any other non-empty tag shows the label with its
            // previous text.
            when (house.appointment_time_tag) {
                "1" -> tvSubletLabel.text = "今日可带看"
                "2" -> tvSubletLabel.text = "明日可带看"
                "3" -> tvSubletLabel.text = "其他可带看"
            }

            tvSubletLabel.setSolidColorRes(R.color.color_ea3943)
            tvSubletLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            tvSubletLabel.setPadding(StringUtil.dp2px(mContext, 6f), StringUtil.dp2px(mContext, 1f), StringUtil.dp2px(mContext, 6f), StringUtil.dp2px(mContext, 1f))
        } else {
            tvSubletLabel.visibility = View.GONE
        }

        holder.setText(R.id.tv_desc, house.house_desc)
        holder.setText(R.id.tv_subway_desc, house.house_address_desc)
        holder.setText(R.id.tv_house_price, house.month_rent)

        val tvPerMoney: TextView = holder.getView(R.id.tvPerMoney)
        if (StringUtil.isNotEmpty(house.rent_type)) {
            tvPerMoney.visibility = View.VISIBLE
            // The part of rent_type before the first "%" is drawn at size 19. For "2000%/month",
            // "2000" is enlarged.
            RichTextHelper.createFromText(mContext, house.rent_type).appendText(house.rent_type?.split("%")?.get(0))
                .setTextSizeSp(19)
                .applyTo(tvPerMoney)
        } else {
            tvPerMoney.visibility = View.GONE
        }


        val labelsRow = holder.getView<LabelsRow>(R.id.ll_house_labels)
        labelsRow.setLabels(house.house_tags)

        val isVip = TextUtils.equals(house.is_member, "1")
        holder.setVisible(R.id.tv_exclusive_house, isVip)

        // The booking control is hidden when is_appointment is "0". Both rl_order and cl_container
        // report to the child-click listener.
        holder.setGone(R.id.rl_order, "0" == house.is_appointment).addOnClickListener(R.id.rl_order).addOnClickListener(R.id.cl_container)

        val tvAppointmentTime: TextView = holder.getView<BltTextView>(R.id.tv_appointment_time)
        // "1" means already booked. Any other value shows the time as available.
        if ("1" == house.is_appointment) {
            tvAppointmentTime.text = "已预约${house.appointment_time}带看"
        } else {
            tvAppointmentTime.text = house.appointment_time + "可带看"
        }

    }

}
