package app.ext.text

import android.app.Activity
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.widget.BltTextView
import com.gardevik.tourists.R

val Activity.tv_msg: BltTextView
    get() = (this as ViewFinder).run { findView(R.id.tv_msg) }

/**
 * Same cast as the Activity version; the Fragment itself must implement ViewFinder, not just its
 * host.
 */
val Fragment.tv_msg: BltTextView
    get() = (this as ViewFinder).run { findView(R.id.tv_msg) }

val ViewFinder.tv_msg: BltTextView
    get() = findView(R.id.tv_msg)
