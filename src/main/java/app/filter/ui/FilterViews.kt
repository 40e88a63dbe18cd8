package app.filter.ui

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.host.ViewFinder
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.R

// Activity and Fragment receivers are expected to implement ViewFinder; views are looked up through it.
fun Activity.getRgSelect() = (this as ViewFinder).run { findView(this, R.id.rg_select) as RadioGroup? }

/**
 * Casting the Fragment itself to ViewFinder throws ClassCastException when it does not implement
 * the interface; the `as RadioGroup?` cast only tolerates a null result from findView.
 */
fun Fragment.getRgSelect(): RadioGroup? = (this as ViewFinder).run { findView(this, R.id.rg_select) as RadioGroup? }
/**
 * This overload skips the receiver cast, so any ViewFinder can be passed directly without being an
 * Activity or Fragment.
 */
fun ViewFinder.getRgSelect() = findView(this, R.id.rg_select) as RadioGroup?

fun Activity.getRvSel() = (this as ViewFinder).run { findView(this, R.id.rv_sel) as RecyclerView? }
/**
 * A missing rv_sel view yields null; a view of a different class throws instead.
 */
fun Fragment.getRvSel() = (this as ViewFinder).run { findView(this, R.id.rv_sel) as RecyclerView? }
fun ViewFinder.getRvSel() = findView(this, R.id.rv_sel) as RecyclerView?

fun Activity.getTvSelNum() = (this as ViewFinder).run { findView(this, R.id.tv_sel_num) as TextView? }
fun Fragment.getTvSelNum() = (this as ViewFinder).run { findView(this, R.id.tv_sel_num) as TextView? }
fun ViewFinder.getTvSelNum() = findView(this, R.id.tv_sel_num) as TextView?

fun Activity.getViewSelectCover() = (this as ViewFinder).run { findView(this, R.id.view_select_cover) as View? }
fun Fragment.getViewSelectCover() = (this as ViewFinder).run { findView(this, R.id.view_select_cover) as View? }
/**
 * Unlike its siblings this overload has no cast, so its type is whatever findView declares rather
 * than View?.
 */
fun ViewFinder.getViewSelectCover() = findView<View>(this, R.id.view_select_cover)

/**
 * A view of another class under filter_clean fails the cast with ClassCastException instead of
 * returning null.
 */
fun Activity.getFilterClean() = (this as ViewFinder).run { findView(this, R.id.filter_clean) as BltTextView? }
fun Fragment.getFilterClean() = (this as ViewFinder).run { findView(this, R.id.filter_clean) as BltTextView? }
/**
 * Callers must null-check the result, since a layout without filter_clean gives null here.
 */
fun ViewFinder.getFilterClean() = findView(this, R.id.filter_clean) as BltTextView?

fun Activity.getFilterSure() = (this as ViewFinder).run { findView(this, R.id.filter_sure) as Button? }
fun Fragment.getFilterSure() = (this as ViewFinder).run { findView(this, R.id.filter_sure) as Button? }
fun ViewFinder.getFilterSure() = findView(this, R.id.filter_sure) as Button?

fun Activity.getLlFilterContent() = (this as ViewFinder).run { findView(this, R.id.llFilterContent) as LinearLayout? }
/**
 * Both llFilterContent and ll_container are cast to LinearLayout, so changing either layout root
 * type breaks these getters at runtime.
 */
fun Fragment.getLlFilterContent() = (this as ViewFinder).run { findView(this, R.id.llFilterContent) as LinearLayout? }
fun ViewFinder.getLlFilterContent() = findView(this, R.id.llFilterContent) as LinearLayout?

fun Activity.getLlContainer() = (this as ViewFinder).run { findView(this, R.id.ll_container) as LinearLayout? }
fun Fragment.getLlContainer() = (this as ViewFinder).run { findView(this, R.id.ll_container) as LinearLayout? }
fun ViewFinder.getLlContainer() = findView(this, R.id.ll_container) as LinearLayout?

fun Activity.getLlSel() = (this as ViewFinder).run { findView(this, R.id.ll_sel) as LinearLayout? }
fun Fragment.getLlSel() = (this as ViewFinder).run { findView(this, R.id.ll_sel) as LinearLayout? }
fun ViewFinder.getLlSel() = findView(this, R.id.ll_sel) as LinearLayout?

fun Activity.getRbArea() = (this as ViewFinder).run { findView(this, R.id.rb_area) as RadioButton? }
/**
 * The three radio button getters return each button alone; checked state across them is read
 * through the RadioGroup from getRgSelect.
 */
fun Fragment.getRbArea() = (this as ViewFinder).run { findView(this, R.id.rb_area) as RadioButton? }
fun ViewFinder.getRbArea() = findView(this, R.id.rb_area) as RadioButton?

fun Activity.getRbCompany() = (this as ViewFinder).run { findView(this, R.id.rb_company) as RadioButton? }
fun Fragment.getRbCompany() = (this as ViewFinder).run { findView(this, R.id.rb_company) as RadioButton? }
fun ViewFinder.getRbCompany() = findView(this, R.id.rb_company) as RadioButton?

fun Activity.getRbMetro() = (this as ViewFinder).run { findView(this, R.id.rb_metro) as RadioButton? }
fun Fragment.getRbMetro() = (this as ViewFinder).run { findView(this, R.id.rb_metro) as RadioButton? }
fun ViewFinder.getRbMetro() = findView(this, R.id.rb_metro) as RadioButton?
