package com.gardevik.tourists.ui

import android.text.TextUtils
import androidx.annotation.IdRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.gardevik.base.utils.RichTextHelper
import com.gardevik.base.widget.ExpandTextView
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.CustomerSquareBean

/**
 * cluesType 1 shows how many times a room was assigned and a status icon from clue_flag. Any other
 * value shows the contact count and the "assign a room" action.
 */
class CustomersSquareAdapter(val cluesType: Int) :
    BaseQuickAdapter<CustomerSquareBean.User, BaseViewHolder>(R.layout.recycle_item_customer_square_clues) {

    override fun convert(helper: BaseViewHolder, item: CustomerSquareBean.User?) {
        // The call button shows only when the user has a mobile number.
        helper.setGone(R.id.ivCall, !TextUtils.isEmpty(item?.mobile))
        if (cluesType == 1) {
            if (item?.allot_count != null) {
                helper.setText(R.id.tv_dis_count, "已配房: ${item?.allot_count}次")
            } else {
                helper.setText(R.id.tv_dis_count, "已配房: 0次")
            }
            helper.setText(R.id.tv_settle, "查看")
            // Rows are recycled, so the icon is first hidden here and shown again only for a known
            // flag.
            helper.setGone(R.id.iv_commission_logo, false)
            // Only flags "0", "3" and "4" have an icon. Any other value, or null, leaves it
            // hidden.
            when (item?.clue_flag) {
                "0" -> {
                    helper.setGone(R.id.iv_commission_logo, true)
                    helper.setImageResource(R.id.iv_commission_logo, R.drawable.ic_customer_state_find)
                }
                "3" -> {
                    helper.setGone(R.id.iv_commission_logo, true)
                    helper.setImageResource(R.id.iv_commission_logo, R.drawable.ic_customer_state_no)
                }
                "4" -> {
                    helper.setGone(R.id.iv_commission_logo, true)
                    helper.setImageResource(R.id.iv_commission_logo, R.drawable.ic_customer_state_end)
                }
                else -> {
                    helper.setGone(R.id.iv_commission_logo, false)
                }
            }
        } else {
            if (item?.call_num != null) {
                helper.setText(R.id.tv_dis_count, "已被联系: ${item?.call_num}次")
            } else {
                helper.setText(R.id.tv_dis_count, "已被联系: 0次")
            }
            helper.setText(R.id.tv_settle, "为TA配房")
            helper.setGone(R.id.iv_commission_logo, false)
        }
        helper.addOnClickListener(R.id.ivCall)
        helper.addOnClickListener(R.id.tv_settle)
        val draweeView: SimpleDraweeView = helper.getView(R.id.draweeView_avatar)
        // The last loaded URL is kept as a tag, so rebinding the same avatar skips setImageURI and
        // the image does not flicker or load again. A null URL counts as "".
        if (draweeView.getTag(R.id.draweeView_avatar) != (item?.head_img ?: "")) {
            draweeView.setImageURI(item?.head_img ?: "")
            draweeView.setTag(R.id.draweeView_avatar, item?.head_img ?: "")
        }

        helper.setText(R.id.tv_address, item?.bhc_title)
            .setText(R.id.tv_area, "找房商圈:${item?.area_name}")

        // A missing budget shows as "0元", not the "暂无" placeholder.
        setLabelText(helper, R.id.tv_budget, "客户预算", "${item?.month_amount_hundred ?: "0"}元")
        setLabelText(helper, R.id.tv_consult_time, "咨询时间", item?.create_time ?: "")
        helper.getView<ExpandTextView>(R.id.tv_special)
            .setOriginalText("特色需求：${item?.special}")

        // The code row is hidden when the ID is null or empty.
        if (item?.customer_user_id.isNullOrEmpty()) {
            helper.setGone(R.id.tv_code, false)
        } else {
            helper.setGone(R.id.tv_code, true)
            setLabelText(helper, R.id.tv_code, "客户编码", "${item?.customer_user_id ?: ""}")
        }
    }


    /**
     * Writes "title: value" and shows "暂无" when the value is empty. matchText gets the raw value,
     * so for an empty value it matches "", not the placeholder.
     */
    private fun setLabelText(holder: BaseViewHolder, @IdRes idRes: Int, title: String, value: String) {
        val shownValue = if (value.isEmpty()) {
            "暂无"
        } else {
            value
        }
        RichTextHelper.createFromText(
            holder.itemView.context,
            "$title: $shownValue"
        ).appendText(value)
            .setForegroundColorRes(R.color.color_666666)
            .applyTo(
                holder.getView<android.widget.TextView>(
                    idRes
                )
            )

    }
}
