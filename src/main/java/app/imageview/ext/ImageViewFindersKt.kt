package app.imageview.ext

import android.app.Activity

import androidx.fragment.app.Fragment

import com.elvalio.baseui.widget.RoundedImageView
import com.gardevik.homemodule.R

import app.view.host.ViewFinder

/**
 * The id comes from the homemodule R class, so this resolves only in layouts built into that
 * module's resources.
 */
public val Activity.ivImage: RoundedImageView
    get() = (this as ViewFinder).let { it.findView(it, R.id.ivImage) as RoundedImageView }

public val Fragment.ivImage: RoundedImageView
    get() = (this as ViewFinder).let { it.findView(it, R.id.ivImage) as RoundedImageView }

/**
 * The layout must declare a RoundedImageView, or the cast throws.
 */
public val ViewFinder.ivImage: RoundedImageView
    get() = findView(this, R.id.ivImage) as RoundedImageView
