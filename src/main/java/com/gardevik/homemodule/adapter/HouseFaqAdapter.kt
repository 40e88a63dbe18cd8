package com.gardevik.homemodule.adapter

import app.util2.ImageLoader
import com.elvalio.baseui.widget.RoundedImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.homemodule.R
import com.gardevik.homemodule.bean.HouseFaqInfo

class HouseFaqAdapter : BaseQuickAdapter<HouseFaqInfo, BaseViewHolder>(
    R.layout.item_house_faq) {

    override fun convert(
        holder: BaseViewHolder?,
        info: HouseFaqInfo?
    ) {
        // Items whose holder or data is null are skipped.
        if (holder != null && info != null) {
            holder.setText(R.id.tvName, info.nickname)
                .setText(R.id.tv_question, info.problem)
                .setText(R.id.tv_answer, info.answer)
                .setText(R.id.tvTime, info.create_day)
            // The avatar is loaded into the rounded image view with this adapter's context.
            ImageLoader.loadUrl(mContext,info.head_img,holder.getView<RoundedImageView>(R.id.riv_avatar))
        }
    }

}
