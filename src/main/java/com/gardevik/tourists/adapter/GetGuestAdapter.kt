package com.gardevik.tourists.adapter

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.util2.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.ClueListEntity.ClueItem

class GetGuestAdapter : BaseQuickAdapter<ClueItem, BaseViewHolder>(R.layout.item_get_guest) {
    override fun convert(holder: BaseViewHolder?, item: ClueItem?) {

        // Note the inversion: is_rob == "1" shows the disabled layout and binds disabled content;
        // any other value, null included, shows the enabled one.
        val enable = item?.is_rob == "1"

        val enableContentLayout: ConstraintLayout? = holder?.getView(R.id.cl_enable_content)

        val disableContentLayout: LinearLayout? = holder?.getView(R.id.cl_disable_content)

        enableContentLayout?.visibility = if (enable) View.GONE else View.VISIBLE

        disableContentLayout?.visibility = if (enable) View.VISIBLE else View.GONE

        if (enable) {
            bindDisabledContent(holder, item)
        } else {
            bindEnabledContent(holder, item)
        }
    }

    fun bindDisabledContent(holder: BaseViewHolder?, item: ClueItem?) {
        holder?.setText(R.id.tv_disable_phone, "租客：${item?.user_mobile}")
                ?.setText(R.id.tv_disable_village, "线索来源小区：${item?.subdistrict_name}")
                ?.setText(R.id.tv_disable_plate, "所属板块：${item?.dd_call_name}")
    }

    fun bindEnabledContent(holder: BaseViewHolder?, item: ClueItem?) {

        // The platform line separator splits the nearby button text onto two lines.
        val lineSeparator = System.getProperty("line.separator")

        val isNearBy = item?.isNearby == true

        val buttonText = if (isNearBy) "做任务${lineSeparator}去解锁" else "抢"

        holder?.setText(R.id.tv_phone, "租客：${item?.user_mobile}")
                ?.setText(R.id.tv_village, "线索来源小区：${item?.subdistrict_name}")
                ?.setText(R.id.tv_plate, "所属板块：${item?.dd_call_name}")
                ?.setText(R.id.tv_confirm, buttonText)
                ?.addOnClickListener(R.id.tv_confirm)

        val blt: TextView? = holder?.getView(R.id.tv_blt)

        // cornerRadii takes four x/y pairs clockwise from top-left, so this rounds only the
        // top-right and bottom-right corners by 20px.
        val gradientDrawable = GradientDrawable().apply {
            setColor(ContextCompat.getColor(mContext, R.color.color_ffae3b))
            cornerRadii = floatArrayOf(0f, 0f, 20f, 20f, 20f, 20f, 0f, 0f)
        }

        blt?.background = gradientDrawable

        blt?.visibility = View.VISIBLE

        val phoneTv: TextView? = holder?.getView(R.id.tv_phone)

        // A cast on a null view throws here, so tv_phone must exist inside a ConstraintLayout.
        val layoutParams = phoneTv?.layoutParams as ConstraintLayout.LayoutParams

        // The margin is changed in place without requestLayout; 30dp leaves room for the tv_blt
        // badge above.
        layoutParams.setMargins(0, ScreenUtils.dpToPx(30f), 0, 0)
    }
}
