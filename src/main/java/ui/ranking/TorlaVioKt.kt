package ui.ranking

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.noober.background.view.BLConstraintLayout
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.user.R

// Activities and fragments using these accessors are expected to implement ViewFinder.
fun Activity.getBlcl() = with(this as ViewFinder) { findView<BLConstraintLayout>(R.id.blcl) }
/**
 * The cast in the Activity and Fragment forms throws ClassCastException at call time if the host
 * does not implement ViewFinder, so these fail only when first called, not at compile time.
 */
fun Fragment.getBlcl() = with(this as ViewFinder) { findView<BLConstraintLayout>(R.id.blcl) }
/**
 * This form needs no cast and is the one to use inside code that already holds a ViewFinder, such
 * as a view holder or custom host.
 */
fun ViewFinder.getBlcl() = findView<BLConstraintLayout>(R.id.blcl)

/**
 * Each accessor comes as a triple with the same id and view type, so changing the layout type
 * means editing all three lines together.
 */
fun Activity.getFlMyself() = with(this as ViewFinder) { findView<FrameLayout>(R.id.fl_myself) }
fun Fragment.getFlMyself() = with(this as ViewFinder) { findView<FrameLayout>(R.id.fl_myself) }
fun ViewFinder.getFlMyself() = findView<FrameLayout>(R.id.fl_myself)

/**
 * The R class comes from the user module, so these ids resolve only against layouts in that
 * module's resources.
 */
fun Activity.getFlRanking() = with(this as ViewFinder) { findView<FrameLayout>(R.id.fl_ranking) }
fun Fragment.getFlRanking() = with(this as ViewFinder) { findView<FrameLayout>(R.id.fl_ranking) }
fun ViewFinder.getFlRanking() = findView<FrameLayout>(R.id.fl_ranking)

fun Activity.getIvRanking() = with(this as ViewFinder) { findView<ImageView>(R.id.iv_ranking) }
fun Fragment.getIvRanking() = with(this as ViewFinder) { findView<ImageView>(R.id.iv_ranking) }
fun ViewFinder.getIvRanking() = findView<ImageView>(R.id.iv_ranking)

/**
 * The declared type must match the widget in the layout; a plain TextView here would still compile
 * but lose the MediumBoldTextView type at call sites.
 */
fun Activity.getTvUserID() = with(this as ViewFinder) { findView<MediumBoldTextView>(R.id.tvUserID) }
fun Fragment.getTvUserID() = with(this as ViewFinder) { findView<MediumBoldTextView>(R.id.tvUserID) }
fun ViewFinder.getTvUserID() = findView<MediumBoldTextView>(R.id.tvUserID)

fun Activity.getTvMyself() = with(this as ViewFinder) { findView<TextView>(R.id.tv_myself) }
fun Fragment.getTvMyself() = with(this as ViewFinder) { findView<TextView>(R.id.tv_myself) }
fun ViewFinder.getTvMyself() = findView<TextView>(R.id.tv_myself)

fun Activity.getTvRanking() = with(this as ViewFinder) { findView<TextView>(R.id.tv_ranking) }
fun Fragment.getTvRanking() = with(this as ViewFinder) { findView<TextView>(R.id.tv_ranking) }
fun ViewFinder.getTvRanking() = findView<TextView>(R.id.tv_ranking)
