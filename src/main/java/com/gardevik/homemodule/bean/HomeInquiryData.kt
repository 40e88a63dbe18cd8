package com.gardevik.homemodule.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 首页询价
 */
class HomeInquiryData(val list : List<HouseListBean.InquiryUserListResp> ): MultiItemEntity{
    /**
     * Fixed type 3 lets the multi-item adapter choose the inquiry layout.
     */
    override fun getItemType(): Int
        = 3
}
