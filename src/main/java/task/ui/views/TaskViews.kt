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
import com.gardevik.homemodule.R

fun Activity.getBtTask() = (this as ViewFinder).let { it.findView<BLTextView?>(it, R.id.btTask) } as BLTextView?

fun Fragment.getBtTask() = (this as ViewFinder).let { it.findView<BLTextView?>(it, R.id.btTask) } as BLTextView?

fun ViewFinder.getBtTask() = findView(this, R.id.btTask) as BLTextView?

fun Activity.getBtTaskAdd() = (this as ViewFinder).let { it.findView<BLTextView?>(it, R.id.btTaskAdd) } as BLTextView?

fun Fragment.getBtTaskAdd() = (this as ViewFinder).let { it.findView<BLTextView?>(it, R.id.btTaskAdd) } as BLTextView?

fun ViewFinder.getBtTaskAdd() = findView(this, R.id.btTaskAdd) as BLTextView?

fun Activity.getBtTaskAddHouse() = (this as ViewFinder).let { it.findView<BLTextView?>(it, R.id.btTaskAddHouse) } as BLTextView?

fun Fragment.getBtTaskAddHouse() = (this as ViewFinder).let { it.findView<BLTextView?>(it, R.id.btTaskAddHouse) } as BLTextView?

fun ViewFinder.getBtTaskAddHouse() = findView(this, R.id.btTaskAddHouse) as BLTextView?

fun Activity.getCcFreeLayout() = (this as ViewFinder).let { it.findView<ConstraintLayout?>(it, R.id.ccFreeLayout) } as ConstraintLayout?

fun Fragment.getCcFreeLayout() = (this as ViewFinder).let { it.findView<ConstraintLayout?>(it, R.id.ccFreeLayout) } as ConstraintLayout?

fun ViewFinder.getCcFreeLayout() = findView(this, R.id.ccFreeLayout) as ConstraintLayout?

fun Activity.getIvBackgroud() = (this as ViewFinder).let { it.findView<ImageView?>(it, R.id.iv_backgroud) } as ImageView?

fun Fragment.getIvBackgroud() = (this as ViewFinder).let { it.findView<ImageView?>(it, R.id.iv_backgroud) } as ImageView?

fun ViewFinder.getIvBackgroud() = findView(this, R.id.iv_backgroud) as ImageView?

fun Activity.getIvJoinFree() = (this as ViewFinder).let { it.findView<ImageView?>(it, R.id.iv_join_elvalio_free) } as ImageView?

fun Fragment.getIvJoinFree() = (this as ViewFinder).let { it.findView<ImageView?>(it, R.id.iv_join_elvalio_free) } as ImageView?

fun ViewFinder.getIvJoinFree() = findView(this, R.id.iv_join_elvalio_free) as ImageView?

fun Activity.getIvJoinFreeThree() = (this as ViewFinder).let { it.findView<ImageView?>(it, R.id.iv_join_elvalio_free_three) } as ImageView?

fun Fragment.getIvJoinFreeThree() = (this as ViewFinder).let { it.findView<ImageView?>(it, R.id.iv_join_elvalio_free_three) } as ImageView?

fun ViewFinder.getIvJoinFreeThree() = findView(this, R.id.iv_join_elvalio_free_three) as ImageView?

fun Activity.getIvJoinFreeTwo() = (this as ViewFinder).let { it.findView<ImageView?>(it, R.id.iv_join_elvalio_free_two) } as ImageView?

fun Fragment.getIvJoinFreeTwo() = (this as ViewFinder).let { it.findView<ImageView?>(it, R.id.iv_join_elvalio_free_two) } as ImageView?

fun ViewFinder.getIvJoinFreeTwo() = findView(this, R.id.iv_join_elvalio_free_two) as ImageView?

fun Activity.getLlModule() = (this as ViewFinder).let { it.findView<BLLinearLayout?>(it, R.id.llModule) } as BLLinearLayout?

fun Fragment.getLlModule() = (this as ViewFinder).let { it.findView<BLLinearLayout?>(it, R.id.llModule) } as BLLinearLayout?

fun ViewFinder.getLlModule() = findView(this, R.id.llModule) as BLLinearLayout?

fun Activity.getToolBar() = (this as ViewFinder).let { it.findView<BltToolbar?>(it, R.id.toolBar) } as BltToolbar?

fun Fragment.getToolBar() = (this as ViewFinder).let { it.findView<BltToolbar?>(it, R.id.toolBar) } as BltToolbar?

fun ViewFinder.getToolBar() = findView(this, R.id.toolBar) as BltToolbar?

fun Activity.getTvDescOne() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvDescOne) } as TextView?

fun Fragment.getTvDescOne() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvDescOne) } as TextView?

fun ViewFinder.getTvDescOne() = findView(this, R.id.tvDescOne) as TextView?

fun Activity.getTvDescTwo() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvDescTwo) } as TextView?

fun Fragment.getTvDescTwo() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvDescTwo) } as TextView?

fun ViewFinder.getTvDescTwo() = findView(this, R.id.tvDescTwo) as TextView?

fun Activity.getTvTips() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvTips) } as TextView?

fun Fragment.getTvTips() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvTips) } as TextView?

fun ViewFinder.getTvTips() = findView(this, R.id.tvTips) as TextView?

fun Activity.getTvTipsThree() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvTips_three) } as TextView?

fun Fragment.getTvTipsThree() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvTips_three) } as TextView?

fun ViewFinder.getTvTipsThree() = findView(this, R.id.tvTips_three) as TextView?

fun Activity.getTvTipsTwo() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvTips_two) } as TextView?

fun Fragment.getTvTipsTwo() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvTips_two) } as TextView?

fun ViewFinder.getTvTipsTwo() = findView(this, R.id.tvTips_two) as TextView?

fun Activity.getTvTitle() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvTitle) } as TextView?

fun Fragment.getTvTitle() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvTitle) } as TextView?

fun ViewFinder.getTvTitle() = findView(this, R.id.tvTitle) as TextView?

fun Activity.getTvTitleThree() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvTitle_three) } as TextView?

fun Fragment.getTvTitleThree() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvTitle_three) } as TextView?

fun ViewFinder.getTvTitleThree() = findView(this, R.id.tvTitle_three) as TextView?

fun Activity.getTvTitleTwo() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvTitle_two) } as TextView?

fun Fragment.getTvTitleTwo() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvTitle_two) } as TextView?

fun ViewFinder.getTvTitleTwo() = findView(this, R.id.tvTitle_two) as TextView?
