package hire.views.video

import android.app.Activity
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.hire.R

/**
 * The receiver must implement ViewFinder, or the cast throws ClassCastException; the view under
 * R.id.cbVideo must be a CheckBox, or the second cast throws.
 */
val Activity.cbVideo: CheckBox
    get() = (this as ViewFinder).findView(this, R.id.cbVideo) as CheckBox
/**
 * Same rules as the Activity form: a Fragment that is not a ViewFinder fails at the first cast.
 */
val Fragment.cbVideo: CheckBox
    get() = (this as ViewFinder).findView(this, R.id.cbVideo) as CheckBox
val Activity.ivThumb: ImageView
    get() = (this as ViewFinder).findView(this, R.id.ivThumb) as ImageView
val Fragment.ivThumb: ImageView
    get() = (this as ViewFinder).findView(this, R.id.ivThumb) as ImageView
val Activity.tvLength: TextView
    get() = (this as ViewFinder).findView(this, R.id.tvLength) as TextView
val Fragment.tvLength: TextView
    get() = (this as ViewFinder).findView(this, R.id.tvLength) as TextView
/**
 * Skips the receiver cast, so only the view type can fail here.
 */
val ViewFinder.cbVideo: CheckBox
    get() = findView(this, R.id.cbVideo) as CheckBox

val ViewFinder.ivThumb: ImageView
    get() = findView(this, R.id.ivThumb) as ImageView

val ViewFinder.tvLength: TextView
    get() = findView(this, R.id.tvLength) as TextView
