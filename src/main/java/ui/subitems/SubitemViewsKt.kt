package ui.subitems

import android.app.Activity
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.base.widget.NoScrollRecyclerView
import com.gardevik.tourists.R

/**
 * The cast assumes the Activity implements ViewFinder; any other Activity fails here with a
 * ClassCastException.
 */
val Activity.clContainer: ConstraintLayout
  get() = (this as ViewFinder).let { it.findView(it, R.id.clContainer) }

/**
 * The Fragment must implement ViewFinder as well, or the cast throws.
 */
val Fragment.clContainer: ConstraintLayout
  get() = (this as ViewFinder).let { it.findView(it, R.id.clContainer) }

/**
 * Each read goes through findView, so the lookup owner decides whether the view is cached or
 * fetched again.
 */
val ViewFinder.clContainer: ConstraintLayout
  get() = findView(this, R.id.clContainer)

/**
 * The declared type is only asserted, not checked; a view of another class under this id fails at
 * the call site.
 */
val Activity.rvSubitems: NoScrollRecyclerView
  get() = (this as ViewFinder).let { it.findView(it, R.id.rvSubitems) }

val Fragment.rvSubitems: NoScrollRecyclerView
  get() = (this as ViewFinder).let { it.findView(it, R.id.rvSubitems) }

val ViewFinder.rvSubitems: NoScrollRecyclerView
  get() = findView(this, R.id.rvSubitems)

val Activity.spaceBottom: Space
  get() = (this as ViewFinder).let { it.findView(it, R.id.spaceBottom) }

val Fragment.spaceBottom: Space
  get() = (this as ViewFinder).let { it.findView(it, R.id.spaceBottom) }

val ViewFinder.spaceBottom: Space
  get() = findView(this, R.id.spaceBottom)

/**
 * Both title and number are typed as MediumBoldTextView, so the layout must use that class for
 * these ids.
 */
val Activity.tvItemTitle: MediumBoldTextView
  get() = (this as ViewFinder).let { it.findView(it, R.id.tvItemTitle) }

val Fragment.tvItemTitle: MediumBoldTextView
  get() = (this as ViewFinder).let { it.findView(it, R.id.tvItemTitle) }

val ViewFinder.tvItemTitle: MediumBoldTextView
  get() = findView(this, R.id.tvItemTitle)

val Activity.tvNumber: MediumBoldTextView
  get() = (this as ViewFinder).let { it.findView(it, R.id.tvNumber) }

val Fragment.tvNumber: MediumBoldTextView
  get() = (this as ViewFinder).let { it.findView(it, R.id.tvNumber) }

val ViewFinder.tvNumber: MediumBoldTextView
  get() = findView(this, R.id.tvNumber)

/**
 * Unlike the other text fields here, this one is a plain TextView.
 */
val Activity.tvStatus: TextView
  get() = (this as ViewFinder).let { it.findView(it, R.id.tvStatus) }

val Fragment.tvStatus: TextView
  get() = (this as ViewFinder).let { it.findView(it, R.id.tvStatus) }

val ViewFinder.tvStatus: TextView
  get() = findView(this, R.id.tvStatus)
