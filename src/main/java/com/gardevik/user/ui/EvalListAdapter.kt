/*
 * Binds each Eval to one item_evaluation_list row in BaseQuickAdapter's convert callback, which
 * the library calls for every row it shows. Each rating pair (label plus rating bar) and each text
 * view is shown with its value when the value is present and removed when it is not, so recycled
 * rows never keep another item's state for these views.
 */
package com.gardevik.user.ui

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.user.R
import com.gardevik.user.entity.EvalListEntity

import app.util2.ImageLoader
import app.util2.StringUtil

class EvalListAdapter :
    BaseQuickAdapter<EvalListEntity.Eval, BaseViewHolder>(R.layout.item_evaluation_list) {
    override fun convert(holder: BaseViewHolder?, eval: EvalListEntity.Eval?) {
        // Both arguments are nullable in the callback signature, and if either is missing the row
        // is left untouched.
        if (holder == null || eval == null) return
        val avatarView = holder.getView<ImageView>(R.id.iv_avatar)
        eval.head_portrait?.let { ImageLoader.loadUrl(mContext, it, avatarView) }

        // A rating appears only for a non-empty string, which is parsed to a float, so "4.5" sets
        // the bar to 4.5; otherwise setGone with false hides both the label and the bar as GONE,
        // which frees their space.
        if (StringUtil.isNotEmpty(eval.house_good_ratio)) holder.setVisible(R.id.tvCostHouseDes, true)
            .setVisible(R.id.rbCostHouse, true)
            .setRating(R.id.rbCostHouse, StringUtil.toFloat(eval.house_good_ratio))
        else holder.setGone(R.id.tvCostHouseDes, false).setGone(R.id.rbCostHouse, false)
        if (StringUtil.isNotEmpty(eval.service_attitude)) holder.setVisible(R.id.tvServiceAttitudeDes, true)
            .setVisible(R.id.rbServiceAttitude, true)
            .setRating(R.id.rbServiceAttitude, StringUtil.toFloat(eval.service_attitude))
        else holder.setGone(R.id.tvServiceAttitudeDes, false).setGone(R.id.rbServiceAttitude, false)

        // Each view is shown when its value is present and hidden otherwise, so a recycled row does
        // not keep a view shown by an earlier item.
        eval.nickname?.let { holder.setVisible(R.id.tvEvalPersion, true) .setText(R.id.tvEvalPersion, it)}
            ?: holder.setGone(R.id.tvEvalPersion, false)
        eval.create_date?.let { holder.setVisible(R.id.tvEvalTime, true) .setText(R.id.tvEvalTime, it)}
            ?: holder.setGone(R.id.tvEvalTime, false)
        eval.eval_content?.let { holder.setVisible(R.id.tvDes, true) .setText(R.id.tvDes, it)}
            ?: holder.setGone(R.id.tvDes, false)
    }
}
