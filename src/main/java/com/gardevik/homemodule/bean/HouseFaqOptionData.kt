package com.gardevik.homemodule.bean

/**
 * Holds the option list as a read-only List; items may still be changed through their own selected
 * field.
 */
data class HouseFaqOptionData(
    val list: List<HouseFaqOptionInfo>
)
