package view.finder.house2

import android.app.Activity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.elvalio.baseui.widget.RoundedImageView
import com.gardevik.base.widget.BltTextView
import com.gardevik.tourists.R

/**
 * This id is also read by view.finder.tourist. Both files declare findClContainerInActivity, so
 * callers must import from one package only.
 */
fun Activity.findClContainerInActivity(): ConstraintLayout? = with(this as ViewFinder) { findView(R.id.cl_container) as ConstraintLayout? }

fun Activity.findIvHouseImageInActivity(): RoundedImageView? = with(this as ViewFinder) { findView(R.id.ivHouseImage) as RoundedImageView? }

fun Activity.findTvHouseDescInActivity(): TextView? = with(this as ViewFinder) { findView(R.id.tvHouseDesc) as TextView? }

fun Activity.findTvHousePriceInActivity(): TextView? = with(this as ViewFinder) { findView(R.id.tvHousePrice) as TextView? }

fun Activity.findTvLocationInActivity(): BltTextView? = with(this as ViewFinder) { findView(R.id.tvLocation) as BltTextView? }

fun Activity.findTvPublishInfoInActivity(): TextView? = with(this as ViewFinder) { findView(R.id.tvPublishInfo) as TextView? }

/**
 * This reads tvTitle, which differs from tv_title in the tourist finders, and expects a plain
 * TextView.
 */
fun Activity.findTvTitleInActivity(): TextView? = with(this as ViewFinder) { findView(R.id.tvTitle) as TextView? }

fun Fragment.findClContainerInFragment(): ConstraintLayout? = with(this as ViewFinder) { findView(R.id.cl_container) as ConstraintLayout? }

fun Fragment.findIvHouseImageInFragment(): RoundedImageView? = with(this as ViewFinder) { findView(R.id.ivHouseImage) as RoundedImageView? }

fun Fragment.findTvHouseDescInFragment(): TextView? = with(this as ViewFinder) { findView(R.id.tvHouseDesc) as TextView? }

fun Fragment.findTvHousePriceInFragment(): TextView? = with(this as ViewFinder) { findView(R.id.tvHousePrice) as TextView? }

fun Fragment.findTvLocationInFragment(): BltTextView? = with(this as ViewFinder) { findView(R.id.tvLocation) as BltTextView? }

fun Fragment.findTvPublishInfoInFragment(): TextView? = with(this as ViewFinder) { findView(R.id.tvPublishInfo) as TextView? }

fun Fragment.findTvTitleInFragment(): TextView? = with(this as ViewFinder) { findView(R.id.tvTitle) as TextView? }

/**
 * Lookup runs on every call with no caching, so callers that need a view repeatedly should keep
 * the result.
 */
fun ViewFinder.findClContainerInView(): ConstraintLayout? = findView(R.id.cl_container) as ConstraintLayout?

fun ViewFinder.findIvHouseImageInView(): RoundedImageView? = findView(R.id.ivHouseImage) as RoundedImageView?

fun ViewFinder.findTvHouseDescInView(): TextView? = findView(R.id.tvHouseDesc) as TextView?

fun ViewFinder.findTvHousePriceInView(): TextView? = findView(R.id.tvHousePrice) as TextView?

fun ViewFinder.findTvLocationInView(): BltTextView? = findView(R.id.tvLocation) as BltTextView?

fun ViewFinder.findTvPublishInfoInView(): TextView? = findView(R.id.tvPublishInfo) as TextView?

fun ViewFinder.findTvTitleInView(): TextView? = findView(R.id.tvTitle) as TextView?

fun Activity.findTvRmbUnitInActivity(): TextView? = with(this as ViewFinder) { findView(R.id.tv_rmb_unit) as TextView? }

/**
 * As with the other Fragment finders, this throws if the Fragment does not implement ViewFinder
 * and returns null when tv_rmb_unit is absent.
 */
fun Fragment.findTvRmbUnitInFragment(): TextView? = with(this as ViewFinder) { findView(R.id.tv_rmb_unit) as TextView? }

/**
 * tv_rmb_unit uses snake_case while the other ids in this file are camelCase, so the spelling must
 * match the layout exactly.
 */
fun ViewFinder.findTvRmbUnitInView(): TextView? = findView(R.id.tv_rmb_unit) as TextView?
