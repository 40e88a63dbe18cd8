package com.gardevik.homemodule.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.homemodule.R
import com.gardevik.homemodule.bean.HousePic

/**
 * Category tab adapter: only the row at selectedPosition gets dark text, a rounded white
 * background and, if indicatorVisible, the indicator.
 */
class PhotoTypeCategoryAdapter : BaseQuickAdapter<HousePic, BaseViewHolder>(R.layout.item_house_photo_type) {

    /** 当前选中的位置 */
    private var selectedPosition = 0

    /** 是否显示指示器 */
    private var indicatorVisible = false

    override fun convert(helper: BaseViewHolder?, item: HousePic?) {
        // Label shows name plus count, e.g. a name with photo_type_count 5 renders as "name(5)"; a
        // null item prints "null(null)".
        helper?.setText(R.id.tv_category_type, "${item?.cagegory_name}(${item?.photo_type_count})")
            ?.setTextColor(
                R.id.tv_category_type, if (helper.layoutPosition == selectedPosition)
                    mContext.resources.getColor(R.color.color_333333) else mContext.resources.getColor(R.color.white)
            )
            ?.setVisible(R.id.tv_indicator, helper.layoutPosition == selectedPosition && indicatorVisible)
            ?.addOnClickListener(R.id.tv_category_type)
        val colors = intArrayOf(Color.parseColor("#FFFFFFFF"), Color.parseColor("#FFFFFFFF"))
        val drawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
        drawable.cornerRadius = 30f // 设置圆角半径（可按需调整）
        val typeLayout = helper?.getView<RelativeLayout>(R.id.ll_type)
        // Every row resets its background here because recycled holders would otherwise keep the
        // highlight of an earlier selected row.
        if (helper != null && helper.layoutPosition == selectedPosition) {
            typeLayout?.background = drawable
        } else {
            typeLayout?.background = null
        }
        val typeView = helper?.getView<TextView>(R.id.tv_category_type)
        // Text size follows the item's is_selected flag, not selectedPosition, so the two can
        // disagree.
        typeView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (item?.is_selected == true) 14f else 13f)
    }

    /** 选中分类 */
    fun selectCategory(categoryName: String) {
        if (data.isNotEmpty()) {
            // No early exit: if several items share the name, the last match wins, and the list is
            // refreshed once per match.
            data.forEachIndexed { index, element ->
                if (categoryName == element.cagegory_name) {
                    selectedPosition = index
                    notifyDataSetChanged()
                }
            }
        }
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    fun getIndicatorVisible(): Boolean {
        return indicatorVisible
    }

    /**
     * Out-of-range positions are ignored; no refresh is triggered, so callers must notify the
     * adapter themselves.
     */
    fun setSelectedPosition(position: Int) {
        if (position < 0 || position >= data.size) {
            return
        }
        selectedPosition = position
    }

    fun setIndicatorVisible(indicatorVisible: Boolean) {
        this.indicatorVisible = indicatorVisible
    }
}
