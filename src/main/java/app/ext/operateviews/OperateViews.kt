package app.ext.operateviews

import android.app.Activity

import androidx.fragment.app.Fragment

import app.view.host.ViewFinder

import com.gardevik.base.widget.BltTextView
import com.gardevik.tourists.R

/**
 * Ids here come from the tourists module's R; the unchecked ViewFinder cast throws for hosts that
 * do not implement it.
 */
val Activity.tv_operate
    get() = with(this as ViewFinder) { findView<BltTextView>(R.id.tv_operate) }

val Fragment.tv_operate
    get() = with(this as ViewFinder) { findView<BltTextView>(R.id.tv_operate) }

val ViewFinder.tv_operate
    get() = findView<BltTextView>(R.id.tv_operate)
