package app.filter2

import android.app.Activity
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.elvalio.baseui.widget.CheckedTextView
import com.gardevik.base.R

// The receiving Activity or Fragment is expected to implement ViewFinder
val Activity.ctvFilterContent: CheckedTextView? get() = (this as ViewFinder).findView(this, R.id.ctv_filter_content) as CheckedTextView?

val Fragment.ctvFilterContent: CheckedTextView? get() = (this as ViewFinder).findView(this, R.id.ctv_filter_content) as CheckedTextView?

val ViewFinder.ctvFilterContent: CheckedTextView? get() = findView(this, R.id.ctv_filter_content) as CheckedTextView?
