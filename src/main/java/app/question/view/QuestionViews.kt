package app.question.view

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.view.host.ViewFinder

import com.noober.background.view.BLTextView
import com.gardevik.base.widget.BltTabLayout
import com.gardevik.homemodule.R

/**
 * Activity and Fragment variants cast the receiver to ViewFinder, so calling them on a host that
 * does not implement it throws ClassCastException.
 */
fun Activity.getTvQuestionTips() = (this as ViewFinder).run { findView<TextView>(R.id.tvQuestionTips) }
fun Fragment.getTvQuestionTips() = (this as ViewFinder).run { findView<TextView>(R.id.tvQuestionTips) }
/**
 * Every id here is resolved from the homemodule R class, so a layout from another module with an
 * equal id name is not matched.
 */
fun Activity.getFlHead() = (this as ViewFinder).run { findView<FrameLayout>(R.id.flHead) }
fun Fragment.getFlHead() = (this as ViewFinder).run { findView<FrameLayout>(R.id.flHead) }
fun Activity.getIvBack() = (this as ViewFinder).run { findView<ImageView>(R.id.ivBack) }
fun Fragment.getIvBack() = (this as ViewFinder).run { findView<ImageView>(R.id.ivBack) }
fun Activity.getIvQuestionDesc() = (this as ViewFinder).run { findView<ImageView>(R.id.ivQuestionDesc) }
fun Fragment.getIvQuestionDesc() = (this as ViewFinder).run { findView<ImageView>(R.id.ivQuestionDesc) }
/**
 * The generic type must match the view declared in the layout for this id, or the lookup yields
 * the wrong type.
 */
fun Activity.getRvQuestion() = (this as ViewFinder).run { findView<RecyclerView>(R.id.rvQuestion) }
fun Fragment.getRvQuestion() = (this as ViewFinder).run { findView<RecyclerView>(R.id.rvQuestion) }
fun Activity.getSrlLayout() = (this as ViewFinder).run { findView<SwipeRefreshLayout>(R.id.srlLayout) }
fun Fragment.getSrlLayout() = (this as ViewFinder).run { findView<SwipeRefreshLayout>(R.id.srlLayout) }
/**
 * BltTabLayout, not a platform tab class, is what the layout must declare under tabLayout.
 */
fun Activity.getTabLayout() = (this as ViewFinder).run { findView<BltTabLayout>(R.id.tabLayout) }
fun Fragment.getTabLayout() = (this as ViewFinder).run { findView<BltTabLayout>(R.id.tabLayout) }
/**
 * tvCommunityName and tvCount are BLTextView while tvHint is a plain TextView; keep each type in
 * step with the layout.
 */
fun Activity.getTvCommunityName() = (this as ViewFinder).run { findView<BLTextView>(R.id.tvCommunityName) }
fun Fragment.getTvCommunityName() = (this as ViewFinder).run { findView<BLTextView>(R.id.tvCommunityName) }
fun Activity.getTvCount() = (this as ViewFinder).run { findView<BLTextView>(R.id.tvCount) }
fun Fragment.getTvCount() = (this as ViewFinder).run { findView<BLTextView>(R.id.tvCount) }
fun Activity.getTvHint() = (this as ViewFinder).run { findView<TextView>(R.id.tvHint) }
fun Fragment.getTvHint() = (this as ViewFinder).run { findView<TextView>(R.id.tvHint) }
/**
 * ViewFinder variants mirror the pairs above without any cast; an added view needs all three forms
 * to stay consistent.
 */
fun ViewFinder.getTvHint() = findView<TextView>(R.id.tvHint)
fun ViewFinder.getTvQuestionTips() = findView<TextView>(R.id.tvQuestionTips)
fun ViewFinder.getFlHead() = findView<FrameLayout>(R.id.flHead)
fun ViewFinder.getIvBack() = findView<ImageView>(R.id.ivBack)
fun ViewFinder.getIvQuestionDesc() = findView<ImageView>(R.id.ivQuestionDesc)
fun ViewFinder.getRvQuestion() = findView<RecyclerView>(R.id.rvQuestion)
fun ViewFinder.getSrlLayout() = findView<SwipeRefreshLayout>(R.id.srlLayout)
fun ViewFinder.getTabLayout() = findView<BltTabLayout>(R.id.tabLayout)
fun ViewFinder.getTvCommunityName() = findView<BLTextView>(R.id.tvCommunityName)
fun ViewFinder.getTvCount() = findView<BLTextView>(R.id.tvCount)
