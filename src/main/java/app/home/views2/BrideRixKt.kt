package app.home.views2

import android.app.Activity
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import app.view.host.ViewFinder

import com.noober.background.view.BLTextView
import com.gardevik.homemodule.R
import com.gardevik.homemodule.view.RoundedImageView

// Activity and Fragment receivers are expected to implement ViewFinder.
fun Activity.getClRoot(): ConstraintLayout = (this as ViewFinder).run { findView(this, R.id.cl_root) }

/**
 * R here is the home module's resource class. Ids with the same name in other modules are
 * different values.
 */
fun Fragment.getClRoot(): ConstraintLayout = (this as ViewFinder).run { findView(this, R.id.cl_root) }

fun ViewFinder.getClRoot(): ConstraintLayout = findView(this, R.id.cl_root)

/**
 * The declared type is the module's RoundedImageView. A plain ImageView under this id will not
 * match it.
 */
fun Activity.getIvHousePhoto(): RoundedImageView = (this as ViewFinder).run { findView(this, R.id.iv_house_photo) }

fun Fragment.getIvHousePhoto(): RoundedImageView = (this as ViewFinder).run { findView(this, R.id.iv_house_photo) }

fun ViewFinder.getIvHousePhoto(): RoundedImageView = findView(this, R.id.iv_house_photo)

fun Activity.getIvPlayVideo(): ImageView = (this as ViewFinder).run { findView(this, R.id.iv_play_video) }

fun Fragment.getIvPlayVideo(): ImageView = (this as ViewFinder).run { findView(this, R.id.iv_play_video) }

fun ViewFinder.getIvPlayVideo(): ImageView = findView(this, R.id.iv_play_video)

/**
 * The declared type is the library's BLTextView. The layout must declare that class for this id.
 */
fun Activity.getTvTag(): BLTextView = (this as ViewFinder).run { findView(this, R.id.tv_tag) }

fun Fragment.getTvTag(): BLTextView = (this as ViewFinder).run { findView(this, R.id.tv_tag) }

fun ViewFinder.getTvTag(): BLTextView = findView(this, R.id.tv_tag)
