package app.binding.expandable

import android.app.Activity
import android.widget.Space
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.ExpandableTextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.homemodule.R

/**
 * A Fragment host must implement ViewFinder as well; the cast is not checked until the getter
 * runs.
 */
val Activity.spaceTop: Space
    inline get() = (this as ViewFinder).findView(this, R.id.spaceTop)
val Fragment.spaceTop: Space
    inline get() = (this as ViewFinder).findView(this, R.id.spaceTop)
inline val ViewFinder.spaceTop: Space
    get() = this.findView(this, R.id.spaceTop)


/**
 * Typed as BltTextView; if the layout declares a different class for this id, the getter's cast
 * throws ClassCastException.
 */
val Activity.tvExpandControllerView: BltTextView
    inline get() = (this as ViewFinder).findView(this, R.id.tvExpandControllerView)
val Fragment.tvExpandControllerView: BltTextView
    inline get() = (this as ViewFinder).findView(this, R.id.tvExpandControllerView)
inline val ViewFinder.tvExpandControllerView: BltTextView
    get() = this.findView(this, R.id.tvExpandControllerView)


/**
 * Returns ExpandableTextView so callers reach its own members without casting again.
 */
val Activity.tvText: ExpandableTextView
    inline get() = (this as ViewFinder).findView(this, R.id.tvText)
val Fragment.tvText: ExpandableTextView
    inline get() = (this as ViewFinder).findView(this, R.id.tvText)
inline val ViewFinder.tvText: ExpandableTextView
    get() = this.findView(this, R.id.tvText)


val Activity.tvTime: TextView
    inline get() = (this as ViewFinder).findView(this, R.id.tvTime)
val Fragment.tvTime: TextView
    inline get() = (this as ViewFinder).findView(this, R.id.tvTime)
inline val ViewFinder.tvTime: TextView
    get() = this.findView(this, R.id.tvTime)


/**
 * Same id tvTitle for all three hosts; a layout lacking this id gives whatever findView returns on
 * a miss.
 */
val Activity.tvTitle: MediumBoldTextView
    inline get() = (this as ViewFinder).findView(this, R.id.tvTitle)
val Fragment.tvTitle: MediumBoldTextView
    inline get() = (this as ViewFinder).findView(this, R.id.tvTitle)
inline val ViewFinder.tvTitle: MediumBoldTextView
    get() = this.findView(this, R.id.tvTitle)
