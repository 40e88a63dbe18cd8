package com.gardevik.tourists.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.util2.ImageLoader
import app.util2.StringUtil
import com.elvalio.baseui.widget.RoundedImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.base.utils.RichTextHelper
import com.gardevik.base.widget.LabelsRow
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.HouseResBean

class PushCluesOtherHouseListAdapter : BaseQuickAdapter<HouseResBean, BaseViewHolder>(R.layout.recycle_item_push_clues_oterhs_house_list) {

    override fun convert(holder: BaseViewHolder, house: HouseResBean) {
        //房源图片
        if (StringUtil.isNotEmpty(house.house_main_image)) {
            ImageLoader.loadUrl(mContext, house.house_main_image, holder.getView<RoundedImageView>(R.id.iv_house_image))
        } else {
            holder.setImageDrawable(R.id.iv_house_image, null)
        }
        val ivBrandLabel = holder.getView<ImageView>(R.id.iv_brand_label)
        if (StringUtil.isNotEmpty(house.brand_tag_img_url)) {
            ivBrandLabel.visibility = View.VISIBLE

            // Brand tag is loaded at a fixed height of 15dp so labels of different widths line up.
            ImageLoader.loadUrlFixedHeight(mContext, house.brand_tag_img_url, ivBrandLabel,
                StringUtil.dpToPx(mContext, 15f)
            )
        } else {
            ivBrandLabel.visibility = View.GONE
        }

        // llHead shows only on the row flagged as the first result, marking the start of the list.
        holder.getView<View>(R.id.llHead).visibility = (if (house.is_first_res) View.VISIBLE else View.GONE)
        if (StringUtil.hasText(house.house_image_desc)) {
            holder.setVisible(R.id.tv_provider, true)
            holder.setText(R.id.tv_provider, house.house_image_desc)
        } else {
            // GONE rather than just hidden, so an empty provider line takes no space.
            holder.setGone(R.id.tv_provider, false)
        }

        //房源标题
        holder.setText(R.id.tv_title, house.house_title)
        //发布时间
        holder.setText(R.id.tv_publish_time, house.publish_time)
        //is_charter 为1 显示转租标签
        if ("1" == house.is_charter) {
            holder.setVisible(R.id.tv_sublet_label, true)
        } else {
            holder.setGone(R.id.tv_sublet_label, false)
        }
        //房源详情
        holder.setText(R.id.tv_desc, house.house_desc)
        //地铁信息
        holder.setText(R.id.tv_subway_desc, house.house_address_desc)
        //房源价格
        holder.setText(R.id.tv_house_price, house.month_rent)
        // Rent type text such as "x%y": the part before the first "%" is drawn at size 19; hidden
        // when empty.
        holder.getView<TextView>(R.id.tvPerMoney).apply {
            if (StringUtil.hasText(house.rent_type)) {
                visibility = View.VISIBLE
                RichTextHelper.createFromText(mContext, house.rent_type)
                    .appendText(house.rent_type?.split("%")?.get(0)).setTextSizeSp(19).applyTo(this)
            } else {
                visibility = View.GONE
            }
        }
        holder.getView<LabelsRow>(R.id.ll_house_labels).setLabels(house.house_tags)
        //是否独家
        val isMember = TextUtils.equals(house.is_member, "1")
        holder.setVisible(R.id.tv_exclusive_house, isMember)

        //通勤时间
        val commute_minute = house.commute_minute

        // Both the commute time and its label hide together when there is no commute value, so the
        // label never shows alone.
        if (TextUtils.isEmpty(commute_minute)) {
            holder.setGone(R.id.tv_commute_time_tips,false)
                .setGone(R.id.blt_tv_commute_label, false)
        } else {
            holder.setGone(R.id.tv_commute_time_tips, true)
                .setGone(R.id.blt_tv_commute_label, true)
                .setText( R.id.tv_commute_time_tips, commute_minute)
        }

        // Clicks are handled by the adapter's item child click listener, keyed by these view ids.
        holder.addOnClickListener(R.id.cl_container)
            .addOnClickListener(R.id.tvCommission)

    }


}
