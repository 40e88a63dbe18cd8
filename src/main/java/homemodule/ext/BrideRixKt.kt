package homemodule.ext

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.homemodule.R
import com.gardevik.homemodule.widget.VipRewardAnimView

/**
 * These lookups use ids from the homemodule R class. A host must implement ViewFinder or the cast
 * throws ClassCastException before any lookup happens.
 */
fun Activity.findClContent() = (this as ViewFinder).findView<ConstraintLayout>(R.id.clContent)

fun Fragment.findClContent() = (this as ViewFinder).findView<ConstraintLayout>(R.id.clContent)

fun ViewFinder.findClContent() = findView<ConstraintLayout>(R.id.clContent)

fun Activity.findIvDel() = (this as ViewFinder).findView<ImageView>(R.id.ivDel)

fun Fragment.findIvDel() = (this as ViewFinder).findView<ImageView>(R.id.ivDel)

fun ViewFinder.findIvDel() = findView<ImageView>(R.id.ivDel)

fun Activity.findIvPrice() = (this as ViewFinder).findView<ImageView>(R.id.ivPrice)

fun Fragment.findIvPrice() = (this as ViewFinder).findView<ImageView>(R.id.ivPrice)

fun ViewFinder.findIvPrice() = findView<ImageView>(R.id.ivPrice)

/**
 * The generic argument fixes the return type, so the layout must declare rewardAnimView as
 * VipRewardAnimView.
 */
fun Activity.findRewardAnimView() = (this as ViewFinder).findView<VipRewardAnimView>(R.id.rewardAnimView)

fun Fragment.findRewardAnimView() = (this as ViewFinder).findView<VipRewardAnimView>(R.id.rewardAnimView)

fun ViewFinder.findRewardAnimView() = findView<VipRewardAnimView>(R.id.rewardAnimView)

/**
 * tvDesc and tvTitle are typed as MediumBoldTextView while tvGo and tvInvalidTime are plain
 * TextView. Changing the widget class in the layout means changing the type argument here to
 * match.
 */
fun Activity.findTvDesc() = (this as ViewFinder).findView<MediumBoldTextView>(R.id.tvDesc)

fun Fragment.findTvDesc() = (this as ViewFinder).findView<MediumBoldTextView>(R.id.tvDesc)

fun ViewFinder.findTvDesc() = findView<MediumBoldTextView>(R.id.tvDesc)

fun Activity.findTvGo() = (this as ViewFinder).findView<TextView>(R.id.tvGo)

fun Fragment.findTvGo() = (this as ViewFinder).findView<TextView>(R.id.tvGo)

fun ViewFinder.findTvGo() = findView<TextView>(R.id.tvGo)

fun Activity.findTvInvalidTime() = (this as ViewFinder).findView<TextView>(R.id.tvInvalidTime)

fun Fragment.findTvInvalidTime() = (this as ViewFinder).findView<TextView>(R.id.tvInvalidTime)

fun ViewFinder.findTvInvalidTime() = findView<TextView>(R.id.tvInvalidTime)

fun Activity.findTvTitle() = (this as ViewFinder).findView<MediumBoldTextView>(R.id.tvTitle)

fun Fragment.findTvTitle() = (this as ViewFinder).findView<MediumBoldTextView>(R.id.tvTitle)

fun ViewFinder.findTvTitle() = findView<MediumBoldTextView>(R.id.tvTitle)
