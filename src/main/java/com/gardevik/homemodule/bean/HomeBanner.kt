package com.gardevik.homemodule.bean

import com.gardevik.base.entity.ShareInfo

/**
 * banners is null rather than empty when the response omits it.
 */
class HomeBanner {
    // 金刚
    var banners: List<ShareInfo>? = null
}
