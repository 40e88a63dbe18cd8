package view.tips

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import app.view.host.findView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.user.R

// Activities and fragments using these properties are expected to implement ViewFinder.
val Activity.tvTipsBody: TextView
    get() = (this as ViewFinder).let { it.findView<TextView>(it, R.id.tvTipsBody) } as TextView

/**
 * This cast throws ClassCastException when the fragment does not implement ViewFinder. The host
 * passes itself as the first argument to findView.
 */
val Fragment.tvTipsBody: TextView
    get() = (this as ViewFinder).let { it.findView<TextView>(it, R.id.tvTipsBody) } as TextView

/**
 * The result is cast to MediumBoldTextView, so a view of another class under this id fails at the
 * cast.
 */
val Activity.tvTipsHead: MediumBoldTextView
    get() = (this as ViewFinder).let { it.findView<MediumBoldTextView>(it, R.id.tvTipsHead) } as MediumBoldTextView

val Fragment.tvTipsHead: MediumBoldTextView
    get() = (this as ViewFinder).let { it.findView<MediumBoldTextView>(it, R.id.tvTipsHead) } as MediumBoldTextView

/**
 * ViewFinder hosts skip the host cast and call findView directly.
 */
val ViewFinder.tvTipsBody: TextView
    get() = findView(this, viewId = R.id.tvTipsBody) as TextView

val ViewFinder.tvTipsHead: MediumBoldTextView
    get() = findView(this, viewId = R.id.tvTipsHead) as MediumBoldTextView
