package integral.ui

import android.app.Activity
import android.widget.ImageView
import android.widget.TextSwitcher
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.noober.background.view.BLTextView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.user.R

import app.view.host.ViewFinder

/**
 * Each view id gets three accessors. The Activity and Fragment forms cast the receiver to
 * ViewFinder, so reading them on a host that does not implement it throws ClassCastException.
 */
val Activity.tvRecord: TextSwitcher get() = (this as ViewFinder).findView(this, R.id.tvRecord)
val Fragment.tvRecord: TextSwitcher get() = (this as ViewFinder).findView(this, R.id.tvRecord)
val ViewFinder.tvRecord: TextSwitcher get() = findView(this, R.id.tvRecord)

/**
 * The declared type must match the view class used for this id in the layout.
 */
val Activity.tvTitle: MediumBoldTextView get() = (this as ViewFinder).findView(this, R.id.tvTitle)
val Fragment.tvTitle: MediumBoldTextView get() = (this as ViewFinder).findView(this, R.id.tvTitle)
val ViewFinder.tvTitle: MediumBoldTextView get() = findView(this, R.id.tvTitle)

val Activity.btnIntegralDetail: BLTextView get() = (this as ViewFinder).findView(this, R.id.btnIntegralDetail)
val Fragment.btnIntegralDetail: BLTextView get() = (this as ViewFinder).findView(this, R.id.btnIntegralDetail)
val ViewFinder.btnIntegralDetail: BLTextView get() = findView(this, R.id.btnIntegralDetail)

val Activity.btnWithdraw: BLTextView get() = (this as ViewFinder).findView(this, R.id.btnWithdraw)
val Fragment.btnWithdraw: BLTextView get() = (this as ViewFinder).findView(this, R.id.btnWithdraw)
val ViewFinder.btnWithdraw: BLTextView get() = findView(this, R.id.btnWithdraw)

val Activity.ivIconCoin: ImageView get() = (this as ViewFinder).findView(this, R.id.ivIconCoin)
val Fragment.ivIconCoin: ImageView get() = (this as ViewFinder).findView(this, R.id.ivIconCoin)
val ViewFinder.ivIconCoin: ImageView get() = findView(this, R.id.ivIconCoin)

val Activity.rootView: ConstraintLayout get() = (this as ViewFinder).findView(this, R.id.rootView)
val Fragment.rootView: ConstraintLayout get() = (this as ViewFinder).findView(this, R.id.rootView)
val ViewFinder.rootView: ConstraintLayout get() = findView(this, R.id.rootView)

/**
 * Nothing is cached here. Every read calls findView again, so keep the result in a local when it
 * is used repeatedly in one block.
 */
val Activity.rvTask: RecyclerView get() = (this as ViewFinder).findView(this, R.id.rvTask)
val Fragment.rvTask: RecyclerView get() = (this as ViewFinder).findView(this, R.id.rvTask)
val ViewFinder.rvTask: RecyclerView get() = findView(this, R.id.rvTask)

val Activity.srlLayout: SwipeRefreshLayout get() = (this as ViewFinder).findView(this, R.id.srlLayout)
val Fragment.srlLayout: SwipeRefreshLayout get() = (this as ViewFinder).findView(this, R.id.srlLayout)
val ViewFinder.srlLayout: SwipeRefreshLayout get() = findView(this, R.id.srlLayout)

/**
 * The underscore name follows the resource id R.id.tool_bar, unlike the camel-case ids around it.
 */
val Activity.tool_bar: BltToolbar get() = (this as ViewFinder).findView(this, R.id.tool_bar)
val Fragment.tool_bar: BltToolbar get() = (this as ViewFinder).findView(this, R.id.tool_bar)
val ViewFinder.tool_bar: BltToolbar get() = findView(this, R.id.tool_bar)

val Activity.tvIntegral: MediumBoldTextView get() = (this as ViewFinder).findView(this, R.id.tvIntegral)
val Fragment.tvIntegral: MediumBoldTextView get() = (this as ViewFinder).findView(this, R.id.tvIntegral)
val ViewFinder.tvIntegral: MediumBoldTextView get() = findView(this, R.id.tvIntegral)

val Activity.tvIntegralPrice: TextView get() = (this as ViewFinder).findView(this, R.id.tvIntegralPrice)
val Fragment.tvIntegralPrice: TextView get() = (this as ViewFinder).findView(this, R.id.tvIntegralPrice)
val ViewFinder.tvIntegralPrice: TextView get() = findView(this, R.id.tvIntegralPrice)
