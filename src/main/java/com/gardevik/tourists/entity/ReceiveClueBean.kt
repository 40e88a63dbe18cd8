package com.gardevik.tourists.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.gardevik.tourists.adapter.NewContactedTouristsAdapter

class ReceiveClueBean {
    var list: MutableList<ReceiveClue> = arrayListOf()

    /**
     * The row type comes from the adapter's pay item type, so this row is always drawn with that
     * layout.
     */
    class ReceiveClue : MultiItemEntity {
        // Defaults are empty strings rather than null, so a missing field yields "" instead of
        // null.
        var pay_time: String = ""
        var pay_amount: String = ""
        var pay_stage: String = ""
        var pay_status: String = ""

        override fun getItemType(): Int
            = NewContactedTouristsAdapter.payItemType
    }
}
