package app.ext.image

import android.app.Activity
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.elvalio.baseui.widget.RoundedImageView
import com.gardevik.homemodule.R

/**
 * Throws ClassCastException when the Activity is not a ViewFinder; the id comes from the home
 * module's R.
 */
val Activity.ivImage: RoundedImageView
    get() = (this as ViewFinder).run { findView(R.id.ivImage) }

val Fragment.ivImage: RoundedImageView
    get() = (this as ViewFinder).run { findView(R.id.ivImage) }

val ViewFinder.ivImage: RoundedImageView
    get() = findView(R.id.ivImage)
