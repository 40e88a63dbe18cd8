package app.home.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.gardevik.homemodule.R
import com.gardevik.homemodule.bean.HouseResBean

/**
 * Uses a different layout id from TipItem, so the two kinds render as separate row types in one
 * list.
 */
class HouseItem(val house: HouseResBean, val isRecommend: Boolean) : MultiItemEntity {
    override fun getItemType(): Int = R.layout.item_horizontal_two_level_house_list
}
