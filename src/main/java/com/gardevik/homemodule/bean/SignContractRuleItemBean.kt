package com.gardevik.homemodule.bean

import androidx.annotation.ColorRes

data class SignContractRuleItemBean (var content: String = "",
                                     var replenish: List<String>? = null,
                                     var focusText: List<String>? = null,
                                     @ColorRes var colorInt: Int = -1)
