package com.gardevik.homemodule.adapter

import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.elvalio.baseui.widget.RoundedImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.base.widget.LabelsRow
import com.gardevik.homemodule.R
import com.gardevik.homemodule.bean.HouseResBean
import app.util2.ImageLoader
import app.util2.StringUtil

class ShareHouseListAdapter : BaseQuickAdapter<HouseResBean, BaseViewHolder>(R.layout.item_choice_house_list) {
    override fun convert(helper: BaseViewHolder, item: HouseResBean) {
        bindItem(helper, item)
    }

    fun bindItem(holder: BaseViewHolder, bean: HouseResBean) {
        // Clicks on the check box go to the adapter's child click listener; selection state lives
        // in the bean, not the CheckBox.
        holder.addOnClickListener(R.id.cbHouse)
        if (bean.is_sel) {
            holder.getView<CheckBox>(R.id.cbHouse).setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_cb_sel, 0, 0, 0)
        } else {
            holder.getView<CheckBox>(R.id.cbHouse).setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_cb_unsel, 0, 0, 0)
        }

        // With no main image URL nothing is loaded and the picture is cleared.
        if (StringUtil.isNotEmpty(bean.house_main_image)) {
            val img: RoundedImageView = holder.getView(R.id.iv_house_image)
            ImageLoader.loadUrl(mContext, bean.house_main_image, img)
        } else {
            holder.setImageDrawable(R.id.iv_house_image, null)
        }
        val ivLabel: ImageView = holder.getView(R.id.iv_brand_label)
        if (StringUtil.isNotEmpty(bean.brand_tag_img_url)) {
            ivLabel.visibility = View.VISIBLE
            // The brand tag is loaded at a fixed height of 15dp, converted to pixels for the
            // current density.
            ImageLoader.loadUrlFixedHeight(mContext, bean.brand_tag_img_url, ivLabel, StringUtil.dp2px(mContext, 15f))
        } else {
            ivLabel.visibility = View.GONE
        }
        holder.setVisible(R.id.iv_vedio, TextUtils.equals(bean.is_has_video, "1"))
        val llHead: View = holder.getView(R.id.llHead)
        // The header block appears only on items flagged as the first result.
        llHead.visibility = if (bean.is_first_res) View.VISIBLE else View.GONE
        if (StringUtil.isNotBlank(bean.house_image_desc)) {
            holder.setVisible(R.id.tv_provider, true)
                .setText(R.id.tv_provider, bean.house_image_desc)
        } else {
            // setGone with false hides the view; with true it shows it.
            holder.setGone(R.id.tv_provider, false)
        }
        holder.setText(R.id.tv_title, bean.house_title)
            .setText(R.id.tv_publish_time, bean.publish_time)
        if ("1" == bean.is_charter) {
            holder.setVisible(R.id.tv_sublet_label, true)
        } else {
            holder.setGone(R.id.tv_sublet_label, false)
        }
        holder.setText(R.id.tv_desc, bean.house_desc)
            .setText(R.id.tv_subway_desc, bean.house_address_desc)
        // A rent of "0" is treated like no rent: the fallback text is shown and the price unit
        // hidden.
        if (!TextUtils.isEmpty(bean.month_rent) && bean.month_rent != "0") {
            holder.setText(R.id.tv_house_price, bean.month_rent)
                .setGone(R.id.tvPriceUnit, true)
        } else {
            holder.setText(R.id.tv_house_price, bean.month_rent_text ?: "")
                .setGone(R.id.tvPriceUnit, false)
        }
        val tvPerMoney: TextView = holder.getView(R.id.tvPerMoney)
        if (StringUtil.isNotBlank(bean.rent_type)) {
            tvPerMoney.visibility = View.VISIBLE
            tvPerMoney.text = bean.rent_type
        } else {
            tvPerMoney.visibility = View.GONE
        }
        holder.getView<LabelsRow>(R.id.ll_house_labels).setLabels(bean.house_tags)
        val isMember = TextUtils.equals(bean.is_member, "1")
        holder.setVisible(R.id.tv_exclusive_house, isMember)
        // When the mask is null the old text stays from the recycled row.
        bean.member_house_mask?.let {
            holder.setText(R.id.tvMask, bean.member_house_mask)
        }
        val commuteMinute = bean.commute_minute
        if(TextUtils.isEmpty(commuteMinute)) {
            holder.setGone(R.id.llCommute, false)
        } else {
            holder.setGone(R.id.llCommute, true)
                .setText(R.id.tvCommute, commuteMinute)
        }
    }

    /**
     * Selecting all marks only the first 30 items (indices 0–29); any later items are explicitly
     * cleared.
     */
    fun setAllSelected(isSel: Boolean) {
        if (isSel) {
            data.forEachIndexed { index, element ->
                if (index < 30) {
                    element.is_sel = true
                } else {
                    element.is_sel = false

                }
            }
        } else {
            data.forEach {
                it.is_sel = false
            }
        }
        // One full refresh after all flags change, covering both branches.
        notifyDataSetChanged()

    }
}
