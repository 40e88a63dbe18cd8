package app.trace.views

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import app.view.host.ViewFinder

import com.gardevik.trace.R

// Activity and Fragment receivers are expected to implement ViewFinder.
fun Activity.getTvDelete(): TextView = (this as ViewFinder).run { findView(this, R.id.tv_delete) }

/**
 * The cast throws ClassCastException if this Fragment does not implement ViewFinder. Inside run,
 * this is the cast receiver, so findView gets the same object twice, as host and as finder.
 */
fun Fragment.getTvDelete(): TextView = (this as ViewFinder).run { findView(this, R.id.tv_delete) }

/**
 * This overload needs no cast. Prefer it where the receiver is already typed as ViewFinder, so a
 * wrong host fails at compile time rather than at run time.
 */
fun ViewFinder.getTvDelete(): TextView = findView(this, R.id.tv_delete)

/**
 * Each Activity overload follows the same pattern and throws ClassCastException when the Activity
 * does not implement ViewFinder.
 */
fun Activity.getTvEdit(): TextView = (this as ViewFinder).run { findView(this, R.id.tv_edit) }

fun Fragment.getTvEdit(): TextView = (this as ViewFinder).run { findView(this, R.id.tv_edit) }

fun ViewFinder.getTvEdit(): TextView = findView(this, R.id.tv_edit)

/**
 * The return type is fixed per id. A layout that declares this id with a different widget class
 * will not match the declared type.
 */
fun Activity.getTvHouseType(): TextView = (this as ViewFinder).run { findView(this, R.id.tv_house_type) }

fun Fragment.getTvHouseType(): TextView = (this as ViewFinder).run { findView(this, R.id.tv_house_type) }

fun ViewFinder.getTvHouseType(): TextView = findView(this, R.id.tv_house_type)

fun Activity.getTvLocation(): TextView = (this as ViewFinder).run { findView(this, R.id.tv_location) }

fun Fragment.getTvLocation(): TextView = (this as ViewFinder).run { findView(this, R.id.tv_location) }

fun ViewFinder.getTvLocation(): TextView = findView(this, R.id.tv_location)

fun Activity.getTvMoney(): TextView = (this as ViewFinder).run { findView(this, R.id.tv_money) }

fun Fragment.getTvMoney(): TextView = (this as ViewFinder).run { findView(this, R.id.tv_money) }

fun ViewFinder.getTvMoney(): TextView = findView(this, R.id.tv_money)

fun Activity.getTvTopTitle(): TextView = (this as ViewFinder).run { findView(this, R.id.tv_top_title) }

fun ViewFinder.getTvTopTitle(): TextView = findView(this, R.id.tv_top_title)

fun Fragment.getTvTopTitle(): TextView = (this as ViewFinder).run { findView(this, R.id.tv_top_title) }

/**
 * This id must belong to a ConstraintLayout in the layout the host inflates.
 */
fun Activity.getClLocationInfo(): ConstraintLayout = (this as ViewFinder).run { findView(this, R.id.cl_location_info) }

fun Fragment.getClLocationInfo(): ConstraintLayout = (this as ViewFinder).run { findView(this, R.id.cl_location_info) }

fun ViewFinder.getClLocationInfo(): ConstraintLayout = findView(this, R.id.cl_location_info)

/**
 * Typed as plain View, so callers get only View members without a cast of their own.
 */
fun Activity.getFooterDivider(): View = (this as ViewFinder).run { findView(this, R.id.footer_divider) }

fun Fragment.getFooterDivider(): View = (this as ViewFinder).run { findView(this, R.id.footer_divider) }

fun ViewFinder.getFooterDivider(): View = findView(this, R.id.footer_divider)

fun Activity.getIvHouseType(): ImageView = (this as ViewFinder).run { findView(this, R.id.iv_house_type) }

fun Fragment.getIvHouseType(): ImageView = (this as ViewFinder).run { findView(this, R.id.iv_house_type) }

fun ViewFinder.getIvHouseType(): ImageView = findView(this, R.id.iv_house_type)

fun Activity.getIvLocation(): ImageView = (this as ViewFinder).run { findView(this, R.id.iv_location) }

fun Fragment.getIvLocation(): ImageView = (this as ViewFinder).run { findView(this, R.id.iv_location) }

fun ViewFinder.getIvLocation(): ImageView = findView(this, R.id.iv_location)

fun Activity.getIvMoney(): ImageView = (this as ViewFinder).run { findView(this, R.id.iv_money) }

fun Fragment.getIvMoney(): ImageView = (this as ViewFinder).run { findView(this, R.id.iv_money) }

fun ViewFinder.getIvMoney(): ImageView = findView(this, R.id.iv_money)

fun Activity.getLlTopBtnContent(): LinearLayout = (this as ViewFinder).run { findView(this, R.id.ll_top_btn_content) }

fun Fragment.getLlTopBtnContent(): LinearLayout = (this as ViewFinder).run { findView(this, R.id.ll_top_btn_content) }

fun ViewFinder.getLlTopBtnContent(): LinearLayout = findView(this, R.id.ll_top_btn_content)

/**
 * The radio buttons and their group share one host. Look them up from the same ViewFinder so they
 * come from the same layout.
 */
fun Activity.getRb24Btn(): RadioButton = (this as ViewFinder).run { findView(this, R.id.rb_24_btn) }

fun Fragment.getRb24Btn(): RadioButton = (this as ViewFinder).run { findView(this, R.id.rb_24_btn) }

fun ViewFinder.getRb24Btn(): RadioButton = findView(this, R.id.rb_24_btn)

fun Activity.getRbAllBtn(): RadioButton = (this as ViewFinder).run { findView(this, R.id.rb_all_btn) }

fun Fragment.getRbAllBtn(): RadioButton = (this as ViewFinder).run { findView(this, R.id.rb_all_btn) }

fun ViewFinder.getRbAllBtn(): RadioButton = findView(this, R.id.rb_all_btn)

fun Activity.getRgFilterBtn(): RadioGroup = (this as ViewFinder).run { findView(this, R.id.rg_filter_btn) }

fun Fragment.getRgFilterBtn(): RadioGroup = (this as ViewFinder).run { findView(this, R.id.rg_filter_btn) }

fun ViewFinder.getRgFilterBtn(): RadioGroup = findView(this, R.id.rg_filter_btn)
