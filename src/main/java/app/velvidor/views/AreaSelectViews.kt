package app.velvidor.views

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.host.ViewFinder
import com.gardevik.tourists.R

// Activity and Fragment receivers are expected to implement ViewFinder.

fun Activity.findConfirmText(): TextView? = (this as ViewFinder).let { it.findView(it, R.id.tv_confirm) as TextView? }
/**
 * Throws ClassCastException unless this Fragment implements ViewFinder; only a missing view yields
 * null.
 */
fun Fragment.findConfirmText(): TextView? = (this as ViewFinder).let { it.findView(it, R.id.tv_confirm) as TextView? }
/**
 * The as TextView? cast passes null through but fails when tv_confirm resolves to another view
 * type.
 */
fun ViewFinder.findConfirmText(): TextView? = findView(this, R.id.tv_confirm) as TextView?

fun Activity.findDividerView(): View? = (this as ViewFinder).let { it.findView(it, R.id.view_diviler) }
/**
 * The id spelling view_diviler must match the layout resource exactly; correcting it here alone
 * breaks compilation against R.
 */
fun Fragment.findDividerView(): View? = (this as ViewFinder).let { it.findView(it, R.id.view_diviler) }
/**
 * Returns plain View, so no type cast can fail here, unlike the typed lookups.
 */
fun ViewFinder.findDividerView(): View? = findView(this, R.id.view_diviler)

/**
 * fl_content and ll_content are distinct ids; the frame and linear layout lookups must not be
 * swapped or the casts fail.
 */
fun Activity.findContentFrame(): FrameLayout? = (this as ViewFinder).let { it.findView(it, R.id.fl_content) as FrameLayout? }
fun Fragment.findContentFrame(): FrameLayout? = (this as ViewFinder).let { it.findView(it, R.id.fl_content) as FrameLayout? }
fun ViewFinder.findContentFrame(): FrameLayout? = findView(this, R.id.fl_content) as FrameLayout?

fun Activity.findContentLayout(): LinearLayout? = (this as ViewFinder).let { it.findView(it, R.id.ll_content) as LinearLayout? }
fun Fragment.findContentLayout(): LinearLayout? = (this as ViewFinder).let { it.findView(it, R.id.ll_content) as LinearLayout? }
fun ViewFinder.findContentLayout(): LinearLayout? = findView(this, R.id.ll_content) as LinearLayout?

fun Activity.findLoadingBar(): ProgressBar? = (this as ViewFinder).let { it.findView(it, R.id.loadingBar) as ProgressBar? }
fun Fragment.findLoadingBar(): ProgressBar? = (this as ViewFinder).let { it.findView(it, R.id.loadingBar) as ProgressBar? }
/**
 * A ProgressBar cast works on any subclass the layout uses for loadingBar.
 */
fun ViewFinder.findLoadingBar(): ProgressBar? = findView(this, R.id.loadingBar) as ProgressBar?

fun Activity.findAreaRadio(): RadioButton? = (this as ViewFinder).let { it.findView(it, R.id.rb_area) as RadioButton? }
/**
 * rb_area and rb_sub are looked up separately from rg_area_select; finding the group does not
 * return its buttons.
 */
fun Fragment.findAreaRadio(): RadioButton? = (this as ViewFinder).let { it.findView(it, R.id.rb_area) as RadioButton? }
fun ViewFinder.findAreaRadio(): RadioButton? = findView(this, R.id.rb_area) as RadioButton?

fun Activity.findSubRadio(): RadioButton? = (this as ViewFinder).let { it.findView(it, R.id.rb_sub) as RadioButton? }
fun Fragment.findSubRadio(): RadioButton? = (this as ViewFinder).let { it.findView(it, R.id.rb_sub) as RadioButton? }
fun ViewFinder.findSubRadio(): RadioButton? = findView(this, R.id.rb_sub) as RadioButton?

fun Activity.findAreaSelectGroup(): RadioGroup? = (this as ViewFinder).let { it.findView(it, R.id.rg_area_select) as RadioGroup? }
fun Fragment.findAreaSelectGroup(): RadioGroup? = (this as ViewFinder).let { it.findView(it, R.id.rg_area_select) as RadioGroup? }
fun ViewFinder.findAreaSelectGroup(): RadioGroup? = findView(this, R.id.rg_area_select) as RadioGroup?

fun Activity.findMiddleList(): RecyclerView? = (this as ViewFinder).let { it.findView(it, R.id.rv_middle) as RecyclerView? }
fun Fragment.findMiddleList(): RecyclerView? = (this as ViewFinder).let { it.findView(it, R.id.rv_middle) as RecyclerView? }
/**
 * rv_middle and rv_right are separate lists; each needs its own lookup and cast.
 */
fun ViewFinder.findMiddleList(): RecyclerView? = findView(this, R.id.rv_middle) as RecyclerView?

fun Activity.findRightList(): RecyclerView? = (this as ViewFinder).let { it.findView(it, R.id.rv_right) as RecyclerView? }
fun Fragment.findRightList(): RecyclerView? = (this as ViewFinder).let { it.findView(it, R.id.rv_right) as RecyclerView? }
fun ViewFinder.findRightList(): RecyclerView? = findView(this, R.id.rv_right) as RecyclerView?

fun Activity.findClearText(): TextView? = (this as ViewFinder).let { it.findView(it, R.id.tv_clear) as TextView? }
fun Fragment.findClearText(): TextView? = (this as ViewFinder).let { it.findView(it, R.id.tv_clear) as TextView? }
/**
 * Null return means tv_clear is absent from the current host's hierarchy.
 */
fun ViewFinder.findClearText(): TextView? = findView(this, R.id.tv_clear) as TextView?
