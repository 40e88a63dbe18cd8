package task.ui.views

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.homemodule.R.id as ViewIds

fun Activity.getBtTask() = (this as ViewFinder).let { it.findView<BLTextView?>(it, ViewIds.btTask) } as BLTextView?

fun Fragment.getBtTask() = (this as ViewFinder).let { it.findView<BLTextView?>(it, ViewIds.btTask) } as BLTextView?

fun ViewFinder.getBtTask() = findView(this, ViewIds.btTask) as BLTextView?

fun Activity.getBtTaskAdd() = (this as ViewFinder).let { it.findView<BLTextView?>(it, ViewIds.btTaskAdd) } as BLTextView?

fun Fragment.getBtTaskAdd() = (this as ViewFinder).let { it.findView<BLTextView?>(it, ViewIds.btTaskAdd) } as BLTextView?

fun ViewFinder.getBtTaskAdd() = findView(this, ViewIds.btTaskAdd) as BLTextView?

fun Activity.getBtTaskAddHouse() = (this as ViewFinder).let { it.findView<BLTextView?>(it, ViewIds.btTaskAddHouse) } as BLTextView?

fun Fragment.getBtTaskAddHouse() = (this as ViewFinder).let { it.findView<BLTextView?>(it, ViewIds.btTaskAddHouse) } as BLTextView?

fun ViewFinder.getBtTaskAddHouse() = findView(this, ViewIds.btTaskAddHouse) as BLTextView?

fun Activity.getCcFreeLayout() = (this as ViewFinder).let { it.findView<ConstraintLayout?>(it, ViewIds.ccFreeLayout) } as ConstraintLayout?

fun Fragment.getCcFreeLayout() = (this as ViewFinder).let { it.findView<ConstraintLayout?>(it, ViewIds.ccFreeLayout) } as ConstraintLayout?

fun ViewFinder.getCcFreeLayout() = findView(this, ViewIds.ccFreeLayout) as ConstraintLayout?

fun Activity.getIvBackgroud() = (this as ViewFinder).let { it.findView<ImageView?>(it, ViewIds.iv_backgroud) } as ImageView?

fun Fragment.getIvBackgroud() = (this as ViewFinder).let { it.findView<ImageView?>(it, ViewIds.iv_backgroud) } as ImageView?

fun ViewFinder.getIvBackgroud() = findView(this, ViewIds.iv_backgroud) as ImageView?

fun Activity.getIvJoinFree() = (this as ViewFinder).let { it.findView<ImageView?>(it, ViewIds.iv_join_elvalio_free) } as ImageView?

fun Fragment.getIvJoinFree() = (this as ViewFinder).let { it.findView<ImageView?>(it, ViewIds.iv_join_elvalio_free) } as ImageView?

fun ViewFinder.getIvJoinFree() = findView(this, ViewIds.iv_join_elvalio_free) as ImageView?

fun Activity.getIvJoinFreeThree() = (this as ViewFinder).let { it.findView<ImageView?>(it, ViewIds.iv_join_elvalio_free_three) } as ImageView?

fun Fragment.getIvJoinFreeThree() = (this as ViewFinder).let { it.findView<ImageView?>(it, ViewIds.iv_join_elvalio_free_three) } as ImageView?

fun ViewFinder.getIvJoinFreeThree() = findView(this, ViewIds.iv_join_elvalio_free_three) as ImageView?

fun Activity.getIvJoinFreeTwo() = (this as ViewFinder).let { it.findView<ImageView?>(it, ViewIds.iv_join_elvalio_free_two) } as ImageView?

fun Fragment.getIvJoinFreeTwo() = (this as ViewFinder).let { it.findView<ImageView?>(it, ViewIds.iv_join_elvalio_free_two) } as ImageView?

fun ViewFinder.getIvJoinFreeTwo() = findView(this, ViewIds.iv_join_elvalio_free_two) as ImageView?

fun Activity.getLlModule() = (this as ViewFinder).let { it.findView<BLLinearLayout?>(it, ViewIds.llModule) } as BLLinearLayout?

fun Fragment.getLlModule() = (this as ViewFinder).let { it.findView<BLLinearLayout?>(it, ViewIds.llModule) } as BLLinearLayout?

fun ViewFinder.getLlModule() = findView(this, ViewIds.llModule) as BLLinearLayout?

fun Activity.getToolBar() = (this as ViewFinder).let { it.findView<BltToolbar?>(it, ViewIds.toolBar) } as BltToolbar?

fun Fragment.getToolBar() = (this as ViewFinder).let { it.findView<BltToolbar?>(it, ViewIds.toolBar) } as BltToolbar?

fun ViewFinder.getToolBar() = findView(this, ViewIds.toolBar) as BltToolbar?

fun Activity.getTvDescOne() = (this as ViewFinder).let { it.findView<TextView?>(it, ViewIds.tvDescOne) } as TextView?

fun Fragment.getTvDescOne() = (this as ViewFinder).let { it.findView<TextView?>(it, ViewIds.tvDescOne) } as TextView?

fun ViewFinder.getTvDescOne() = findView(this, ViewIds.tvDescOne) as TextView?

fun Activity.getTvDescTwo() = (this as ViewFinder).let { it.findView<TextView?>(it, ViewIds.tvDescTwo) } as TextView?

fun Fragment.getTvDescTwo() = (this as ViewFinder).let { it.findView<TextView?>(it, ViewIds.tvDescTwo) } as TextView?

fun ViewFinder.getTvDescTwo() = findView(this, ViewIds.tvDescTwo) as TextView?

fun Activity.getTvTips() = (this as ViewFinder).let { it.findView<TextView?>(it, ViewIds.tvTips) } as TextView?

fun Fragment.getTvTips() = (this as ViewFinder).let { it.findView<TextView?>(it, ViewIds.tvTips) } as TextView?

fun ViewFinder.getTvTips() = findView(this, ViewIds.tvTips) as TextView?

fun Activity.getTvTipsThree() = (this as ViewFinder).let { it.findView<TextView?>(it, ViewIds.tvTips_three) } as TextView?

fun Fragment.getTvTipsThree() = (this as ViewFinder).let { it.findView<TextView?>(it, ViewIds.tvTips_three) } as TextView?

fun ViewFinder.getTvTipsThree() = findView(this, ViewIds.tvTips_three) as TextView?

fun Activity.getTvTipsTwo() = (this as ViewFinder).let { it.findView<TextView?>(it, ViewIds.tvTips_two) } as TextView?

fun Fragment.getTvTipsTwo() = (this as ViewFinder).let { it.findView<TextView?>(it, ViewIds.tvTips_two) } as TextView?

fun ViewFinder.getTvTipsTwo() = findView(this, ViewIds.tvTips_two) as TextView?

fun Activity.getTvTitle() = (this as ViewFinder).let { it.findView<TextView?>(it, ViewIds.tvTitle) } as TextView?

fun Fragment.getTvTitle() = (this as ViewFinder).let { it.findView<TextView?>(it, ViewIds.tvTitle) } as TextView?

fun ViewFinder.getTvTitle() = findView(this, ViewIds.tvTitle) as TextView?

fun Activity.getTvTitleThree() = (this as ViewFinder).let { it.findView<TextView?>(it, ViewIds.tvTitle_three) } as TextView?

fun Fragment.getTvTitleThree() = (this as ViewFinder).let { it.findView<TextView?>(it, ViewIds.tvTitle_three) } as TextView?

fun ViewFinder.getTvTitleThree() = findView(this, ViewIds.tvTitle_three) as TextView?

fun Activity.getTvTitleTwo() = (this as ViewFinder).let { it.findView<TextView?>(it, ViewIds.tvTitle_two) } as TextView?

fun Fragment.getTvTitleTwo() = (this as ViewFinder).let { it.findView<TextView?>(it, ViewIds.tvTitle_two) } as TextView?

fun ViewFinder.getTvTitleTwo() = findView(this, ViewIds.tvTitle_two) as TextView?
