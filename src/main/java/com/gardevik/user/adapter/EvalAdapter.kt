package com.gardevik.user.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.user.R
import com.gardevik.user.entity.EvalEntity
import app.util2.ImageLoader

/**
 * Each review row shows an avatar, name, quoted title, creation date and body text.
 */
class EvalAdapter : BaseQuickAdapter<EvalEntity.Eval, BaseViewHolder>(R.layout.item_eval) {

    override fun convert(helper: BaseViewHolder?, item: EvalEntity.Eval?) {
        if (item == null) return
        helper?.getView<ImageView>(R.id.ivCover)?.let {
            ImageLoader.loadHeaderUrl(mContext, item.head_portrait, it)
        }
        helper?.setText(R.id.tvName, item.nickname)
        // The title is wrapped in quotation marks; an empty title still shows the marks.
        helper?.setText(R.id.tvEval, "“${item.eval_title}“")
        helper?.setText(R.id.tvEvalTime, item.create_date)
        helper?.setText(R.id.tvEvalDesc, item.eval_content)
    }
}
