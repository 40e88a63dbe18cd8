package app.clue

import android.app.Activity
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.noober.background.view.BLView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

import app.view.host.ViewFinder

/**
 * Activity and Fragment receivers are cast to ViewFinder, so calling this on a host that does not
 * implement ViewFinder throws ClassCastException rather than returning null.
 */
val Activity.cl_history_clues: ConstraintLayout
    get() = (this as ViewFinder).findView(this, R.id.cl_history_clues)

/**
 * Same cast rule as the Activity form; the Fragment itself, not its activity, must implement
 * ViewFinder.
 */
val Fragment.cl_history_clues: ConstraintLayout
    get() = (this as ViewFinder).findView(this, R.id.cl_history_clues)

/**
 * Hosts already typed as ViewFinder skip the cast, so this form cannot fail on the receiver type.
 */
val ViewFinder.cl_history_clues: ConstraintLayout
    get() = findView(this, R.id.cl_history_clues)

/**
 * Each id is exposed three times, for Activity, Fragment and ViewFinder, and all three must name
 * the same id and view type or lookups diverge by host.
 */
val Activity.cl_push_clues: ConstraintLayout
    get() = (this as ViewFinder).findView(this, R.id.cl_push_clues)

val Fragment.cl_push_clues: ConstraintLayout
    get() = (this as ViewFinder).findView(this, R.id.cl_push_clues)

val ViewFinder.cl_push_clues: ConstraintLayout
    get() = findView(this, R.id.cl_push_clues)

/**
 * The declared type is what findView returns, so the layout must hold a FrameLayout under this id.
 */
val Activity.fl_container: FrameLayout
    get() = (this as ViewFinder).findView(this, R.id.fl_container)

val Fragment.fl_container: FrameLayout
    get() = (this as ViewFinder).findView(this, R.id.fl_container)

val ViewFinder.fl_container: FrameLayout
    get() = findView(this, R.id.fl_container)

val Activity.fl_guide_content: FrameLayout
    get() = (this as ViewFinder).findView(this, R.id.fl_guide_content)

val Fragment.fl_guide_content: FrameLayout
    get() = (this as ViewFinder).findView(this, R.id.fl_guide_content)

val ViewFinder.fl_guide_content: FrameLayout
    get() = findView(this, R.id.fl_guide_content)

val Activity.ll_container: LinearLayout
    get() = (this as ViewFinder).findView(this, R.id.ll_container)

val Fragment.ll_container: LinearLayout
    get() = (this as ViewFinder).findView(this, R.id.ll_container)

val ViewFinder.ll_container: LinearLayout
    get() = findView(this, R.id.ll_container)

/**
 * Typed as MediumBoldTextView, not TextView, so the layout view must be that subclass.
 */
val Activity.tv_history_clues: MediumBoldTextView
    get() = (this as ViewFinder).findView(this, R.id.tv_history_clues)

val Fragment.tv_history_clues: MediumBoldTextView
    get() = (this as ViewFinder).findView(this, R.id.tv_history_clues)

val ViewFinder.tv_history_clues: MediumBoldTextView
    get() = findView(this, R.id.tv_history_clues)

val Activity.tv_push_clues: MediumBoldTextView
    get() = (this as ViewFinder).findView(this, R.id.tv_push_clues)

val Fragment.tv_push_clues: MediumBoldTextView
    get() = (this as ViewFinder).findView(this, R.id.tv_push_clues)

val ViewFinder.tv_push_clues: MediumBoldTextView
    get() = findView(this, R.id.tv_push_clues)

/**
 * BLView is the declared type; a plain View under this id would not match it.
 */
val Activity.view_history_clues: BLView
    get() = (this as ViewFinder).findView(this, R.id.view_history_clues)

val Fragment.view_history_clues: BLView
    get() = (this as ViewFinder).findView(this, R.id.view_history_clues)

val ViewFinder.view_history_clues: BLView
    get() = findView(this, R.id.view_history_clues)

val Activity.view_push_clues: BLView
    get() = (this as ViewFinder).findView(this, R.id.view_push_clues)

val Fragment.view_push_clues: BLView
    get() = (this as ViewFinder).findView(this, R.id.view_push_clues)

val ViewFinder.view_push_clues: BLView
    get() = findView(this, R.id.view_push_clues)
