package com.gardevik.homemodule.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.homemodule.R
import com.gardevik.homemodule.bean.QuesBean

class FeedbackQuesAdapter :
    BaseQuickAdapter<QuesBean, BaseViewHolder>(R.layout.item_feedback_ques) {

    /**
     * Starts at 0, so the first item is shown as selected until changed.
     */
    private var selectedPosition = 0

    override fun convert(holder: BaseViewHolder?, bean: QuesBean?) {
        if (holder == null || bean == null) return
        val tv = holder.getView<TextView>(R.id.tvQues)
        tv.text = bean.text
        // Compares the holder's absolute position against the stored selection to pick the
        // highlighted or normal style.
        if (holder.absoluteAdapterPosition == selectedPosition) {
            tv.setBackgroundResource(R.drawable.bg_feedback_sel)
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
        } else {
            tv.setBackgroundResource(R.drawable.bg_feedback_nor)
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666))
        }
    }

    /**
     * Redraws all rows so the previous selection loses its highlight too.
     */
    fun updateSelectedPosition(position: Int) {
        selectedPosition = position
        this.notifyDataSetChanged()
    }

    fun getSelectedPosition() = selectedPosition

    /**
     * Stores the selection without notifying, so visible rows keep their old style until the next
     * rebind.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }
}
