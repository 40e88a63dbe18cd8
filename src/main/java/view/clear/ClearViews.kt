package view.clear

import android.app.Activity
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import app.view.host.findView
import com.gardevik.base.widget.BltTextView
import com.gardevik.trace.R

// Activities and fragments using these properties are expected to implement ViewFinder.
val Activity.tvClear: BltTextView
    get() = (this as ViewFinder).let { it.findView<BltTextView>(it, R.id.tvClear) } as BltTextView


/**
 * This throws ClassCastException if the fragment is not a ViewFinder. The id comes from the trace
 * module's resources.
 */
val Fragment.tvClear: BltTextView
    get() = (this as ViewFinder).let { it.findView<BltTextView>(it, R.id.tvClear) } as BltTextView


/**
 * There is no backing field, so every read calls findView again.
 */
val ViewFinder.tvClear: BltTextView
    get() = findView(this, viewId = R.id.tvClear) as BltTextView
