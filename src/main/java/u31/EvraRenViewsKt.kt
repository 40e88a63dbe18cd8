package u31

import android.app.Activity
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.homemodule.R

/**
 * Each Activity and Fragment accessor casts its receiver to ViewFinder. This throws
 * ClassCastException when the host does not implement ViewFinder, and it fails at the call, not at
 * compile time. The lookup itself goes through ViewFinder.findView with the receiver as the first
 * argument, so id resolution depends on that implementation.
 */
public fun Activity.findTvTagOneTwo(): TextView = (this as ViewFinder).findView(this, R.id.tv_tag_one_two) as TextView

public fun Activity.findTvNoLimitFour(): TextView = (this as ViewFinder).findView(this, R.id.tv_no_limit_four) as TextView

/**
 * The Fragment variants repeat the Activity ones id for id. A new layout id needs an Activity, a
 * Fragment and a ViewFinder accessor to keep the three sets in step.
 */
public fun Fragment.findTvTagOneTwo(): TextView = (this as ViewFinder).findView(this, R.id.tv_tag_one_two) as TextView

public fun Fragment.findTvNoLimitFour(): TextView = (this as ViewFinder).findView(this, R.id.tv_no_limit_four) as TextView

public fun Activity.findTvTagSevenOne(): TextView = (this as ViewFinder).findView(this, R.id.tv_tag_seven_one) as TextView

public fun Activity.findTvNoLimitOne(): TextView = (this as ViewFinder).findView(this, R.id.tv_no_limit_one) as TextView

public fun Fragment.findTvTagSevenOne(): TextView = (this as ViewFinder).findView(this, R.id.tv_tag_seven_one) as TextView

public fun Fragment.findTvNoLimitOne(): TextView = (this as ViewFinder).findView(this, R.id.tv_no_limit_one) as TextView

public fun Activity.findTvTagThreeOne(): TextView = (this as ViewFinder).findView(this, R.id.tv_tag_three_one) as TextView

public fun Activity.findTvNoLimitThree(): TextView = (this as ViewFinder).findView(this, R.id.tv_no_limit_three) as TextView

public fun Fragment.findTvTagThreeOne(): TextView = (this as ViewFinder).findView(this, R.id.tv_tag_three_one) as TextView

public fun Fragment.findTvNoLimitThree(): TextView = (this as ViewFinder).findView(this, R.id.tv_no_limit_three) as TextView

public fun Activity.findTvTagThreeThree(): TextView = (this as ViewFinder).findView(this, R.id.tv_tag_three_three) as TextView

public fun Activity.findTvNoLimitTwo(): TextView = (this as ViewFinder).findView(this, R.id.tv_no_limit_two) as TextView

public fun Fragment.findTvTagThreeThree(): TextView = (this as ViewFinder).findView(this, R.id.tv_tag_three_three) as TextView

public fun Fragment.findTvNoLimitTwo(): TextView = (this as ViewFinder).findView(this, R.id.tv_no_limit_two) as TextView

public fun Activity.findTvTagThreeTwo(): TextView = (this as ViewFinder).findView(this, R.id.tv_tag_three_two) as TextView

public fun Activity.findTvRent(): TextView = (this as ViewFinder).findView(this, R.id.tv_rent) as TextView

public fun Fragment.findTvTagThreeTwo(): TextView = (this as ViewFinder).findView(this, R.id.tv_tag_three_two) as TextView

public fun Fragment.findTvRent(): TextView = (this as ViewFinder).findView(this, R.id.tv_rent) as TextView

public fun Activity.findTvTagTwoOne(): TextView = (this as ViewFinder).findView(this, R.id.tv_tag_two_one) as TextView

public fun Activity.findTvRentEight(): TextView = (this as ViewFinder).findView(this, R.id.tv_rent_eight) as TextView

public fun Fragment.findTvTagTwoOne(): TextView = (this as ViewFinder).findView(this, R.id.tv_tag_two_one) as TextView

public fun Fragment.findTvRentEight(): TextView = (this as ViewFinder).findView(this, R.id.tv_rent_eight) as TextView

public fun Activity.findTvTagTwoTwo(): TextView = (this as ViewFinder).findView(this, R.id.tv_tag_two_two) as TextView

public fun Activity.findTvRentFive(): TextView = (this as ViewFinder).findView(this, R.id.tv_rent_five) as TextView

public fun Fragment.findTvTagTwoTwo(): TextView = (this as ViewFinder).findView(this, R.id.tv_tag_two_two) as TextView

public fun Fragment.findTvRentFive(): TextView = (this as ViewFinder).findView(this, R.id.tv_rent_five) as TextView

public fun Activity.findTvType(): TextView = (this as ViewFinder).findView(this, R.id.tv_type) as TextView

public fun Activity.findTvRentNine(): TextView = (this as ViewFinder).findView(this, R.id.tv_rent_nine) as TextView

public fun Fragment.findTvType(): TextView = (this as ViewFinder).findView(this, R.id.tv_type) as TextView

public fun Fragment.findTvRentNine(): TextView = (this as ViewFinder).findView(this, R.id.tv_rent_nine) as TextView

public fun Activity.findTvTypeOne(): TextView = (this as ViewFinder).findView(this, R.id.tv_type_one) as TextView

public fun Activity.findTvRentSeven(): TextView = (this as ViewFinder).findView(this, R.id.tv_rent_seven) as TextView

public fun Fragment.findTvTypeOne(): TextView = (this as ViewFinder).findView(this, R.id.tv_type_one) as TextView

/**
 * Views returned as plain View take no cast, so any widget type with this id is accepted. Typed
 * accessors throw ClassCastException if the layout declares another widget class under the same
 * id.
 */
public fun Activity.findCoverView(): View = (this as ViewFinder).findView(this, R.id.cover_view)

public fun Fragment.findTvRentSeven(): TextView = (this as ViewFinder).findView(this, R.id.tv_rent_seven) as TextView

public fun Fragment.findCoverView(): View = (this as ViewFinder).findView(this, R.id.cover_view)

public fun Activity.findTvTypeThree(): TextView = (this as ViewFinder).findView(this, R.id.tv_type_three) as TextView

public fun Activity.findTvRentSix(): TextView = (this as ViewFinder).findView(this, R.id.tv_rent_six) as TextView

public fun Fragment.findTvTypeThree(): TextView = (this as ViewFinder).findView(this, R.id.tv_type_three) as TextView

/**
 * The result is cast to ScrollView, so the layout element with this id must be a ScrollView or a
 * subclass of it. A NestedScrollView does not qualify because it does not extend ScrollView.
 */
public fun Activity.findSlHouseFilters(): ScrollView = (this as ViewFinder).findView(this, R.id.sl_house_filters) as ScrollView

public fun Fragment.findTvRentSix(): TextView = (this as ViewFinder).findView(this, R.id.tv_rent_six) as TextView

public fun Fragment.findSlHouseFilters(): ScrollView = (this as ViewFinder).findView(this, R.id.sl_house_filters) as ScrollView

public fun Activity.findTvTypeTwo(): TextView = (this as ViewFinder).findView(this, R.id.tv_type_two) as TextView

public fun Activity.findTvRentTen(): TextView = (this as ViewFinder).findView(this, R.id.tv_rent_ten) as TextView

public fun Fragment.findTvTypeTwo(): TextView = (this as ViewFinder).findView(this, R.id.tv_type_two) as TextView

/**
 * The cast to TextView also succeeds for subclasses such as Button, so changing this widget to a
 * Button in the layout keeps the accessor working.
 */
public fun Activity.findTvClear(): TextView = (this as ViewFinder).findView(this, R.id.tv_clear) as TextView

public fun Fragment.findTvRentTen(): TextView = (this as ViewFinder).findView(this, R.id.tv_rent_ten) as TextView

public fun Fragment.findTvClear(): TextView = (this as ViewFinder).findView(this, R.id.tv_clear) as TextView

public fun Activity.findVDividerFour(): View = (this as ViewFinder).findView(this, R.id.v_divider_four)

public fun Activity.findTvSpecialTxt(): TextView = (this as ViewFinder).findView(this, R.id.tv_special_txt) as TextView

public fun Fragment.findVDividerFour(): View = (this as ViewFinder).findView(this, R.id.v_divider_four)

public fun Activity.findTvComplete(): TextView = (this as ViewFinder).findView(this, R.id.tv_complete) as TextView

public fun Fragment.findTvSpecialTxt(): TextView = (this as ViewFinder).findView(this, R.id.tv_special_txt) as TextView

public fun Fragment.findTvComplete(): TextView = (this as ViewFinder).findView(this, R.id.tv_complete) as TextView

public fun Activity.findVDividerOne(): View = (this as ViewFinder).findView(this, R.id.v_divider_one)

public fun Activity.findTvTagFiveOne(): TextView = (this as ViewFinder).findView(this, R.id.tv_tag_five_one) as TextView

public fun Fragment.findVDividerOne(): View = (this as ViewFinder).findView(this, R.id.v_divider_one)

public fun Activity.findTvHouseType(): TextView = (this as ViewFinder).findView(this, R.id.tv_house_type) as TextView

public fun Fragment.findTvTagFiveOne(): TextView = (this as ViewFinder).findView(this, R.id.tv_tag_five_one) as TextView

public fun Fragment.findTvHouseType(): TextView = (this as ViewFinder).findView(this, R.id.tv_house_type) as TextView

public fun Activity.findVDividerThree(): View = (this as ViewFinder).findView(this, R.id.v_divider_three)

public fun Activity.findTvTagFiveTwo(): TextView = (this as ViewFinder).findView(this, R.id.tv_tag_five_two) as TextView

public fun Fragment.findVDividerThree(): View = (this as ViewFinder).findView(this, R.id.v_divider_three)

public fun Activity.findTvHouseTypeFour(): TextView = (this as ViewFinder).findView(this, R.id.tv_house_type_four) as TextView

public fun Fragment.findTvTagFiveTwo(): TextView = (this as ViewFinder).findView(this, R.id.tv_tag_five_two) as TextView

public fun Fragment.findTvHouseTypeFour(): TextView = (this as ViewFinder).findView(this, R.id.tv_house_type_four) as TextView

public fun Activity.findVDividerTwo(): View = (this as ViewFinder).findView(this, R.id.v_divider_two)

public fun Activity.findTvTagFourOne(): TextView = (this as ViewFinder).findView(this, R.id.tv_tag_four_one) as TextView

public fun Fragment.findVDividerTwo(): View = (this as ViewFinder).findView(this, R.id.v_divider_two)

public fun Activity.findTvHouseTypeOne(): TextView = (this as ViewFinder).findView(this, R.id.tv_house_type_one) as TextView

public fun Fragment.findTvTagFourOne(): TextView = (this as ViewFinder).findView(this, R.id.tv_tag_four_one) as TextView

public fun Fragment.findTvHouseTypeOne(): TextView = (this as ViewFinder).findView(this, R.id.tv_house_type_one) as TextView

public fun Activity.findViewSpace(): View = (this as ViewFinder).findView(this, R.id.view_space)

public fun Activity.findTvTagFourTwo(): TextView = (this as ViewFinder).findView(this, R.id.tv_tag_four_two) as TextView

public fun Fragment.findViewSpace(): View = (this as ViewFinder).findView(this, R.id.view_space)

public fun Activity.findTvHouseTypeThree(): TextView = (this as ViewFinder).findView(this, R.id.tv_house_type_three) as TextView

public fun Fragment.findTvTagFourTwo(): TextView = (this as ViewFinder).findView(this, R.id.tv_tag_four_two) as TextView

public fun Fragment.findTvHouseTypeThree(): TextView = (this as ViewFinder).findView(this, R.id.tv_house_type_three) as TextView

public fun Activity.findTvTagOneThree(): TextView = (this as ViewFinder).findView(this, R.id.tv_tag_one_three) as TextView

public fun Activity.findTvHouseTypeTwo(): TextView = (this as ViewFinder).findView(this, R.id.tv_house_type_two) as TextView

public fun Fragment.findTvTagOneThree(): TextView = (this as ViewFinder).findView(this, R.id.tv_tag_one_three) as TextView

public fun Fragment.findTvHouseTypeTwo(): TextView = (this as ViewFinder).findView(this, R.id.tv_house_type_two) as TextView

/**
 * The ViewFinder accessors call findView directly without a cast. They are the only variants that
 * cannot fail on the receiver type, and the cast on the result still applies.
 */
public fun ViewFinder.findTvHouseTypeTwo(): TextView = findView(this, R.id.tv_house_type_two) as TextView

public fun ViewFinder.findTvTagOneTwo(): TextView = findView(this, R.id.tv_tag_one_two) as TextView

public fun ViewFinder.findTvNoLimitFour(): TextView = findView(this, R.id.tv_no_limit_four) as TextView

public fun ViewFinder.findTvTagSevenOne(): TextView = findView(this, R.id.tv_tag_seven_one) as TextView

public fun ViewFinder.findTvNoLimitOne(): TextView = findView(this, R.id.tv_no_limit_one) as TextView

public fun ViewFinder.findTvTagThreeOne(): TextView = findView(this, R.id.tv_tag_three_one) as TextView

public fun ViewFinder.findTvNoLimitThree(): TextView = findView(this, R.id.tv_no_limit_three) as TextView

public fun ViewFinder.findTvTagThreeThree(): TextView = findView(this, R.id.tv_tag_three_three) as TextView

public fun ViewFinder.findTvNoLimitTwo(): TextView = findView(this, R.id.tv_no_limit_two) as TextView

public fun ViewFinder.findTvTagThreeTwo(): TextView = findView(this, R.id.tv_tag_three_two) as TextView

public fun ViewFinder.findTvRent(): TextView = findView(this, R.id.tv_rent) as TextView

public fun ViewFinder.findTvTagTwoOne(): TextView = findView(this, R.id.tv_tag_two_one) as TextView

public fun ViewFinder.findTvRentEight(): TextView = findView(this, R.id.tv_rent_eight) as TextView

public fun ViewFinder.findTvTagTwoTwo(): TextView = findView(this, R.id.tv_tag_two_two) as TextView

public fun ViewFinder.findTvRentFive(): TextView = findView(this, R.id.tv_rent_five) as TextView

public fun ViewFinder.findTvType(): TextView = findView(this, R.id.tv_type) as TextView

public fun ViewFinder.findTvRentNine(): TextView = findView(this, R.id.tv_rent_nine) as TextView

public fun ViewFinder.findTvTypeOne(): TextView = findView(this, R.id.tv_type_one) as TextView

public fun ViewFinder.findTvRentSeven(): TextView = findView(this, R.id.tv_rent_seven) as TextView

/**
 * The cover view is returned untyped here as in the Activity and Fragment versions. Callers
 * needing a specific type must cast it themselves.
 */
public fun ViewFinder.findCoverView(): View = findView(this, R.id.cover_view)

public fun ViewFinder.findTvTypeThree(): TextView = findView(this, R.id.tv_type_three) as TextView

public fun ViewFinder.findTvRentSix(): TextView = findView(this, R.id.tv_rent_six) as TextView

/**
 * This must match the Activity and Fragment versions in expecting a ScrollView. Changing the
 * layout type breaks all three at runtime.
 */
public fun ViewFinder.findSlHouseFilters(): ScrollView = findView(this, R.id.sl_house_filters) as ScrollView

public fun ViewFinder.findTvTypeTwo(): TextView = findView(this, R.id.tv_type_two) as TextView

public fun ViewFinder.findTvRentTen(): TextView = findView(this, R.id.tv_rent_ten) as TextView

public fun ViewFinder.findTvClear(): TextView = findView(this, R.id.tv_clear) as TextView

public fun ViewFinder.findVDividerFour(): View = findView(this, R.id.v_divider_four)

public fun ViewFinder.findTvSpecialTxt(): TextView = findView(this, R.id.tv_special_txt) as TextView

public fun ViewFinder.findTvComplete(): TextView = findView(this, R.id.tv_complete) as TextView

public fun ViewFinder.findVDividerOne(): View = findView(this, R.id.v_divider_one)

public fun ViewFinder.findTvTagFiveOne(): TextView = findView(this, R.id.tv_tag_five_one) as TextView

public fun ViewFinder.findTvHouseType(): TextView = findView(this, R.id.tv_house_type) as TextView

public fun ViewFinder.findVDividerThree(): View = findView(this, R.id.v_divider_three)

public fun ViewFinder.findTvTagFiveTwo(): TextView = findView(this, R.id.tv_tag_five_two) as TextView

public fun ViewFinder.findTvHouseTypeFour(): TextView = findView(this, R.id.tv_house_type_four) as TextView

public fun ViewFinder.findVDividerTwo(): View = findView(this, R.id.v_divider_two)

public fun ViewFinder.findTvTagFourOne(): TextView = findView(this, R.id.tv_tag_four_one) as TextView

public fun ViewFinder.findTvHouseTypeOne(): TextView = findView(this, R.id.tv_house_type_one) as TextView

public fun ViewFinder.findViewSpace(): View = findView(this, R.id.view_space)

public fun ViewFinder.findTvTagFourTwo(): TextView = findView(this, R.id.tv_tag_four_two) as TextView

public fun ViewFinder.findTvHouseTypeThree(): TextView = findView(this, R.id.tv_house_type_three) as TextView

public fun ViewFinder.findTvTagOneThree(): TextView = findView(this, R.id.tv_tag_one_three) as TextView
