package com.gardevik.trace.adapter

import android.text.TextUtils
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.gardevik.trace.R
import com.gardevik.trace.entity.CallRecordEntity.RecordEntity
import com.gardevik.trace.entity.CollectClearRecordEntity

/**
 * Multi-type list of call records and clear-record rows. Each row type is bound by its view type,
 * so an item must be registered under the type matching its layout.
 */
class CallRecordAdapter(data: List<MultiItemEntity>?) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(
    data
) {
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        when (helper.itemViewType) {
            recordItemType -> {
                // The cast assumes the item's view type matches its class. A record placed under
                // the clear type would throw ClassCastException.
                bindRecord(helper, item as RecordEntity)
            }
            clearItemType -> {
                bindClear(helper, item as CollectClearRecordEntity)
            }
        }
    }

    fun bindRecord(helper: BaseViewHolder, item: RecordEntity) {
        helper.addOnClickListener(R.id.cl_container)
        // Only listed houses ("0") get the mark and call click targets. Other statuses show the
        // cover, and a recycled holder may keep listeners from an earlier bind.
        if ("0" == item.house_status) {
            helper.setGone(R.id.llRentedCover, false)
                .addOnClickListener(R.id.llMark)
                .addOnClickListener(R.id.ivCall)
        } else {
            helper.setVisible(R.id.llRentedCover, true)
            // A null sale_info counts as not delisted, so the rented cover is shown.
            if ("1" == item.sale_info?.isSale) {
                helper.setImageResource(R.id.ivRentCover, R.drawable.ic_house_is_removed)
                    .setText(R.id.tvRentCover, "您慢一步，此房已下架")
            } else {
                helper.setImageResource(R.id.ivRentCover, R.mipmap.ic_rented)
                    .setText(R.id.tvRentCover, "您慢了一步，此房已出租")
            }

        }
        // setGone(id, true) means visible in this library. The mask shows only when vip_hide_text
        // has non-blank text.
        helper.setGone(
            R.id.tvMask,
            !item.vip_hide_text.isNullOrBlank()
        )
            .setText(R.id.tvMask, item.vip_hide_text)
        helper.setText(R.id.tv_title, item.title)
            .setText(R.id.tv_date_latest_clue, item.create_time)
        val cmtView = helper.getView<TextView>(R.id.tvMark)
        if (!TextUtils.isEmpty(item.call_comment)) {
            cmtView.text = item.call_comment
            cmtView.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666))
        } else {
            cmtView.text = "点击输入备注内容"
            cmtView.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
        }
        // Values other than "0" or "1" leave the previous text, so a recycled row can show a stale
        // direction.
        if ("0" == item.is_answer_record) {
            helper.setText(R.id.tv_contact_status, "呼出")
        } else if ("1" == item.is_answer_record) {
            helper.setText(R.id.tv_contact_status, "呼入")
        }
        val statusView = helper.getView<TextView>(R.id.tvStatus)
        // As with the direction label, an unknown is_connect value keeps the old text and colour.
        if ("0" == item.is_connect) {
            statusView.text = "未接通"
            statusView.setTextColor(ContextCompat.getColor(mContext, R.color.red_ff3e33))
        } else if ("1" == item.is_connect) {
            statusView.text = "已接通"
            statusView.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
        }
    }

    fun bindClear(helper: BaseViewHolder, item: CollectClearRecordEntity) {
        helper.addOnClickListener(R.id.tvClear)
    }

    companion object {
        val recordItemType = 1
        val clearItemType = 2
    }

    /**
     * Each view type must be registered before any item of that type is bound, or no layout exists
     * for it.
     */
    init {
        addItemType(recordItemType, R.layout.item_call_record)
        addItemType(clearItemType, R.layout.item_collec_houset_clear_record)
    }
}
