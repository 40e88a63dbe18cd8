package com.gardevik.homemodule.bean

/**
 * Items may be null, so consumers need a null check before iterating.
 */
data class SignContractRuleBean(var title: String = "", var items: List<SignContractRuleItemBean>? = null)
