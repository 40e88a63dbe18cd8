package com.gardevik.tourists.entity

/**
 * One filter option: its label, whether it is selected, and whether it shows a tip.
 */
data class InquiryFilterBean(
    /**
     * 提示
     */
    var isShowTips: Boolean = false,
    var isCheck: Boolean = false,
    var text: String = ""
)
