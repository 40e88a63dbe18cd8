package ui.findview.detail

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.widget.BltTextView
import com.gardevik.tourists.R

// Activity and Fragment hosts are expected to implement ViewFinder, which caches view lookups.
val Activity.findDivider: View? get() = with(this as ViewFinder) { findView(R.id.divider) }

/**
 * The Fragment overload casts the host itself, so it throws ClassCastException if that Fragment
 * lacks ViewFinder, even when its hosting Activity has it.
 */
val Fragment.findDivider: View? get() = with(this as ViewFinder) { findView(R.id.divider) }

/**
 * This overload needs no host cast and is the only one that cannot throw. A missing id simply
 * yields null.
 */
val ViewFinder.findDivider: View? get() = this.findView(R.id.divider)

/**
 * The layout must declare iv_call as a BltTextView. The nullable cast passes null through, but any
 * other view type throws ClassCastException.
 */
val Activity.findIvCall: BltTextView? get() = with(this as ViewFinder) { findView(R.id.iv_call) as BltTextView? }

val Fragment.findIvCall: BltTextView? get() = with(this as ViewFinder) { findView(R.id.iv_call) as BltTextView? }

val ViewFinder.findIvCall: BltTextView? get() = this.findView(R.id.iv_call) as BltTextView?

val Activity.findIvHeader: ImageView? get() = with(this as ViewFinder) { findView(R.id.iv_header) as ImageView? }

val Fragment.findIvHeader: ImageView? get() = with(this as ViewFinder) { findView(R.id.iv_header) as ImageView? }

val ViewFinder.findIvHeader: ImageView? get() = this.findView(R.id.iv_header) as ImageView?

val Activity.findTriangleView: ImageView? get() = with(this as ViewFinder) { findView(R.id.triangleView) as ImageView? }

val Fragment.findTriangleView: ImageView? get() = with(this as ViewFinder) { findView(R.id.triangleView) as ImageView? }

val ViewFinder.findTriangleView: ImageView? get() = this.findView(R.id.triangleView) as ImageView?

val Activity.findTvArea: BltTextView? get() = with(this as ViewFinder) { findView(R.id.tv_area) as BltTextView? }

val Fragment.findTvArea: BltTextView? get() = with(this as ViewFinder) { findView(R.id.tv_area) as BltTextView? }

val ViewFinder.findTvArea: BltTextView? get() = this.findView(R.id.tv_area) as BltTextView?

val Activity.findTvDateLatestClue: TextView? get() = with(this as ViewFinder) { findView(R.id.tv_date_latest_clue) as TextView? }

val Fragment.findTvDateLatestClue: TextView? get() = with(this as ViewFinder) { findView(R.id.tv_date_latest_clue) as TextView? }

val ViewFinder.findTvDateLatestClue: TextView? get() = this.findView(R.id.tv_date_latest_clue) as TextView?

val Activity.findTvPhoneNum: BltTextView? get() = with(this as ViewFinder) { findView(R.id.tv_phone_num) as BltTextView? }

val Fragment.findTvPhoneNum: BltTextView? get() = with(this as ViewFinder) { findView(R.id.tv_phone_num) as BltTextView? }

val ViewFinder.findTvPhoneNum: BltTextView? get() = this.findView(R.id.tv_phone_num) as BltTextView?

val Activity.findTvRemarks: TextView? get() = with(this as ViewFinder) { findView(R.id.tv_remarks) as TextView? }

val Fragment.findTvRemarks: TextView? get() = with(this as ViewFinder) { findView(R.id.tv_remarks) as TextView? }

val ViewFinder.findTvRemarks: TextView? get() = this.findView(R.id.tv_remarks) as TextView?
