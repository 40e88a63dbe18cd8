package app.topic.view

import android.app.Activity

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.noober.background.view.BLEditText
import com.gardevik.base.widget.BltTextView
import com.gardevik.topic.R

import app.view.host.ViewFinder

// Activity and Fragment receivers are expected to implement ViewFinder.

val Activity.clEdit: ConstraintLayout
    get() = with(this as ViewFinder) { findView(R.id.clEdit) }

/**
 * The cast throws ClassCastException when the Fragment does not implement ViewFinder, so the host
 * must implement it.
 */
val Fragment.clEdit: ConstraintLayout
    get() = with(this as ViewFinder) { findView(R.id.clEdit) }

val Activity.clToolbar: ConstraintLayout
    get() = with(this as ViewFinder) { findView(R.id.clToolbar) }

val Fragment.clToolbar: ConstraintLayout
    get() = with(this as ViewFinder) { findView(R.id.clToolbar) }

/**
 * The ids in this module are camelCase and match the property names exactly; renaming an id in the
 * layout breaks this lookup.
 */
val Activity.etComment: BLEditText
    get() = with(this as ViewFinder) { findView(R.id.etComment) }

val Fragment.etComment: BLEditText
    get() = with(this as ViewFinder) { findView(R.id.etComment) }

val Activity.ivBack: AppCompatImageView
    get() = with(this as ViewFinder) { findView(R.id.ivBack) }

val Fragment.ivBack: AppCompatImageView
    get() = with(this as ViewFinder) { findView(R.id.ivBack) }

val Activity.rvComment: RecyclerView
    get() = with(this as ViewFinder) { findView(R.id.rvComment) }

val Fragment.rvComment: RecyclerView
    get() = with(this as ViewFinder) { findView(R.id.rvComment) }

/**
 * The declared type must be the widget class used in the layout, such as SwipeRefreshLayout here,
 * or the typed lookup fails at runtime.
 */
val Activity.srlLayout: SwipeRefreshLayout
    get() = with(this as ViewFinder) { findView(R.id.srlLayout) }

val Fragment.srlLayout: SwipeRefreshLayout
    get() = with(this as ViewFinder) { findView(R.id.srlLayout) }

val Activity.tvPublish: BltTextView
    get() = with(this as ViewFinder) { findView(R.id.tvPublish) }

val Fragment.tvPublish: BltTextView
    get() = with(this as ViewFinder) { findView(R.id.tvPublish) }

/**
 * These ViewFinder getters need no cast and serve hosts that implement ViewFinder directly; keep
 * each id in step with its Activity and Fragment counterpart.
 */
val ViewFinder.clEdit: ConstraintLayout
    get() = findView(R.id.clEdit)

val ViewFinder.clToolbar: ConstraintLayout
    get() = findView(R.id.clToolbar)

val ViewFinder.etComment: BLEditText
    get() = findView(R.id.etComment)

val ViewFinder.ivBack: AppCompatImageView
    get() = findView(R.id.ivBack)

val ViewFinder.rvComment: RecyclerView
    get() = findView(R.id.rvComment)

val ViewFinder.srlLayout: SwipeRefreshLayout
    get() = findView(R.id.srlLayout)

val ViewFinder.tvPublish: BltTextView
    get() = findView(R.id.tvPublish)
