package tourists.ui.views

import android.app.Activity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.base.widget.DragFloatActionButton
import com.gardevik.tourists.R

/**
 * Each view gets three accessors: Activity, Fragment and ViewFinder receivers. The Activity and
 * Fragment forms cast the receiver to ViewFinder, so they throw ClassCastException on any host
 * that does not implement it. The result is cast with as T?, so a missing view gives null, but a
 * view of another type under the same id throws instead.
 */
fun Activity.getBtnAddWechat() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.btn_add_wechat) }

fun Fragment.getBtnAddWechat() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.btn_add_wechat) }

fun ViewFinder.getBtnAddWechat() = findView(this, R.id.btn_add_wechat) as TextView?

fun Activity.getBtnLookList() = (this as ViewFinder).let { it.findView<BLTextView?>(it, R.id.btn_look_list) }

fun Fragment.getBtnLookList() = (this as ViewFinder).let { it.findView<BLTextView?>(it, R.id.btn_look_list) }

fun ViewFinder.getBtnLookList() = findView(this, R.id.btn_look_list) as BLTextView?

fun Activity.getBtnRecommendHouses() = (this as ViewFinder).let { it.findView<DragFloatActionButton?>(it, R.id.btn_recommend_houses) }

fun Fragment.getBtnRecommendHouses() = (this as ViewFinder).let { it.findView<DragFloatActionButton?>(it, R.id.btn_recommend_houses) }

fun ViewFinder.getBtnRecommendHouses() = findView(this, R.id.btn_recommend_houses) as DragFloatActionButton?

fun Activity.getContainerView() = (this as ViewFinder).let { it.findView<FrameLayout?>(it, R.id.container_view) }

fun Fragment.getContainerView() = (this as ViewFinder).let { it.findView<FrameLayout?>(it, R.id.container_view) }

fun ViewFinder.getContainerView() = findView(this, R.id.container_view) as FrameLayout?

fun Activity.getFlToolbar() = (this as ViewFinder).let { it.findView<FrameLayout?>(it, R.id.fl_toolbar) }

fun Fragment.getFlToolbar() = (this as ViewFinder).let { it.findView<FrameLayout?>(it, R.id.fl_toolbar) }

fun ViewFinder.getFlToolbar() = findView(this, R.id.fl_toolbar) as FrameLayout?

fun Activity.getLlTips() = (this as ViewFinder).let { it.findView<LinearLayout?>(it, R.id.ll_tips) }

fun Fragment.getLlTips() = (this as ViewFinder).let { it.findView<LinearLayout?>(it, R.id.ll_tips) }

fun ViewFinder.getLlTips() = findView(this, R.id.ll_tips) as LinearLayout?

fun Activity.getToolBar() = (this as ViewFinder).let { it.findView<BltToolbar?>(it, R.id.tool_bar) }

fun Fragment.getToolBar() = (this as ViewFinder).let { it.findView<BltToolbar?>(it, R.id.tool_bar) }

fun ViewFinder.getToolBar() = findView(this, R.id.tool_bar) as BltToolbar?
