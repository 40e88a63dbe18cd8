package app.ui.toolbar

import android.app.Activity

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import app.view.host.ViewFinder

import com.gardevik.tourists.R

// Activity and Fragment hosts are cast to ViewFinder, so they must implement it.

val Activity.clToolbar: ConstraintLayout
    get() = with(this as ViewFinder) { findView(R.id.clToolbar) }
/**
 * These ids come from the tourists module's R, unlike the base module ids used in other files. The
 * layout must be in that module's resources.
 */
val Fragment.clToolbar: ConstraintLayout
    get() = with(this as ViewFinder) { findView(R.id.clToolbar) }
val ViewFinder.clToolbar: ConstraintLayout
    get() = findView(R.id.clToolbar)

val Activity.ivBack: AppCompatImageView
    get() = with(this as ViewFinder) { findView(R.id.ivBack) }
val Fragment.ivBack: AppCompatImageView
    get() = with(this as ViewFinder) { findView(R.id.ivBack) }
val ViewFinder.ivBack: AppCompatImageView
    get() = findView(R.id.ivBack)

/**
 * The name rv is kept as the resource id. The declared RecyclerView type must match the layout
 * view, since findView receives the return type.
 */
val Activity.rv: RecyclerView
    get() = with(this as ViewFinder) { findView(R.id.rv) }
val Fragment.rv: RecyclerView
    get() = with(this as ViewFinder) { findView(R.id.rv) }
/**
 * The ViewFinder variant needs no cast, so it is the form to prefer when the host type is already
 * known.
 */
val ViewFinder.rv: RecyclerView
    get() = findView(R.id.rv)
