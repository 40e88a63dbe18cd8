/*
 * Binds survey house rows. Plain text fields are copied straight into views, with a fixed fallback
 * text when subway_address is null or empty. A masked house (mask_house "1") shows the overlay and
 * a tip and never registers the ivGrabOrders child click. An unmasked house registers that click
 * through the base adapter's child click mechanism. Label data is turned into HouseLabel objects
 * and rendered into a flexbox as views made by HouseLabelViewFactory.
 */
package com.gardevik.homemodule.adapter

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.gardevik.base.entity.HouseLabel
import com.gardevik.homemodule.R
import com.gardevik.homemodule.bean.LableInfo
import com.gardevik.homemodule.bean.SurveyHouse
import app.util2.HouseLabelViewFactory
import app.density.dp
import kotlin.math.roundToInt

/**
 * @describe 封装房源adapter
 */

@StabilityInferred(parameters = 0)
class SheetHouseListAdapter :
    BaseQuickAdapter<SurveyHouse, BaseViewHolder>(R.layout.item_sheet_house_wait) {

    override fun convert(helper: BaseViewHolder, item: SurveyHouse) {
        helper.setText(R.id.tv_title, item.subdistrict_name)
            .setText(R.id.tv_house_price, item.month_rent)
            .setText(R.id.tv_desc, item.house_address)
            .setText(R.id.tv_subway_desc, item.area_address)
            .setText(
                R.id.tv_activity_one,
                if (item.subway_address.isNullOrEmpty()) "暂无房源线路信息" else item.subway_address
            )
            .setVisible(R.id.overlayView, item.mask_house == "1")
            .setText(R.id.tv_publish_time, item.publish_time)

        // The check is the exact string "1". For example, "0" or null both leave the grab button
        // clickable.
        if (item.mask_house == "1") {
            helper.setText(R.id.tvTips, "平台会员身份优先抢单")
        } else {
            helper.addOnClickListener(R.id.ivGrabOrders)
        }
        // Tags are rebuilt only when the list is non-null. An empty list still clears the
        // container and leaves it visible.
        if (item.lable_info != null) {
            addHouseTags(item.lable_info!!, helper.getView(R.id.fl_house_tag))
        }
    }

    /**
     * Each LableInfo is copied field by field into a HouseLabel, keeping only its text and
     * colours, before any view is built.
     */
    fun addHouseTags(lableInfo: List<LableInfo>, blHouseTag: FlexboxLayout) {
        blHouseTag.visibility = View.VISIBLE
        // The holder is reused across rows, so without clearing, tags from a previous binding
        // would pile up.
        blHouseTag.removeAllViews()
        val houseLabels = ArrayList<HouseLabel>()
        for (item in lableInfo) {
            val label = HouseLabel().apply {
                text = item.text
                bg_color = item.bg_color
                text_color = item.text_color
            }
            houseLabels.add(label)
        }
        for (label in houseLabels) {
            // The cast assumes the factory returns a view whose layoutParams are already
            // MarginLayoutParams. Otherwise this line throws.
            val view = HouseLabelViewFactory.createLabelView(mContext, label)
            (view.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                5.dp().roundToInt()
            blHouseTag.addView(view)
        }
    }
}
