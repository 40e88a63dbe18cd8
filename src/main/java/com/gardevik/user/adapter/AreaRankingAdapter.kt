package com.gardevik.user.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.user.view.StrokeDrawable
import app.util2.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noober.background.view.BLConstraintLayout
import com.gardevik.user.R
import com.gardevik.user.entity.AreaRankingEntity

/**
 * Rows come from R.layout.item_area_ranking; the first three positions get a medal and a gradient,
 * later rows a plain rank number.
 */
class AreaRankingAdapter : BaseQuickAdapter<AreaRankingEntity.AreaSortList, BaseViewHolder>(R.layout.item_area_ranking) {

    var focus: IntArray = intArrayOf(Color.parseColor("#F9E9D0"), Color.parseColor("#ffffff"))
    var gradientDrawable: GradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, focus)

    override fun convert(helper: BaseViewHolder?, item: AreaRankingEntity.AreaSortList?) {
        if (item == null) return
        // Rows are kept out of the recycle pool, so state set for one position is not carried onto
        // another row's view.
        helper?.setIsRecyclable(false)
        val iv_ranking = helper?.getView<ImageView>(R.id.iv_ranking)
        val tv_ranking = helper?.getView<TextView>(R.id.tv_ranking)
        val tv_myself = helper?.getView<TextView>(R.id.tv_myself)
        val blcl = helper?.getView<BLConstraintLayout>(R.id.blcl)
        // The top three rows show a medal icon and a gradient background; the rest show their rank number
        if (helper?.layoutPosition == 0) {
            iv_ranking?.visibility = View.VISIBLE
            tv_ranking?.visibility = View.GONE
            if(iv_ranking!=null)
                ImageLoader.loadResource(mContext, R.drawable.area_ranking_one, iv_ranking)
            focus = intArrayOf(Color.parseColor("#F9E9D0"), Color.parseColor("#ffffff"))
            gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, focus)
            // Each top row builds a fresh GradientDrawable with the same 12f radius, so no
            // drawable instance is shared across rows.
            gradientDrawable.cornerRadius = 12f
            blcl?.background = gradientDrawable
        } else if (helper?.layoutPosition == 1) {
            iv_ranking?.visibility = View.VISIBLE
            tv_ranking?.visibility = View.GONE
            if(iv_ranking!=null)
                ImageLoader.loadResource(mContext, R.drawable.area_ranking_two, iv_ranking)
            focus = intArrayOf(Color.parseColor("#CDDEF8"), Color.parseColor("#E8F1FC"))
            gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, focus)
            gradientDrawable.cornerRadius = 12f
            blcl?.background = gradientDrawable
        } else if (helper?.layoutPosition == 2) {
            iv_ranking?.visibility = View.VISIBLE
            tv_ranking?.visibility = View.GONE
            if(iv_ranking!=null)
                ImageLoader.loadResource(mContext, R.drawable.area_ranking_three, iv_ranking)
            focus = intArrayOf(Color.parseColor("#F9D3D5"), Color.parseColor("#FDEBEC"))
            gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, focus)
            gradientDrawable.cornerRadius = 12f
            blcl?.background = gradientDrawable
        } else {
            iv_ranking?.visibility = View.GONE
            tv_ranking?.visibility = View.VISIBLE
            // Rank is one-based: position 3 shows "4".
            helper?.setText(R.id.tv_ranking, "" + (helper.layoutPosition + 1))
        }
        if("1" == item.is_self) {
            tv_myself?.visibility = View.VISIBLE
            val slideDrawable = StrokeDrawable(Color.RED, 1)
            tv_myself?.background = slideDrawable
            // Software layer type is applied only to the self-marker view that carries the
            // StrokeDrawable.
            tv_myself?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }else{
            tv_myself?.visibility = View.GONE
        }
        helper?.setText(R.id.tvUserID,"用户ID："+item.chugefang_user_id)
    }

    /**
     * The item id equals the position, so ids change whenever rows are inserted or moved.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
