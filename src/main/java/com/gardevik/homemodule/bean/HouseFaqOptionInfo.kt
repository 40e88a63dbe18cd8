package com.gardevik.homemodule.bean

/**
 * The selected field is the only mutable one, so selection state can change in place on the item.
 */
data class HouseFaqOptionInfo(
    val id: String,
    val title: String,
    var selected: Boolean,
)
