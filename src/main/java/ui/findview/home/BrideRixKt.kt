package ui.findview.home

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.host.ViewFinder
import com.facebook.drawee.view.SimpleDraweeView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.homemodule.R

// Activity and Fragment hosts are expected to implement ViewFinder, which caches view lookups.
val Activity.findIvAvatar: SimpleDraweeView? get() = with(this as ViewFinder) { findView(R.id.ivAvatar) as SimpleDraweeView? }

/**
 * A SimpleDraweeView is required under ivAvatar. A plain ImageView there passes the lookup but
 * throws ClassCastException on this cast.
 */
val Fragment.findIvAvatar: SimpleDraweeView? get() = with(this as ViewFinder) { findView(R.id.ivAvatar) as SimpleDraweeView? }

/**
 * This is the receiver form for code that already holds a ViewFinder, so no host cast can fail.
 */
val ViewFinder.findIvAvatar: SimpleDraweeView? get() = this.findView(R.id.ivAvatar) as SimpleDraweeView?

val Activity.findIvExpand: ImageView? get() = with(this as ViewFinder) { findView(R.id.ivExpand) as ImageView? }

val Fragment.findIvExpand: ImageView? get() = with(this as ViewFinder) { findView(R.id.ivExpand) as ImageView? }

val ViewFinder.findIvExpand: ImageView? get() = this.findView(R.id.ivExpand) as ImageView?

val Activity.findLlMore: LinearLayout? get() = with(this as ViewFinder) { findView(R.id.llMore) as LinearLayout? }

val Fragment.findLlMore: LinearLayout? get() = with(this as ViewFinder) { findView(R.id.llMore) as LinearLayout? }

val ViewFinder.findLlMore: LinearLayout? get() = this.findView(R.id.llMore) as LinearLayout?

val Activity.findRvImage: RecyclerView? get() = with(this as ViewFinder) { findView(R.id.rvImage) as RecyclerView? }

val Fragment.findRvImage: RecyclerView? get() = with(this as ViewFinder) { findView(R.id.rvImage) as RecyclerView? }

val ViewFinder.findRvImage: RecyclerView? get() = this.findView(R.id.rvImage) as RecyclerView?

val Activity.findTvContent: TextView? get() = with(this as ViewFinder) { findView(R.id.tvContent) as TextView? }

val Fragment.findTvContent: TextView? get() = with(this as ViewFinder) { findView(R.id.tvContent) as TextView? }

val ViewFinder.findTvContent: TextView? get() = this.findView(R.id.tvContent) as TextView?

val Activity.findTvExpand: TextView? get() = with(this as ViewFinder) { findView(R.id.tvExpand) as TextView? }

val Fragment.findTvExpand: TextView? get() = with(this as ViewFinder) { findView(R.id.tvExpand) as TextView? }

val ViewFinder.findTvExpand: TextView? get() = this.findView(R.id.tvExpand) as TextView?

val Activity.findTvName: MediumBoldTextView? get() = with(this as ViewFinder) { findView(R.id.tvName) as MediumBoldTextView? }

val Fragment.findTvName: MediumBoldTextView? get() = with(this as ViewFinder) { findView(R.id.tvName) as MediumBoldTextView? }

val ViewFinder.findTvName: MediumBoldTextView? get() = this.findView(R.id.tvName) as MediumBoldTextView?

val Activity.findTvTime: TextView? get() = with(this as ViewFinder) { findView(R.id.tvTime) as TextView? }

val Fragment.findTvTime: TextView? get() = with(this as ViewFinder) { findView(R.id.tvTime) as TextView? }

val ViewFinder.findTvTime: TextView? get() = this.findView(R.id.tvTime) as TextView?
