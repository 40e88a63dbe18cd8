package app.home.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.gardevik.homemodule.R

/**
 * The item type is the layout resource id, so an adapter can inflate the row straight from the
 * type.
 */
class TipItem(val title: String) : MultiItemEntity {
    override fun getItemType(): Int = R.layout.item_rec_tip
}
