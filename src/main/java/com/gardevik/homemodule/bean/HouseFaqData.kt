package com.gardevik.homemodule.bean

/**
 * list is non-null in Kotlin, but Gson can still leave it null when the key is missing.
 */
data class HouseFaqData(
  val list: List<HouseFaqInfo>
)
