/*
 * Maps item type 1 to the clue layout and type 2 to the payment layout. convert then casts each
 * item to the class for its view type and binds it. Each item's own getItemType decides the
 * branch, so an item reporting 1 has to be a ClueEntity and one reporting 2 a ReceiveClue, or the
 * cast fails. Other types have no layout registered and are not bound.
 */
package com.gardevik.tourists.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util2.ImageLoader
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.ContactTouristsEntity.ClueEntity
import com.gardevik.tourists.entity.ReceiveClueBean.ReceiveClue

/**
 * The contacted-tourists list: contact clues (ClueEntity) or, in the received-clues mode, the
 * payments for received clues (ReceiveClue), each row bound by the type its item reports.
 */
class NewContactedTouristsAdapter(data: List<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    init {
        addItemType(clueItemType(), R.layout.item_not_contact_tourists)
        addItemType(payItemType, R.layout.item_receive_clue)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        // The switch uses the holder's view type, which the base adapter took from the item's
        // type.
        when (helper.itemViewType) {
            clueItemType() -> bindClue(helper, item as ClueEntity)
            payItemType -> bindPay(helper, item as ReceiveClue)
        }
    }

    private fun bindClue(helper: BaseViewHolder, entity: ClueEntity) {
        // The remark view stays visible only for a non-empty remark, because setGone's flag means
        // visible.
        helper.setText(R.id.tv_phone_num, entity.mobile)
            .setText(R.id.tv_area, entity.area_name)
            .setGone(R.id.tv_remarks, entity.remark.isNotEmpty())
            .setText(R.id.tv_remarks, entity.remark)
            .setText(R.id.tv_date_latest_clue, entity.allot_time)
            .addOnClickListener(R.id.iv_call)
            .addOnClickListener(R.id.tv_backup)
        // An empty head_portrait skips the image load.
        if (!TextUtils.isEmpty(entity.head_portrait)) {
            ImageLoader.loadHeaderUrl(mContext, entity.head_portrait, helper.getView<ImageView>(R.id.iv_header))
        }
        val status = helper.getView<TextView>(R.id.tv_contact_status)
        // "0" and "1" share the grey colour and only "2" is shown in orange. Any other value
        // leaves the status text and colour as the row last had them.
        when (entity.is_connect) {
            "0" -> {
                status.text = "未联系"
                status.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
            }
            "1" -> {
                status.text = "已成功联系"
                status.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
            }
            "2" -> {
                status.text = "未联系成功"
                status.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF8E00))
            }
        }
    }

    private fun bindPay(helper: BaseViewHolder, clue: ReceiveClue) {
        // Any pay_status other than "1", null included, reads as unpaid.
        helper.setText(R.id.tv_pay_status, if ("1" == clue.pay_status) "已支付" else "未支付")
            .setText(R.id.tv_pay_date, "支付时间：" + clue.pay_time)
            .setText(R.id.tv_pay_count, "支付金额：" + clue.pay_amount)
            .setText(R.id.tv_pay_progress, "线索进度：" + clue.pay_stage)
    }

    companion object {
        /**
         * The clue type is a function and the pay type a property, but both are plain constants
         * used in init and convert.
         */
        fun clueItemType() = 1

        val payItemType = 2
    }
}
