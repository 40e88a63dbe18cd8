package app.message.views

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.message.R

/**
 * The ids come from com.gardevik.message.R. The three getters for each view differ only in how the
 * receiver becomes a ViewFinder.
 */
val Activity.clCustomerService: ConstraintLayout
    get() = (this as ViewFinder).findView(this, R.id.clCustomerService) as ConstraintLayout
/**
 * The fragment itself must implement ViewFinder; otherwise this cast throws ClassCastException.
 */
val Fragment.clCustomerService: ConstraintLayout
    get() = (this as ViewFinder).findView(this, R.id.clCustomerService) as ConstraintLayout
val ViewFinder.clCustomerService: ConstraintLayout
    get() = findView(this, R.id.clCustomerService) as ConstraintLayout

val Activity.ivHeadImage: ImageView
    get() = (this as ViewFinder).findView(this, R.id.ivHeadImage) as ImageView
val Fragment.ivHeadImage: ImageView
    get() = (this as ViewFinder).findView(this, R.id.ivHeadImage) as ImageView
val ViewFinder.ivHeadImage: ImageView
    get() = findView(this, R.id.ivHeadImage) as ImageView

/**
 * The cast is non-null, so a missing view throws rather than yielding null.
 */
val Activity.tvMessage: TextView
    get() = (this as ViewFinder).findView(this, R.id.tvMessage) as TextView
val Fragment.tvMessage: TextView
    get() = (this as ViewFinder).findView(this, R.id.tvMessage) as TextView
val ViewFinder.tvMessage: TextView
    get() = findView(this, R.id.tvMessage) as TextView

val Activity.tvName: TextView
    get() = (this as ViewFinder).findView(this, R.id.tvName) as TextView
val Fragment.tvName: TextView
    get() = (this as ViewFinder).findView(this, R.id.tvName) as TextView
val ViewFinder.tvName: TextView
    get() = findView(this, R.id.tvName) as TextView

/**
 * The view must be a TextView or a subclass of it, or the cast fails.
 */
val Activity.tvTime: TextView
    get() = (this as ViewFinder).findView(this, R.id.tvTime) as TextView
val Fragment.tvTime: TextView
    get() = (this as ViewFinder).findView(this, R.id.tvTime) as TextView
val ViewFinder.tvTime: TextView
    get() = findView(this, R.id.tvTime) as TextView
