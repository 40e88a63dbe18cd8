package com.gardevik.homemodule.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.homemodule.R
import com.gardevik.homemodule.bean.FreeMembershipCollection

/**
 * Adapter for the free membership collection layout; convert binds nothing, so rows show only the
 * layout's defaults.
 */
class FreeMembershipCollectionAdapter: BaseQuickAdapter<FreeMembershipCollection, BaseViewHolder>(R.layout.item_free_membership_collection) {
    override fun convert(holder: BaseViewHolder?, collection: FreeMembershipCollection?) {

    }
}
