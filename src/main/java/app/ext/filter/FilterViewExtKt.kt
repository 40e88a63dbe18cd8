package app.ext.filter

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.R
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.base.widget.NoScrollGridView

/**
 * Each view has three accessors sharing one id, and the Activity and Fragment ones only work when
 * the receiver is a ViewFinder.
 */
val Activity.divider: View
    get() = (this as ViewFinder).run { findView(R.id.divider) }

val Fragment.divider: View
    get() = (this as ViewFinder).run { findView(R.id.divider) }

val ViewFinder.divider: View
    get() = findView(R.id.divider)

/**
 * The id is resolved from the base module's R, so the layout must declare gv_filter_content there.
 */
val Activity.gv_filter_content: NoScrollGridView
    get() = (this as ViewFinder).run { findView(R.id.gv_filter_content) }

val Fragment.gv_filter_content: NoScrollGridView
    get() = (this as ViewFinder).run { findView(R.id.gv_filter_content) }

val ViewFinder.gv_filter_content: NoScrollGridView
    get() = findView(R.id.gv_filter_content)

val Activity.tv_filter_type: MediumBoldTextView
    get() = (this as ViewFinder).run { findView(R.id.tv_filter_type) }

val Fragment.tv_filter_type: MediumBoldTextView
    get() = (this as ViewFinder).run { findView(R.id.tv_filter_type) }

val ViewFinder.tv_filter_type: MediumBoldTextView
    get() = findView(R.id.tv_filter_type)
