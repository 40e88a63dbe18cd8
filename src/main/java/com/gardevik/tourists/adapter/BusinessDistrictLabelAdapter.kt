package com.gardevik.tourists.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.AreaInfoBean.BusinessDistrict

class BusinessDistrictLabelAdapter : BaseQuickAdapter<BusinessDistrict, BaseViewHolder>(R.layout.item_business_district_label) {

    override fun convert(holder: BaseViewHolder?, district: BusinessDistrict?) {
        // The delete button is registered as a child click, so removal is handled by the adapter's
        // item child click listener rather than here.
        holder?.setText(R.id.tv_label, district?.area_name)
                ?.addOnClickListener(R.id.view_del)
    }

}
