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

fun Activity.getBtTask() = (this as ViewFinder).let { it.findView<BLTextView?>(it, R.id.btTask) }

fun Fragment.getBtTask() = (this as ViewFinder).let { it.findView<BLTextView?>(it, R.id.btTask) }

fun ViewFinder.getBtTask() = findView(this, R.id.btTask) as BLTextView?

fun Activity.getBtTaskAdd() = (this as ViewFinder).let { it.findView<BLTextView?>(it, R.id.btTaskAdd) }

fun Fragment.getBtTaskAdd() = (this as ViewFinder).let { it.findView<BLTextView?>(it, R.id.btTaskAdd) }

fun ViewFinder.getBtTaskAdd() = findView(this, R.id.btTaskAdd) as BLTextView?

fun Activity.getBtTaskAddHouse() = (this as ViewFinder).let { it.findView<BLTextView?>(it, R.id.btTaskAddHouse) }

fun Fragment.getBtTaskAddHouse() = (this as ViewFinder).let { it.findView<BLTextView?>(it, R.id.btTaskAddHouse) }

fun ViewFinder.getBtTaskAddHouse() = findView(this, R.id.btTaskAddHouse) as BLTextView?

fun Activity.getCcFreeLayout() = (this as ViewFinder).let { it.findView<ConstraintLayout?>(it, R.id.ccFreeLayout) }

fun Fragment.getCcFreeLayout() = (this as ViewFinder).let { it.findView<ConstraintLayout?>(it, R.id.ccFreeLayout) }

fun ViewFinder.getCcFreeLayout() = findView(this, R.id.ccFreeLayout) as ConstraintLayout?

fun Activity.getIvBackgroud() = (this as ViewFinder).let { it.findView<ImageView?>(it, R.id.iv_backgroud) }

fun Fragment.getIvBackgroud() = (this as ViewFinder).let { it.findView<ImageView?>(it, R.id.iv_backgroud) }

fun ViewFinder.getIvBackgroud() = findView(this, R.id.iv_backgroud) as ImageView?

fun Activity.getIvJoinFree() = (this as ViewFinder).let { it.findView<ImageView?>(it, R.id.iv_join_elvalio_free) }

fun Fragment.getIvJoinFree() = (this as ViewFinder).let { it.findView<ImageView?>(it, R.id.iv_join_elvalio_free) }

fun ViewFinder.getIvJoinFree() = findView(this, R.id.iv_join_elvalio_free) as ImageView?

fun Activity.getIvJoinFreeThree() = (this as ViewFinder).let { it.findView<ImageView?>(it, R.id.iv_join_elvalio_free_three) }

fun Fragment.getIvJoinFreeThree() = (this as ViewFinder).let { it.findView<ImageView?>(it, R.id.iv_join_elvalio_free_three) }

fun ViewFinder.getIvJoinFreeThree() = findView(this, R.id.iv_join_elvalio_free_three) as ImageView?

fun Activity.getIvJoinFreeTwo() = (this as ViewFinder).let { it.findView<ImageView?>(it, R.id.iv_join_elvalio_free_two) }

fun Fragment.getIvJoinFreeTwo() = (this as ViewFinder).let { it.findView<ImageView?>(it, R.id.iv_join_elvalio_free_two) }

fun ViewFinder.getIvJoinFreeTwo() = findView(this, R.id.iv_join_elvalio_free_two) as ImageView?

fun Activity.getLlModule() = (this as ViewFinder).let { it.findView<BLLinearLayout?>(it, R.id.llModule) }

fun Fragment.getLlModule() = (this as ViewFinder).let { it.findView<BLLinearLayout?>(it, R.id.llModule) }

fun ViewFinder.getLlModule() = findView(this, R.id.llModule) as BLLinearLayout?

fun Activity.getToolBar() = (this as ViewFinder).let { it.findView<BltToolbar?>(it, R.id.toolBar) }

fun Fragment.getToolBar() = (this as ViewFinder).let { it.findView<BltToolbar?>(it, R.id.toolBar) }

fun ViewFinder.getToolBar() = findView(this, R.id.toolBar) as BltToolbar?

fun Activity.getTvDescOne() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvDescOne) }

fun Fragment.getTvDescOne() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvDescOne) }

fun ViewFinder.getTvDescOne() = findView(this, R.id.tvDescOne) as TextView?

fun Activity.getTvDescTwo() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvDescTwo) }

fun Fragment.getTvDescTwo() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvDescTwo) }

fun ViewFinder.getTvDescTwo() = findView(this, R.id.tvDescTwo) as TextView?

fun Activity.getTvTips() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvTips) }

fun Fragment.getTvTips() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvTips) }

fun ViewFinder.getTvTips() = findView(this, R.id.tvTips) as TextView?

fun Activity.getTvTipsThree() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvTips_three) }

fun Fragment.getTvTipsThree() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvTips_three) }

fun ViewFinder.getTvTipsThree() = findView(this, R.id.tvTips_three) as TextView?

fun Activity.getTvTipsTwo() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvTips_two) }

fun Fragment.getTvTipsTwo() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvTips_two) }

fun ViewFinder.getTvTipsTwo() = findView(this, R.id.tvTips_two) as TextView?

fun Activity.getTvTitle() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvTitle) }

fun Fragment.getTvTitle() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvTitle) }

fun ViewFinder.getTvTitle() = findView(this, R.id.tvTitle) as TextView?

fun Activity.getTvTitleThree() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvTitle_three) }

fun Fragment.getTvTitleThree() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvTitle_three) }

fun ViewFinder.getTvTitleThree() = findView(this, R.id.tvTitle_three) as TextView?

fun Activity.getTvTitleTwo() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvTitle_two) }

fun Fragment.getTvTitleTwo() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tvTitle_two) }

fun ViewFinder.getTvTitleTwo() = findView(this, R.id.tvTitle_two) as TextView?
