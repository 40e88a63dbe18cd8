/*
 * Holds two list adapters for the platform renters screen. Calls reuse the open-package record
 * layout and its view ids, and questions bind their text plus a clickable action.
 */
package com.gardevik.tourists.adapter

import android.widget.ImageView
import app.util2.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.ClueFromOnlineLookResp

/**
 * 平台租客今日来电：一行一通电话，未接通的标“未接”。
 */
class PlatformCallAdapter :
    BaseQuickAdapter<ClueFromOnlineLookResp.Call, BaseViewHolder>(R.layout.item_open_package_record) {

    override fun convert(helper: BaseViewHolder, item: ClueFromOnlineLookResp.Call) {
        ImageLoader.loadHeaderUrl(mContext, item.head_portrait, helper.getView<ImageView>(R.id.ivHead))
        // A null subdistrict or rent text becomes empty. Any is_connect other than "1", null
        // included, shows the missed mark.
        helper.setText(R.id.tvName, item.user_name)
            .setText(R.id.tvTime, item.create_time)
            .setText(R.id.tvHouse, (item.subdistrict_name ?: "") + " " + (item.month_rent_text ?: ""))
            .setText(R.id.tvState, if (item.is_connect == "1") "" else "未接")
    }
}

/**
 * 平台租客常见问答：问题、回答和可点的动作文字（点击由 item child click 处理）。
 */
class PlatformQuestionAdapter :
    BaseQuickAdapter<ClueFromOnlineLookResp.Question, BaseViewHolder>(R.layout.item_platform_question) {

    override fun convert(helper: BaseViewHolder, item: ClueFromOnlineLookResp.Question) {
        // Only tvAction is registered, so taps on the question and answer text raise no child
        // clicks.
        helper.setText(R.id.tvQuestion, item.question)
            .setText(R.id.tvAnswer, item.answer)
            .setText(R.id.tvAction, item.action_text)
            .addOnClickListener(R.id.tvAction)
    }
}
