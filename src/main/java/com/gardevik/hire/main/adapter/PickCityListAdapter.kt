package com.gardevik.hire.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.base.entity.CityEntity
import com.gardevik.hire.R

/**
 * Binds each city row to item_city_list; only the city name is shown, the click handling lives in
 * the hosting activity.
 */
class PickCityListAdapter : BaseQuickAdapter<CityEntity, BaseViewHolder>(R.layout.item_city_list) {
    override fun convert(helper: BaseViewHolder, item: CityEntity) {
        item.let {
            helper.setText(R.id.tv_city_name, it.city_name)
        }
    }
}
