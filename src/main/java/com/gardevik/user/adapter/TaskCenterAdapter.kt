package com.gardevik.user.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.base.widget.BltTextView
import com.gardevik.user.R
import com.gardevik.user.entity.TaskCenterEntity
import app.util2.EventTracker
import app.util2.ImageLoader

/**
 * Each task row shows a title, rule, reward text, icon and a status button.
 */
class TaskCenterAdapter: BaseQuickAdapter<TaskCenterEntity.TaskInfo, BaseViewHolder>(R.layout.item_task_center) {

    override fun convert(helper: BaseViewHolder?, item: TaskCenterEntity.TaskInfo?) {
        if (item == null) return
        // Sets the tracking content to "title-去完成" for every status, including finished ones.
        EventTracker.setViewProperty(mContext, helper!!.getView(R.id.tvState), "\$element_content", "${item.title}-去完成")

        helper.setText(R.id.tvTitle, item.title)
        helper.setText(R.id.tvDesc, item.rule)
        helper.setText(R.id.tvReward, item.house_cnt_desc)

        helper.getView<ImageView>(R.id.ivCover)?.let {
            ImageLoader.loadUrl(mContext, item.icon_url, it)
        }
        // Only "0" and "4" use the red button colour; "1" to "3" are grey. Any other status leaves
        // the text and colour from the recycled view.
        when(item.status) {
            "0" -> {
                helper.setText(R.id.tvState, "去完成")
                helper.getView<BltTextView>(R.id.tvState)?.setSolidColorRes(R.color.color_f7323f)
            }
            "1" -> {
                helper.setText(R.id.tvState, "已完成")
                helper.getView<BltTextView>(R.id.tvState)?.setSolidColorRes(R.color.color_CCCCCC)
            }
            "2" -> {
                helper.setText(R.id.tvState, "未完成")
                helper.getView<BltTextView>(R.id.tvState)?.setSolidColorRes(R.color.color_CCCCCC)
            }
            "3" -> {
                helper.setText(R.id.tvState, "审核中")
                helper.getView<BltTextView>(R.id.tvState)?.setSolidColorRes(R.color.color_CCCCCC)
            }
            "4" -> {
                helper.setText(R.id.tvState, "不通过")
                helper.getView<BltTextView>(R.id.tvState)?.setSolidColorRes(R.color.color_f7323f)
            }
        }
        // Clicks on the status button go to the adapter's child-click listener whatever the
        // status.
        helper.addOnClickListener(R.id.tvState)
    }
}
