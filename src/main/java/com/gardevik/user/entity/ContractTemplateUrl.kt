package com.gardevik.user.entity

/**
 * Url stays null when the response omits it.
 */
data class ContractTemplateUrl(
    var url: String? = null
)
