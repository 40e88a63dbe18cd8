package com.gardevik.homemodule

import com.gardevik.homemodule.bean.HomePopupItemEntity

class NextPopupActionThird(
    private val fragment: HomeFragment,
    private val list: List<HomePopupItemEntity>,
    private val index: Int
) : () -> Unit {
    /**
     * Continues the popup queue with the entry after this index.
     */
    override fun invoke() {
        HomeFragment.showPopupQueueStatic(fragment, list, index + 1)
    }
}
