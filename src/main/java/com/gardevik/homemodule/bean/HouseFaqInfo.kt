package com.gardevik.homemodule.bean

/**
 * All fields are non-null types, yet Gson can still set any of them to null from the JSON.
 */
data class HouseFaqInfo(
  val problem: String,
  val answer: String,
  val nickname: String,
  val head_img: String,
  val create_day: String
)
