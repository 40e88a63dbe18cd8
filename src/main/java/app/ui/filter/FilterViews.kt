package app.ui.filter

import android.app.Activity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.host.ViewFinder
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.R

// Activity and Fragment hosts are expected to implement ViewFinder.
val Activity.clBottom: ConstraintLayout get() = with(this as ViewFinder) { findView<ConstraintLayout>(R.id.clBottom) } as ConstraintLayout
/**
 * A Fragment that does not implement ViewFinder fails here with ClassCastException on first
 * access, not at compile time.
 */
val Fragment.clBottom: ConstraintLayout get() = with(this as ViewFinder) { findView<ConstraintLayout>(R.id.clBottom) } as ConstraintLayout
/**
 * Every access calls findView again; nothing is cached, so repeated reads in hot paths repeat the
 * lookup.
 */
val ViewFinder.clBottom: ConstraintLayout get() = findView(R.id.clBottom) as ConstraintLayout

/**
 * divider is returned as a plain View, so no cast can fail on its type.
 */
val Activity.divider: View get() = with(this as ViewFinder) { findView(R.id.divider) }
val Fragment.divider: View get() = with(this as ViewFinder) { findView(R.id.divider) }
val ViewFinder.divider: View get() = findView(R.id.divider)

/**
 * The as RecyclerView cast throws ClassCastException if the layout declares rvFilterSection as
 * another view type.
 */
val Activity.rvFilterSection: RecyclerView get() = with(this as ViewFinder) { findView<RecyclerView>(R.id.rvFilterSection) } as RecyclerView
val Fragment.rvFilterSection: RecyclerView get() = with(this as ViewFinder) { findView<RecyclerView>(R.id.rvFilterSection) } as RecyclerView
val ViewFinder.rvFilterSection: RecyclerView get() = findView(R.id.rvFilterSection) as RecyclerView

/**
 * tvClear and tvConfirm must be BltTextView in the layout, or these casts throw.
 */
val Activity.tvClear: BltTextView get() = with(this as ViewFinder) { findView<BltTextView>(R.id.tvClear) } as BltTextView
val Fragment.tvClear: BltTextView get() = with(this as ViewFinder) { findView<BltTextView>(R.id.tvClear) } as BltTextView
val ViewFinder.tvClear: BltTextView get() = findView(R.id.tvClear) as BltTextView

val Activity.tvConfirm: BltTextView get() = with(this as ViewFinder) { findView<BltTextView>(R.id.tvConfirm) } as BltTextView
val Fragment.tvConfirm: BltTextView get() = with(this as ViewFinder) { findView<BltTextView>(R.id.tvConfirm) } as BltTextView
val ViewFinder.tvConfirm: BltTextView get() = findView(R.id.tvConfirm) as BltTextView
