package app.qa.views

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.view.host.ViewFinder
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.homemodule.R

// Activity and Fragment receivers are expected to implement ViewFinder, which caches the lookups.
val Activity.tvSubdistrictName: MediumBoldTextView? get() = (this as ViewFinder).run { findView<MediumBoldTextView?>(this, R.id.tvSubdistrictName) }
val Fragment.tvSubdistrictName: MediumBoldTextView? get() = (this as ViewFinder).run { findView<MediumBoldTextView?>(this, R.id.tvSubdistrictName) }

val Activity.tvTime: TextView? get() = (this as ViewFinder).run { findView<TextView?>(this, R.id.tvTime) }
val Fragment.tvTime: TextView? get() = (this as ViewFinder).run { findView<TextView?>(this, R.id.tvTime) }

val Activity.tvTitle: MediumBoldTextView? get() = (this as ViewFinder).run { findView<MediumBoldTextView?>(this, R.id.tvTitle) }
val Fragment.tvTitle: MediumBoldTextView? get() = (this as ViewFinder).run { findView<MediumBoldTextView?>(this, R.id.tvTitle) }

val Activity.clHead: ConstraintLayout? get() = (this as ViewFinder).run { findView<ConstraintLayout?>(this, R.id.clHead) }
val Fragment.clHead: ConstraintLayout? get() = (this as ViewFinder).run { findView<ConstraintLayout?>(this, R.id.clHead) }

val Activity.clToolbar: ConstraintLayout? get() = (this as ViewFinder).run { findView<ConstraintLayout?>(this, R.id.clToolbar) }
val Fragment.clToolbar: ConstraintLayout? get() = (this as ViewFinder).run { findView<ConstraintLayout?>(this, R.id.clToolbar) }

val Activity.ivBack: AppCompatImageView? get() = (this as ViewFinder).run { findView<AppCompatImageView?>(this, R.id.ivBack) }
val Fragment.ivBack: AppCompatImageView? get() = (this as ViewFinder).run { findView<AppCompatImageView?>(this, R.id.ivBack) }

val Activity.ivSubdistrict: ImageView? get() = (this as ViewFinder).run { findView<ImageView?>(this, R.id.ivSubdistrict) }
val Fragment.ivSubdistrict: ImageView? get() = (this as ViewFinder).run { findView<ImageView?>(this, R.id.ivSubdistrict) }

val Activity.rvReply: RecyclerView? get() = (this as ViewFinder).run { findView<RecyclerView?>(this, R.id.rvReply) }
val Fragment.rvReply: RecyclerView? get() = (this as ViewFinder).run { findView<RecyclerView?>(this, R.id.rvReply) }

val Activity.srlLayout: SwipeRefreshLayout? get() = (this as ViewFinder).run { findView<SwipeRefreshLayout?>(this, R.id.srlLayout) }
val Fragment.srlLayout: SwipeRefreshLayout? get() = (this as ViewFinder).run { findView<SwipeRefreshLayout?>(this, R.id.srlLayout) }

val Activity.tvAsk: TextView? get() = (this as ViewFinder).run { findView<TextView?>(this, R.id.tvAsk) }
val Fragment.tvAsk: TextView? get() = (this as ViewFinder).run { findView<TextView?>(this, R.id.tvAsk) }

val Activity.tvContent: TextView? get() = (this as ViewFinder).run { findView<TextView?>(this, R.id.tvContent) }
val Fragment.tvContent: TextView? get() = (this as ViewFinder).run { findView<TextView?>(this, R.id.tvContent) }

val Activity.tvReplyCount: MediumBoldTextView? get() = (this as ViewFinder).run { findView<MediumBoldTextView?>(this, R.id.tvReplyCount) }
val Fragment.tvReplyCount: MediumBoldTextView? get() = (this as ViewFinder).run { findView<MediumBoldTextView?>(this, R.id.tvReplyCount) }

val ViewFinder.tvReplyCount: MediumBoldTextView?
    get() = findView(this, R.id.tvReplyCount) as MediumBoldTextView?

val ViewFinder.tvSubdistrictName: MediumBoldTextView?
    get() = findView(this, R.id.tvSubdistrictName) as MediumBoldTextView?

val ViewFinder.tvTime: TextView?
    get() = findView(this, R.id.tvTime) as TextView?

val ViewFinder.tvTitle: MediumBoldTextView?
    get() = findView(this, R.id.tvTitle) as MediumBoldTextView?

val ViewFinder.clHead: ConstraintLayout?
    get() = findView(this, R.id.clHead) as ConstraintLayout?

val ViewFinder.clToolbar: ConstraintLayout?
    get() = findView(this, R.id.clToolbar) as ConstraintLayout?

val ViewFinder.ivBack: AppCompatImageView?
    get() = findView(this, R.id.ivBack) as AppCompatImageView?

val ViewFinder.ivSubdistrict: ImageView?
    get() = findView(this, R.id.ivSubdistrict) as ImageView?

val ViewFinder.rvReply: RecyclerView?
    get() = findView(this, R.id.rvReply) as RecyclerView?

val ViewFinder.srlLayout: SwipeRefreshLayout?
    get() = findView(this, R.id.srlLayout) as SwipeRefreshLayout?

val ViewFinder.tvAsk: TextView?
    get() = findView(this, R.id.tvAsk) as TextView?

val ViewFinder.tvContent: TextView?
    get() = findView(this, R.id.tvContent) as TextView?
