package app.homemodule.banner

import android.app.Activity
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.homemodule.R

/**
 * The receiver must implement ViewFinder, otherwise the cast throws ClassCastException.
 */
val Activity.findIvBanner
    get() = (this as ViewFinder).findViewCached<ImageView>(this, R.id.ivBanner)

val Fragment.findIvBanner
    get() = (this as ViewFinder).findViewCached<ImageView>(this, R.id.ivBanner)

val ViewFinder.findIvBanner
    get() = findViewCached<ImageView>(this, R.id.ivBanner)
