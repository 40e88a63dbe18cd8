package app.hire.views

import android.app.Activity
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.noober.background.view.BLTextView
import com.gardevik.hire.R

/**
 * Activity相关
 */

val Activity.bltTvToNext: BLTextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.bltTvToNext) as BLTextView }

/**
 * Throws when the host is not a ViewFinder or the view is absent.
 */
val Activity.ivAdvertisement: ImageView
    get() = (this as ViewFinder).let { it.findView(it, R.id.ivAdvertisement) as ImageView }


/**
 * Fragment相关的扩展
 */

val Fragment.bltTvToNext: BLTextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.bltTvToNext) as BLTextView }

/**
 * The Fragment must implement ViewFinder, or this cast throws.
 */
val Fragment.ivAdvertisement: ImageView
    get() = (this as ViewFinder).let { it.findView(it, R.id.ivAdvertisement) as ImageView }


/**
 * ViewFinder 相关视图
 */

val ViewFinder.bltTvToNext: BLTextView
    get() = this.findView(this, R.id.bltTvToNext) as BLTextView

/**
 * Looks up the id again on every access.
 */
val ViewFinder.ivAdvertisement: ImageView
    get() = this.findView(this, R.id.ivAdvertisement) as ImageView
