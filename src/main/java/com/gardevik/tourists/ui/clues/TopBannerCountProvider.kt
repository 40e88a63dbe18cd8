package com.gardevik.tourists.ui.clues

import com.gardevik.tourists.entity.SellListResp

internal class TopBannerCountProvider(private val resp: SellListResp?) : () -> Int {
    /**
     * Null response or null list counts as zero banners.
     */
    override fun invoke(): Int = resp?.top_banner_list?.size ?: 0
}
