package com.gardevik.tourists.adapter

import android.widget.ImageView
import app.util2.ImageLoader
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.ClueListEntity
import com.gardevik.tourists.entity.EmptyClueBean

/**
 * Each entity's itemType must equal one of the registered constants, or no layout matches it.
 */
class GrabCustomerAdapter(data: List<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    init {
        addItemType(TYPE_EMPTY_CLUE, R.layout.item_head_not_clue)

        addItemType(TYPE_CLUE_ITEM, R.layout.item_grob_customer)
    }

    override fun convert(helper: BaseViewHolder, entity: MultiItemEntity?) {
        when(helper.itemViewType) {
            // The casts assume TYPE_CLUE_ITEM rows are ClueItem and TYPE_EMPTY_CLUE rows are
            // EmptyClueBean; a mismatch throws ClassCastException.
            TYPE_CLUE_ITEM -> bindClueItem(helper, entity as ClueListEntity.ClueItem)

            TYPE_EMPTY_CLUE -> bindEmptyClue(helper, entity as EmptyClueBean)

        }
    }

    fun bindClueItem(holder: BaseViewHolder, item: ClueListEntity.ClueItem) {
        ImageLoader.loadCircleUrl(
            mContext,
            item.head_portrait,
            holder.getView<ImageView>(R.id.iv_head_portrait),
            R.mipmap.icon_header_default
        )
        holder.setText(R.id.tv_title, item.subdistrict_name)
            .setText(R.id.tv_address, item.area_name)
            .setText(R.id.tv_date, item.clue_create_time)
            .setGone(R.id.tv_call_status, item.call_answered == "1")
            .addOnClickListener(R.id.cl_container)
            .addOnClickListener(R.id.tv_grob)
    }

    fun bindEmptyClue(holder: BaseViewHolder?, bean: EmptyClueBean) {
        holder?.setText(R.id.tv_msg, bean.area_msg)
    }

    /**
     * These values are the view types passed to addItemType and must not collide.
     */
    companion object {
        val TYPE_CLUE_ITEM = 2

        val TYPE_EMPTY_CLUE = 1
    }
}
