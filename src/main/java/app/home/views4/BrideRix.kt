package app.home.views4

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.view.host.ViewFinder
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.base.widget.DragFloatActionButton
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.homemodule.R

/**
 * The Activity must implement ViewFinder. The unchecked cast throws ClassCastException if it does
 * not, so no null is returned in that case. The activity is passed to findView both as the
 * receiver and as the host argument.
 */
fun Activity.getAppbarLayout(): AppBarLayout? = (this as ViewFinder).let {
    // The cast is to a nullable type, so a null from findView comes back as null. A view found
    // under this id that is not an AppBarLayout throws ClassCastException instead.
    it.findView(it, R.id.appbarLayout) as AppBarLayout?
}

/**
 * This is the same contract as the Activity overload. The Fragment itself must implement
 * ViewFinder, not just its host activity, or the cast throws.
 */
fun androidx.fragment.app.Fragment.getAppbarLayout(): AppBarLayout? = (this as ViewFinder).let {
    it.findView(it, R.id.appbarLayout) as AppBarLayout?
}

/**
 * This overload is for callers that already hold a ViewFinder. It skips the receiver cast, so only
 * the view-type cast can fail.
 */
fun ViewFinder.getAppbarLayout(): AppBarLayout? = findView(
    this, R.id.appbarLayout
) as AppBarLayout?

fun Activity.getClContent(): ConstraintLayout? = (this as ViewFinder).let {
    // Every getter below follows one pattern: an Activity overload, a Fragment overload and a
    // ViewFinder overload, all keyed on the same id. When a layout id or view type changes, all
    // three casts must change together, or one entry point throws while the others still work.
    it.findView(it, R.id.cl_content) as ConstraintLayout?
}

fun androidx.fragment.app.Fragment.getClContent(): ConstraintLayout? = (this as ViewFinder).let {
    it.findView(it, R.id.cl_content) as ConstraintLayout?
}

fun ViewFinder.getClContent(): ConstraintLayout? = findView(
    this, R.id.cl_content
) as ConstraintLayout?

fun Activity.getCollapseToolbar(): CollapsingToolbarLayout? = (this as ViewFinder).let {
    it.findView(it, R.id.collapse_toolbar) as CollapsingToolbarLayout?
}

fun androidx.fragment.app.Fragment.getCollapseToolbar(): CollapsingToolbarLayout? = (this as ViewFinder).let {
    it.findView(it, R.id.collapse_toolbar) as CollapsingToolbarLayout?
}

fun ViewFinder.getCollapseToolbar(): CollapsingToolbarLayout? = findView(
    this, R.id.collapse_toolbar
) as CollapsingToolbarLayout?

fun Activity.getDragView(): DragFloatActionButton? = (this as ViewFinder).let {
    // DragFloatActionButton comes from the base widget module. The layout must declare exactly
    // that class, or a subclass of it, under dragView for the cast to succeed.
    it.findView(it, R.id.dragView) as DragFloatActionButton?
}

fun androidx.fragment.app.Fragment.getDragView(): DragFloatActionButton? = (this as ViewFinder).let {
    it.findView(it, R.id.dragView) as DragFloatActionButton?
}

fun ViewFinder.getDragView(): DragFloatActionButton? = findView(
    this, R.id.dragView
) as DragFloatActionButton?

fun Activity.getEtSearch(): EditText? = (this as ViewFinder).let {
    it.findView(it, R.id.et_search) as EditText?
}

fun androidx.fragment.app.Fragment.getEtSearch(): EditText? = (this as ViewFinder).let {
    it.findView(it, R.id.et_search) as EditText?
}

fun ViewFinder.getEtSearch(): EditText? = findView(
    this, R.id.et_search
) as EditText?

fun Activity.getFilterLl(): LinearLayout? = (this as ViewFinder).let {
    it.findView(it, R.id.filter_ll) as LinearLayout?
}

fun androidx.fragment.app.Fragment.getFilterLl(): LinearLayout? = (this as ViewFinder).let {
    it.findView(it, R.id.filter_ll) as LinearLayout?
}

fun ViewFinder.getFilterLl(): LinearLayout? = findView(
    this, R.id.filter_ll
) as LinearLayout?

fun Activity.getHomeContainer(): CoordinatorLayout? = (this as ViewFinder).let {
    // The home_container id must stay a CoordinatorLayout. Changing the root type in XML breaks
    // this cast at runtime, not at compile time.
    it.findView(it, R.id.home_container) as CoordinatorLayout?
}

fun androidx.fragment.app.Fragment.getHomeContainer(): CoordinatorLayout? = (this as ViewFinder).let {
    it.findView(it, R.id.home_container) as CoordinatorLayout?
}

fun ViewFinder.getHomeContainer(): CoordinatorLayout? = findView(
    this, R.id.home_container
) as CoordinatorLayout?

fun Activity.getIvWhiteBack(): ImageView? = (this as ViewFinder).let {
    it.findView(it, R.id.iv_white_back) as ImageView?
}

fun androidx.fragment.app.Fragment.getIvWhiteBack(): ImageView? = (this as ViewFinder).let {
    it.findView(it, R.id.iv_white_back) as ImageView?
}

fun ViewFinder.getIvWhiteBack(): ImageView? = findView(
    this, R.id.iv_white_back
) as ImageView?

fun Activity.getLlSearch(): LinearLayout? = (this as ViewFinder).let {
    it.findView(it, R.id.ll_search) as LinearLayout?
}

fun androidx.fragment.app.Fragment.getLlSearch(): LinearLayout? = (this as ViewFinder).let {
    it.findView(it, R.id.ll_search) as LinearLayout?
}

fun ViewFinder.getLlSearch(): LinearLayout? = findView(
    this, R.id.ll_search
) as LinearLayout?

fun Activity.getRbAll(): RadioButton? = (this as ViewFinder).let {
    it.findView(it, R.id.rb_all) as RadioButton?
}

fun androidx.fragment.app.Fragment.getRbAll(): RadioButton? = (this as ViewFinder).let {
    it.findView(it, R.id.rb_all) as RadioButton?
}

fun ViewFinder.getRbAll(): RadioButton? = findView(
    this, R.id.rb_all
) as RadioButton?

fun Activity.getRbDate(): RadioGroup? = (this as ViewFinder).let {
    // The id carries the rb_ prefix like the radio buttons below, but the view is cast to
    // RadioGroup. A RadioButton placed under this id throws ClassCastException. Callers get the
    // group that holds rb_all, rb_today, rb_tomorrow and rb_other only if the layout nests them
    // that way.
    it.findView(it, R.id.rb_date) as RadioGroup?
}

/**
 * This returns RadioGroup, matching the Activity and ViewFinder overloads for rb_date.
 */
fun androidx.fragment.app.Fragment.getRbDate(): RadioGroup? = (this as ViewFinder).let {
    it.findView(it, R.id.rb_date) as RadioGroup?
}

fun ViewFinder.getRbDate(): RadioGroup? = findView(
    this, R.id.rb_date
) as RadioGroup?

fun Activity.getRbOther(): RadioButton? = (this as ViewFinder).let {
    it.findView(it, R.id.rb_other) as RadioButton?
}

fun androidx.fragment.app.Fragment.getRbOther(): RadioButton? = (this as ViewFinder).let {
    it.findView(it, R.id.rb_other) as RadioButton?
}

fun ViewFinder.getRbOther(): RadioButton? = findView(
    this, R.id.rb_other
) as RadioButton?

fun Activity.getRbToday(): RadioButton? = (this as ViewFinder).let {
    it.findView(it, R.id.rb_today) as RadioButton?
}

fun androidx.fragment.app.Fragment.getRbToday(): RadioButton? = (this as ViewFinder).let {
    it.findView(it, R.id.rb_today) as RadioButton?
}

fun ViewFinder.getRbToday(): RadioButton? = findView(
    this, R.id.rb_today
) as RadioButton?

fun Activity.getRbTomorrow(): RadioButton? = (this as ViewFinder).let {
    it.findView(it, R.id.rb_tomorrow) as RadioButton?
}

fun androidx.fragment.app.Fragment.getRbTomorrow(): RadioButton? = (this as ViewFinder).let {
    it.findView(it, R.id.rb_tomorrow) as RadioButton?
}

fun ViewFinder.getRbTomorrow(): RadioButton? = findView(
    this, R.id.rb_tomorrow
) as RadioButton?

fun Activity.getRefreshLayout(): SwipeRefreshLayout? = (this as ViewFinder).let {
    // This returns null if the layout has no refresh_layout. Callers setting refresh listeners
    // should handle that case.
    it.findView(it, R.id.refresh_layout) as SwipeRefreshLayout?
}

fun androidx.fragment.app.Fragment.getRefreshLayout(): SwipeRefreshLayout? = (this as ViewFinder).let {
    it.findView(it, R.id.refresh_layout) as SwipeRefreshLayout?
}

fun ViewFinder.getRefreshLayout(): SwipeRefreshLayout? = findView(
    this, R.id.refresh_layout
) as SwipeRefreshLayout?

fun Activity.getRvHouseList(): RecyclerView? = (this as ViewFinder).let {
    // The result is null when findView finds nothing for rvHouseList. Callers must null-check
    // before attaching an adapter.
    it.findView(it, R.id.rvHouseList) as RecyclerView?
}

fun androidx.fragment.app.Fragment.getRvHouseList(): RecyclerView? = (this as ViewFinder).let {
    it.findView(it, R.id.rvHouseList) as RecyclerView?
}

fun ViewFinder.getRvHouseList(): RecyclerView? = findView(
    this, R.id.rvHouseList
) as RecyclerView?

// 工具栏
fun Activity.getToolBar(): BltToolbar? = (this as ViewFinder).let {
    // BltToolbar is a custom toolbar type. Declaring a plain platform Toolbar under toolBar in the
    // layout makes this cast throw.
    it.findView(it, R.id.toolBar) as BltToolbar?
}

fun androidx.fragment.app.Fragment.getToolBar(): BltToolbar? = (this as ViewFinder).let {
    it.findView(it, R.id.toolBar) as BltToolbar?
}

fun ViewFinder.getToolBar(): BltToolbar? = findView(
    this, R.id.toolBar
) as BltToolbar?

fun Activity.getTvApplaud(): BltTextView? = (this as ViewFinder).let {
    it.findView(it, R.id.tv_applaud) as BltTextView?
}

fun androidx.fragment.app.Fragment.getTvApplaud(): BltTextView? = (this as ViewFinder).let {
    it.findView(it, R.id.tv_applaud) as BltTextView?
}

fun ViewFinder.getTvApplaud(): BltTextView? = findView(
    this, R.id.tv_applaud
) as BltTextView?

fun Activity.getTvContent(): TextView? = (this as ViewFinder).let {
    it.findView(it, R.id.tv_content) as TextView?
}

fun androidx.fragment.app.Fragment.getTvContent(): TextView? = (this as ViewFinder).let {
    it.findView(it, R.id.tv_content) as TextView?
}

fun ViewFinder.getTvContent(): TextView? = findView(
    this, R.id.tv_content
) as TextView?

fun Activity.getTvSearch(): MediumBoldTextView? = (this as ViewFinder).let {
    // tv_search and tv_title must be MediumBoldTextView in the layout. Casting to the plain
    // TextView type is not enough here.
    it.findView(it, R.id.tv_search) as MediumBoldTextView?
}

fun androidx.fragment.app.Fragment.getTvSearch(): MediumBoldTextView? = (this as ViewFinder).let {
    it.findView(it, R.id.tv_search) as MediumBoldTextView?
}

fun ViewFinder.getTvSearch(): MediumBoldTextView? = findView(
    this, R.id.tv_search
) as MediumBoldTextView?

fun Activity.getTvTitle(): MediumBoldTextView? = (this as ViewFinder).let {
    it.findView(it, R.id.tv_title) as MediumBoldTextView?
}

fun androidx.fragment.app.Fragment.getTvTitle(): MediumBoldTextView? = (this as ViewFinder).let {
    it.findView(it, R.id.tv_title) as MediumBoldTextView?
}

fun ViewFinder.getTvTitle(): MediumBoldTextView? = findView(
    this, R.id.tv_title
) as MediumBoldTextView?
