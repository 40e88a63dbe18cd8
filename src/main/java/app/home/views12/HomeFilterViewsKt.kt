package app.home.views12

import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import com.gardevik.homemodule.R

/**
 * Each lookup searches this view and its descendants on every call. It yields null when nothing in
 * that subtree has the id, so callers must handle null.
 */
internal fun View.findViewSpace(): View? {
  return findViewById(R.id.view_space)
}

/**
 * The declared return type fixes the cast. A view with this id that is not a TextView fails with
 * ClassCastException at the call rather than giving null.
 */
internal fun View.findTvClear(): TextView? {
  return findViewById(R.id.tv_clear)
}

internal fun View.findTvComplete(): TextView? {
  return findViewById(R.id.tv_complete)
}

internal fun View.findTvSpecialTxt(): TextView? {
  return findViewById(R.id.tv_special_txt)
}

internal fun View.findTvRent(): TextView? {
  return findViewById(R.id.tv_rent)
}

internal fun View.findTvRentFive(): TextView? {
  return findViewById(R.id.tv_rent_five)
}

internal fun View.findTvRentSix(): TextView? {
  return findViewById(R.id.tv_rent_six)
}

internal fun View.findTvRentSeven(): TextView? {
  return findViewById(R.id.tv_rent_seven)
}

internal fun View.findTvRentEight(): TextView? {
  return findViewById(R.id.tv_rent_eight)
}

internal fun View.findTvRentNine(): TextView? {
  return findViewById(R.id.tv_rent_nine)
}

internal fun View.findTvRentTen(): TextView? {
  return findViewById(R.id.tv_rent_ten)
}

internal fun View.findTvType(): TextView? {
  return findViewById(R.id.tv_type)
}

internal fun View.findTvTypeOne(): TextView? {
  return findViewById(R.id.tv_type_one)
}

internal fun View.findTvTypeTwo(): TextView? {
  return findViewById(R.id.tv_type_two)
}

internal fun View.findTvTypeThree(): TextView? {
  return findViewById(R.id.tv_type_three)
}

/**
 * Divider lookups return plain View, so a view of any class with this id is accepted.
 */
internal fun View.findVDividerOne(): View? {
  return findViewById(R.id.v_divider_one)
}

internal fun View.findTvHouseType(): TextView? {
  return findViewById(R.id.tv_house_type)
}

internal fun View.findTvHouseTypeOne(): TextView? {
  return findViewById(R.id.tv_house_type_one)
}

internal fun View.findTvHouseTypeTwo(): TextView? {
  return findViewById(R.id.tv_house_type_two)
}

internal fun View.findTvHouseTypeThree(): TextView? {
  return findViewById(R.id.tv_house_type_three)
}

internal fun View.findTvHouseTypeFour(): TextView? {
  return findViewById(R.id.tv_house_type_four)
}

internal fun View.findVDividerTwo(): View? {
  return findViewById(R.id.v_divider_two)
}

internal fun View.findTvNoLimitOne(): TextView? {
  return findViewById(R.id.tv_no_limit_one)
}

internal fun View.findTvNoLimitTwo(): TextView? {
  return findViewById(R.id.tv_no_limit_two)
}

internal fun View.findTvNoLimitThree(): TextView? {
  return findViewById(R.id.tv_no_limit_three)
}

internal fun View.findTvNoLimitFour(): TextView? {
  return findViewById(R.id.tv_no_limit_four)
}

internal fun View.findVDividerThree(): View? {
  return findViewById(R.id.v_divider_three)
}

internal fun View.findTvTagOneTwo(): TextView? {
  return findViewById(R.id.tv_tag_one_two)
}

internal fun View.findTvTagOneThree(): TextView? {
  return findViewById(R.id.tv_tag_one_three)
}

internal fun View.findTvTagTwoOne(): TextView? {
  return findViewById(R.id.tv_tag_two_one)
}

internal fun View.findTvTagTwoTwo(): TextView? {
  return findViewById(R.id.tv_tag_two_two)
}

internal fun View.findTvTagThreeOne(): TextView? {
  return findViewById(R.id.tv_tag_three_one)
}

internal fun View.findTvTagThreeTwo(): TextView? {
  return findViewById(R.id.tv_tag_three_two)
}

internal fun View.findTvTagThreeThree(): TextView? {
  return findViewById(R.id.tv_tag_three_three)
}

internal fun View.findVDividerFour(): View? {
  return findViewById(R.id.v_divider_four)
}

internal fun View.findTvTagFourOne(): TextView? {
  return findViewById(R.id.tv_tag_four_one)
}

internal fun View.findTvTagFourTwo(): TextView? {
  return findViewById(R.id.tv_tag_four_two)
}

internal fun View.findTvTagFiveOne(): TextView? {
  return findViewById(R.id.tv_tag_five_one)
}

internal fun View.findTvTagFiveTwo(): TextView? {
  return findViewById(R.id.tv_tag_five_two)
}

internal fun View.findTvTagSevenOne(): TextView? {
  return findViewById(R.id.tv_tag_seven_one)
}

/**
 * The view with this id must be a ScrollView or a subclass of it, otherwise the cast fails.
 */
internal fun View.findSlHouseFilters(): ScrollView? {
  return findViewById(R.id.sl_house_filters)
}

internal fun View.findCoverView(): View? {
  return findViewById(R.id.cover_view)
}
