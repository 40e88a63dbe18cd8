package com.gardevik.homemodule.adapter

import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.homemodule.R
import com.gardevik.homemodule.bean.HouseFaqOptionInfo

class HouseFaqOptionAdapter : BaseQuickAdapter<HouseFaqOptionInfo, BaseViewHolder>(
    R.layout.item_house_faq_option) {

    override fun convert(
        holder: BaseViewHolder?,
        info: HouseFaqOptionInfo?
    ) {
        if (holder != null && info != null) {
            val tvNameView = holder.getView<TextView>(R.id.tvName)
            tvNameView.text = info.title
            // The checkbox icon is picked from the selected state when the row is bound. The
            // bounds must be set because setCompoundDrawables does not size the drawable.
            val leftDrawable: Drawable = ResourcesCompat.getDrawable(mContext.resources,
                if (info.selected) R.mipmap.ic_cb_sel else R.mipmap.ic_cb_unsel, null)!!
            leftDrawable.setBounds(0, 0, leftDrawable.minimumWidth, leftDrawable.minimumHeight)
            tvNameView.setCompoundDrawables(leftDrawable, null, null, null)
            tvNameView.setOnClickListener {
                // The toggle changes the bean itself, so the state survives rebinds and
                // getSelectedIds sees it, without calling notify.
                info.selected = !info.selected
                val leftDrawable: Drawable = ResourcesCompat.getDrawable(mContext.resources,
                    if (info.selected) R.mipmap.ic_cb_sel else R.mipmap.ic_cb_unsel, null)!!
                leftDrawable.setBounds(0, 0, leftDrawable.minimumWidth, leftDrawable.minimumHeight)
                tvNameView.setCompoundDrawables(leftDrawable, null, null, null)

            }
        }
    }

    /**
     * Returns the selected ids joined by commas, with no trailing comma. For ids 3 and 7 it gives
     * "3,7". If nothing is selected it gives an empty string.
     */
    fun getSelectedIds():String{
        val temp = data.filter { it.selected }
        var ids = ""
        temp.forEach { option -> ids += "${option.id}," }
        if (ids.endsWith(",")) ids= ids.substring(0,ids.length-1)
        return ids
    }

}
