package subdistrict

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.host.ViewFinder
import com.gardevik.base.widget.BltTextView
import com.gardevik.homemodule.R
import com.gardevik.homemodule.view.IconFontView
import com.gardevik.homemodule.view.MediumBoldTextViewOther

// Typed view accessors; Activity and Fragment receivers are expected to implement ViewFinder.

fun Activity.getClFindHouse(): ConstraintLayout {
    // Each Activity accessor here casts the receiver and throws ClassCastException if it does not
    // implement ViewFinder.
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.clFindHouse)
}

fun Fragment.getClFindHouse(): ConstraintLayout {
    // Each Fragment accessor casts the Fragment itself, not its Activity, so the Fragment must
    // implement ViewFinder.
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.clFindHouse)
}

/**
 * This overload and the other ViewFinder overloads need no cast, so a wrong receiver type fails at
 * compile time.
 */
fun ViewFinder.getClFindHouse(): ConstraintLayout {
    return findView(this, R.id.clFindHouse)
}

fun Activity.getClSubInfo(): ConstraintLayout {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.cl_sub_info)
}

fun Fragment.getClSubInfo(): ConstraintLayout {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.cl_sub_info)
}

fun ViewFinder.getClSubInfo(): ConstraintLayout {
    return findView(this, R.id.cl_sub_info)
}

fun Activity.getClToolbar(): ConstraintLayout {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.cl_toolbar)
}

fun Fragment.getClToolbar(): ConstraintLayout {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.cl_toolbar)
}

fun ViewFinder.getClToolbar(): ConstraintLayout {
    return findView(this, R.id.cl_toolbar)
}

/**
 * The id and the accessor share the name coordinatorLayout. The declared type CoordinatorLayout is
 * the type this lookup returns.
 */
fun Activity.getCoordinatorLayout(): CoordinatorLayout {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.coordinatorLayout)
}

fun Fragment.getCoordinatorLayout(): CoordinatorLayout {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.coordinatorLayout)
}

fun ViewFinder.getCoordinatorLayout(): CoordinatorLayout {
    return findView(this, R.id.coordinatorLayout)
}

fun Activity.getIcCollapse(): IconFontView {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.ic_collapse)
}

fun Fragment.getIcCollapse(): IconFontView {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.ic_collapse)
}

fun ViewFinder.getIcCollapse(): IconFontView {
    return findView(this, R.id.ic_collapse)
}

fun Activity.getIcCollect1(): IconFontView {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.ic_collect1)
}

fun Fragment.getIcCollect1(): IconFontView {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.ic_collect1)
}

fun ViewFinder.getIcCollect1(): IconFontView {
    return findView(this, R.id.ic_collect1)
}

fun Activity.getIvHeadPortrait(): ImageView {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.ivHeadPortrait)
}

fun Fragment.getIvHeadPortrait(): ImageView {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.ivHeadPortrait)
}

fun ViewFinder.getIvHeadPortrait(): ImageView {
    return findView(this, R.id.ivHeadPortrait)
}

/**
 * The id carries an lv_ prefix, but the declared type is RecyclerView. Callers get a RecyclerView,
 * whatever the prefix suggests.
 */
fun Activity.getLvHotSubdistrictHouseList(): RecyclerView {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.lv_hot_subdistrict_house_list)
}

fun Fragment.getLvHotSubdistrictHouseList(): RecyclerView {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.lv_hot_subdistrict_house_list)
}

fun ViewFinder.getLvHotSubdistrictHouseList(): RecyclerView {
    return findView(this, R.id.lv_hot_subdistrict_house_list)
}

/**
 * The id carries an rl_ prefix, but the declared type is LinearLayout. Callers get a LinearLayout.
 */
fun Activity.getRlHouseList(): LinearLayout {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.rl_house_list)
}

fun Fragment.getRlHouseList(): LinearLayout {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.rl_house_list)
}

fun ViewFinder.getRlHouseList(): LinearLayout {
    return findView(this, R.id.rl_house_list)
}

fun Activity.getTvFindHouse(): BltTextView {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tvFindHouse)
}

fun Fragment.getTvFindHouse(): BltTextView {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tvFindHouse)
}

fun ViewFinder.getTvFindHouse(): BltTextView {
    return findView(this, R.id.tvFindHouse)
}

fun Activity.getTvSubdistrictDetail(): TextView {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tvSubdistrictDetail)
}

fun Fragment.getTvSubdistrictDetail(): TextView {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tvSubdistrictDetail)
}

fun ViewFinder.getTvSubdistrictDetail(): TextView {
    return findView(this, R.id.tvSubdistrictDetail)
}

/**
 * The declared type is TextSwitcher, not TextView, so the TextSwitcher type is what callers
 * receive here.
 */
fun Activity.getTvTokerMsg(): TextSwitcher {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tvTokerMsg)
}

fun Fragment.getTvTokerMsg(): TextSwitcher {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tvTokerMsg)
}

fun ViewFinder.getTvTokerMsg(): TextSwitcher {
    return findView(this, R.id.tvTokerMsg)
}

/**
 * Unlike tvTokerMsg, this id is declared as a plain TextView.
 */
fun Activity.getTvTopTokerMsg(): TextView {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tvTopTokerMsg)
}

fun Fragment.getTvTopTokerMsg(): TextView {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tvTopTokerMsg)
}

fun ViewFinder.getTvTopTokerMsg(): TextView {
    return findView(this, R.id.tvTopTokerMsg)
}

fun Activity.getTvHouseDesc(): TextView {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tv_house_desc)
}

fun Fragment.getTvHouseDesc(): TextView {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tv_house_desc)
}

fun ViewFinder.getTvHouseDesc(): TextView {
    return findView(this, R.id.tv_house_desc)
}

/**
 * All ids in this file resolve against com.gardevik.homemodule.R, the same R as infowindow.
 */
fun Activity.getTvSubdistrictTitle(): MediumBoldTextViewOther {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tv_subdistrict_title)
}

fun Fragment.getTvSubdistrictTitle(): MediumBoldTextViewOther {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tv_subdistrict_title)
}

fun ViewFinder.getTvSubdistrictTitle(): MediumBoldTextViewOther {
    return findView(this, R.id.tv_subdistrict_title)
}

/**
 * tv_title is looked up in whatever this receiver resolves through ViewFinder, so the result
 * depends on the receiver passed in.
 */
fun Activity.getTvTitle(): MediumBoldTextViewOther {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tv_title)
}

fun Fragment.getTvTitle(): MediumBoldTextViewOther {
    val finder = this as ViewFinder
    return finder.findView(finder, R.id.tv_title)
}

fun ViewFinder.getTvTitle(): MediumBoldTextViewOther {
    return findView(this, R.id.tv_title)
}
