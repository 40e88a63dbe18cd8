package feedback

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.gardevik.homemodule.R
import app.view.host.ViewFinder

// Activity and Fragment receivers are expected to implement ViewFinder, which caches looked-up views.

val Activity.lineSplit: View
    get() = (this as ViewFinder).let { it.findView(it, R.id.lineSplit) }

/**
 * A Fragment that does not implement ViewFinder makes this cast throw ClassCastException on first
 * access. The Activity getter above has the same rule.
 */
val Fragment.lineSplit: View
    get() = (this as ViewFinder).let { it.findView(it, R.id.lineSplit) }

/**
 * Here there is no cast to a subtype, so this works for any view under R.id.lineSplit, whatever
 * its class.
 */
val ViewFinder.lineSplit: View
    get() = this.findView(this, R.id.lineSplit)


/**
 * The cast to LinearLayout throws if the layout maps llContent to another view class. Changing the
 * XML tag therefore means changing this type too.
 */
val Activity.llContent: LinearLayout
    get() = (this as ViewFinder).let { it.findView(it, R.id.llContent) as LinearLayout }

val Fragment.llContent: LinearLayout
    get() = (this as ViewFinder).let { it.findView(it, R.id.llContent) as LinearLayout }

/**
 * The ViewFinder getters skip the receiver cast; the Activity and Fragment getters in this file
 * all delegate to the same findView call.
 */
val ViewFinder.llContent: LinearLayout
    get() = this.findView(this, R.id.llContent) as LinearLayout


val Activity.tvFaq: TextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tvFaq) as TextView }

val Fragment.tvFaq: TextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tvFaq) as TextView }

val ViewFinder.tvFaq: TextView
    get() = this.findView(this, R.id.tvFaq) as TextView


val Activity.tvFeedback: TextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tvFeedback) as TextView }

val Fragment.tvFeedback: TextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tvFeedback) as TextView }

val ViewFinder.tvFeedback: TextView
    get() = this.findView(this, R.id.tvFeedback) as TextView


val Activity.tvServiceChat: TextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tvServiceChat) as TextView }

val Fragment.tvServiceChat: TextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tvServiceChat) as TextView }

val ViewFinder.tvServiceChat: TextView
    get() = this.findView(this, R.id.tvServiceChat) as TextView
