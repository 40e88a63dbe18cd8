package app.viewbinding

import android.app.Activity
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.view.host.ViewFinder
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLFrameLayout
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.BltTabLayout
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

// Activity and Fragment hosts are expected to implement ViewFinder; the cast fails otherwise.

fun Activity.getSpaceWhole(): Space = with(this as ViewFinder) { findView(R.id.space_whole) }

/**
 * The Fragment variants cast the Fragment object itself, not its host Activity. A fragment that
 * doesn't implement ViewFinder fails here even when its Activity does.
 */
fun Fragment.getSpaceWhole(): Space = with(this as ViewFinder) { findView(R.id.space_whole) }

/**
 * The return type is the only place the view's class is named here, so it must match the element
 * declared under this id in the layout. Changing one without the other moves the mismatch from
 * compile time to the first call.
 */
fun Activity.getTabLayout(): BltTabLayout = with(this as ViewFinder) { findView(R.id.tab_layout) }

fun Fragment.getTabLayout(): BltTabLayout = with(this as ViewFinder) { findView(R.id.tab_layout) }

fun Activity.getTvContactCount(): MediumBoldTextView = with(this as ViewFinder) { findView(R.id.tvContactCount) }

fun Fragment.getTvContactCount(): MediumBoldTextView = with(this as ViewFinder) { findView(R.id.tvContactCount) }

fun Activity.getTvContactCountDesc(): TextView = with(this as ViewFinder) { findView(R.id.tvContactCountDesc) }

fun Fragment.getTvContactCountDesc(): TextView = with(this as ViewFinder) { findView(R.id.tvContactCountDesc) }

fun Activity.getTvPushHouseCount(): MediumBoldTextView = with(this as ViewFinder) { findView(R.id.tvPushHouseCount) }

fun Fragment.getTvPushHouseCount(): MediumBoldTextView = with(this as ViewFinder) { findView(R.id.tvPushHouseCount) }

fun Activity.getTvPushHouseCountDesc(): TextView = with(this as ViewFinder) { findView(R.id.tvPushHouseCountDesc) }

fun Fragment.getTvPushHouseCountDesc(): TextView = with(this as ViewFinder) { findView(R.id.tvPushHouseCountDesc) }

fun Activity.getTvRealPushReward(): TextView = with(this as ViewFinder) { findView(R.id.tvRealPushReward) }

fun Fragment.getTvRealPushReward(): TextView = with(this as ViewFinder) { findView(R.id.tvRealPushReward) }

fun Activity.getTvRealPushRule(): MediumBoldTextView = with(this as ViewFinder) { findView(R.id.tvRealPushRule) }

fun Fragment.getTvRealPushRule(): MediumBoldTextView = with(this as ViewFinder) { findView(R.id.tvRealPushRule) }

/**
 * This id carries a text-style prefix, but the accessor returns ImageView. Keep the return type in
 * step with the layout element rather than with the id's name.
 */
fun Activity.getTvSetCustomerAreas(): ImageView = with(this as ViewFinder) { findView(R.id.tv_set_customer_areas) }

fun Fragment.getTvSetCustomerAreas(): ImageView = with(this as ViewFinder) { findView(R.id.tv_set_customer_areas) }

fun Activity.getBtnRealPushHouse(): BLTextView = with(this as ViewFinder) { findView(R.id.btnRealPushHouse) }

fun Fragment.getBtnRealPushHouse(): BLTextView = with(this as ViewFinder) { findView(R.id.btnRealPushHouse) }

/**
 * The Activity and Fragment accessors come in pairs per id. When adding, renaming or retyping one,
 * update the matching pair and the ViewFinder property below so all three stay aligned.
 */
fun Activity.getViewPager2Customers(): ViewPager2 = with(this as ViewFinder) { findView(R.id.view_pager2_customers) }

fun Activity.getClCount(): BLConstraintLayout = with(this as ViewFinder) { findView(R.id.clCount) }

fun Fragment.getViewPager2Customers(): ViewPager2 = with(this as ViewFinder) { findView(R.id.view_pager2_customers) }

fun Fragment.getClCount(): BLConstraintLayout = with(this as ViewFinder) { findView(R.id.clCount) }

fun Activity.getClHead(): BLConstraintLayout = with(this as ViewFinder) { findView(R.id.clHead) }

fun Fragment.getClHead(): BLConstraintLayout = with(this as ViewFinder) { findView(R.id.clHead) }

fun Activity.getClNeedLocation(): BLConstraintLayout = with(this as ViewFinder) { findView(R.id.clNeedLocation) }

fun Fragment.getClNeedLocation(): BLConstraintLayout = with(this as ViewFinder) { findView(R.id.clNeedLocation) }

fun Activity.getClContent(): ConstraintLayout = with(this as ViewFinder) { findView(R.id.cl_content) }

fun Fragment.getClContent(): ConstraintLayout = with(this as ViewFinder) { findView(R.id.cl_content) }

fun Activity.getFlTitle(): BLFrameLayout = with(this as ViewFinder) { findView(R.id.flTitle) }

fun Fragment.getFlTitle(): BLFrameLayout = with(this as ViewFinder) { findView(R.id.flTitle) }

fun Activity.getIcPushIcon(): ImageView = with(this as ViewFinder) { findView(R.id.icPushIcon) }

fun Fragment.getIcPushIcon(): ImageView = with(this as ViewFinder) { findView(R.id.icPushIcon) }

fun Activity.getIvTipsSettingArea(): ImageView = with(this as ViewFinder) { findView(R.id.iv_tips_setting_area) }

fun Fragment.getIvTipsSettingArea(): ImageView = with(this as ViewFinder) { findView(R.id.iv_tips_setting_area) }

fun Activity.getSpaceFloatButtonBottom(): Space = with(this as ViewFinder) { findView(R.id.space_float_button_bottom) }

fun Fragment.getSpaceFloatButtonBottom(): Space = with(this as ViewFinder) { findView(R.id.space_float_button_bottom) }

/**
 * These properties need no cast because the receiver is already a ViewFinder. They suit code that
 * holds the interface directly rather than an Activity or Fragment.
 */
val ViewFinder.spaceFloatButtonBottom: Space get() = findView(R.id.space_float_button_bottom)

/**
 * Each read is a custom getter with no backing field, so every access calls findView again.
 * Nothing is cached, and callers that touch a view repeatedly may keep the result in a local.
 */
val ViewFinder.spaceWhole: Space get() = findView(R.id.space_whole)

val ViewFinder.tabLayout: BltTabLayout get() = findView(R.id.tab_layout)

val ViewFinder.tvContactCount: MediumBoldTextView get() = findView(R.id.tvContactCount)

val ViewFinder.tvContactCountDesc: TextView get() = findView(R.id.tvContactCountDesc)

val ViewFinder.tvPushHouseCount: MediumBoldTextView get() = findView(R.id.tvPushHouseCount)

val ViewFinder.tvPushHouseCountDesc: TextView get() = findView(R.id.tvPushHouseCountDesc)

val ViewFinder.tvRealPushReward: TextView get() = findView(R.id.tvRealPushReward)

val ViewFinder.tvRealPushRule: MediumBoldTextView get() = findView(R.id.tvRealPushRule)

val ViewFinder.tvSetCustomerAreas: ImageView get() = findView(R.id.tv_set_customer_areas)

val ViewFinder.btnRealPushHouse: BLTextView get() = findView(R.id.btnRealPushHouse)

/**
 * This property and the matching getViewPager2Customers functions must agree on both the id and
 * the ViewPager2 type. Otherwise, code reaching the same view through different accessors would
 * expect different classes.
 */
val ViewFinder.viewPager2Customers: ViewPager2 get() = findView(R.id.view_pager2_customers)

val ViewFinder.clCount: BLConstraintLayout get() = findView(R.id.clCount)

val ViewFinder.clHead: BLConstraintLayout get() = findView(R.id.clHead)

val ViewFinder.clNeedLocation: BLConstraintLayout get() = findView(R.id.clNeedLocation)

/**
 * This id uses underscores while its neighbours use camel case. Both refer to R.id fields as
 * generated from the layout, so match the spelling exactly.
 */
val ViewFinder.clContent: ConstraintLayout get() = findView(R.id.cl_content)

val ViewFinder.flTitle: BLFrameLayout get() = findView(R.id.flTitle)

val ViewFinder.icPushIcon: ImageView get() = findView(R.id.icPushIcon)

val ViewFinder.ivTipsSettingArea: ImageView get() = findView(R.id.iv_tips_setting_area)
