package app.user.views

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.user.R

// Activities and fragments passed here are expected to implement ViewFinder.

fun Activity.findClScreenShot(): BLConstraintLayout =
    with(this as ViewFinder) { findView(R.id.clScreenShot) }

/**
 * As with activities, the cast throws ClassCastException when the fragment does not implement
 * ViewFinder.
 */
fun Fragment.findClScreenShot(): BLConstraintLayout =
    with(this as ViewFinder) { findView(R.id.clScreenShot) }

/**
 * Callers that already hold a ViewFinder should use this form to skip the cast.
 */
fun ViewFinder.findClScreenShot(): BLConstraintLayout = findView(R.id.clScreenShot)

/**
 * The declared return type is what findView is asked for, so it must match the widget class used
 * in the layout for R.id.clUpload.
 */
fun Activity.findClUpload(): BLConstraintLayout =
    with(this as ViewFinder) { findView(R.id.clUpload) }

fun Fragment.findClUpload(): BLConstraintLayout =
    with(this as ViewFinder) { findView(R.id.clUpload) }

fun ViewFinder.findClUpload(): BLConstraintLayout = findView(R.id.clUpload)

fun Activity.findClUploadResult(): BLConstraintLayout =
    with(this as ViewFinder) { findView(R.id.clUploadResult) }

fun Fragment.findClUploadResult(): BLConstraintLayout =
    with(this as ViewFinder) { findView(R.id.clUploadResult) }

/**
 * Each id has three overloads, for Activity, Fragment and ViewFinder. Renaming an id means
 * changing all three.
 */
fun ViewFinder.findClUploadResult(): BLConstraintLayout = findView(R.id.clUploadResult)

fun Activity.findIvCamera(): ImageView = with(this as ViewFinder) { findView(R.id.ivCamera) }

fun Fragment.findIvCamera(): ImageView = with(this as ViewFinder) { findView(R.id.ivCamera) }

fun ViewFinder.findIvCamera(): ImageView = findView(R.id.ivCamera)

fun Activity.findIvHomeCover(): ImageView =
    with(this as ViewFinder) { findView(R.id.ivHomeCover) }

fun Fragment.findIvHomeCover(): ImageView =
    with(this as ViewFinder) { findView(R.id.ivHomeCover) }

fun ViewFinder.findIvHomeCover(): ImageView = findView(R.id.ivHomeCover)

fun Activity.findIvUpload(): ImageView = with(this as ViewFinder) { findView(R.id.ivUpload) }

fun Fragment.findIvUpload(): ImageView = with(this as ViewFinder) { findView(R.id.ivUpload) }

fun ViewFinder.findIvUpload(): ImageView = findView(R.id.ivUpload)

fun Activity.findIvUploadTip(): ImageView =
    with(this as ViewFinder) { findView(R.id.ivUploadTip) }

fun Fragment.findIvUploadTip(): ImageView =
    with(this as ViewFinder) { findView(R.id.ivUploadTip) }

fun ViewFinder.findIvUploadTip(): ImageView = findView(R.id.ivUploadTip)

fun Activity.findLlDesc(): BLLinearLayout = with(this as ViewFinder) { findView(R.id.llDesc) }

fun Fragment.findLlDesc(): BLLinearLayout = with(this as ViewFinder) { findView(R.id.llDesc) }

fun ViewFinder.findLlDesc(): BLLinearLayout = findView(R.id.llDesc)

fun Activity.findLlImage(): BLLinearLayout = with(this as ViewFinder) { findView(R.id.llImage) }

fun Fragment.findLlImage(): BLLinearLayout = with(this as ViewFinder) { findView(R.id.llImage) }

fun ViewFinder.findLlImage(): BLLinearLayout = findView(R.id.llImage)

/**
 * Spelled findToolBar with a capital B because it maps to R.id.tool_bar. The tourists module's
 * findToolbar maps to R.id.toolbar instead.
 */
fun Activity.findToolBar(): BltToolbar = with(this as ViewFinder) { findView(R.id.tool_bar) }

fun Fragment.findToolBar(): BltToolbar = with(this as ViewFinder) { findView(R.id.tool_bar) }

fun ViewFinder.findToolBar(): BltToolbar = findView(R.id.tool_bar)

/**
 * This returns BLTextView, while findTvDesc returns a plain TextView. Each type follows the view
 * declared for its id.
 */
fun Activity.findTvCopy(): BLTextView = with(this as ViewFinder) { findView(R.id.tvCopy) }

fun Fragment.findTvCopy(): BLTextView = with(this as ViewFinder) { findView(R.id.tvCopy) }

fun ViewFinder.findTvCopy(): BLTextView = findView(R.id.tvCopy)

fun Activity.findTvDesc(): TextView = with(this as ViewFinder) { findView(R.id.tvDesc) }

fun Fragment.findTvDesc(): TextView = with(this as ViewFinder) { findView(R.id.tvDesc) }

fun ViewFinder.findTvDesc(): TextView = findView(R.id.tvDesc)

fun Activity.findTvSave(): BLTextView = with(this as ViewFinder) { findView(R.id.tvSave) }

fun Fragment.findTvSave(): BLTextView = with(this as ViewFinder) { findView(R.id.tvSave) }

fun ViewFinder.findTvSave(): BLTextView = findView(R.id.tvSave)

/**
 * The MediumBoldTextView type must agree with the layout's declaration of tvScreenShot.
 */
fun Activity.findTvScreenShot(): MediumBoldTextView =
    with(this as ViewFinder) { findView(R.id.tvScreenShot) }

fun Fragment.findTvScreenShot(): MediumBoldTextView =
    with(this as ViewFinder) { findView(R.id.tvScreenShot) }

fun ViewFinder.findTvScreenShot(): MediumBoldTextView = findView(R.id.tvScreenShot)

fun Activity.findTvScreenShotTip(): TextView =
    with(this as ViewFinder) { findView(R.id.tvScreenShotTip) }

fun Fragment.findTvScreenShotTip(): TextView =
    with(this as ViewFinder) { findView(R.id.tvScreenShotTip) }

fun ViewFinder.findTvScreenShotTip(): TextView = findView(R.id.tvScreenShotTip)

/**
 * findTvTitle also returns MediumBoldTextView, so a layout that declares tvTitle as a different
 * class needs this signature changed too.
 */
fun Activity.findTvTitle(): MediumBoldTextView =
    with(this as ViewFinder) { findView(R.id.tvTitle) }

fun Fragment.findTvTitle(): MediumBoldTextView =
    with(this as ViewFinder) { findView(R.id.tvTitle) }

fun ViewFinder.findTvTitle(): MediumBoldTextView = findView(R.id.tvTitle)

fun Activity.findTvUpload(): BLTextView = with(this as ViewFinder) { findView(R.id.tvUpload) }

fun Fragment.findTvUpload(): BLTextView = with(this as ViewFinder) { findView(R.id.tvUpload) }

fun ViewFinder.findTvUpload(): BLTextView = findView(R.id.tvUpload)

/**
 * R.id values come from com.gardevik.user.R, so these lookups only match views in this module's
 * layouts.
 */
fun Activity.findTvUploadDesc(): TextView =
    with(this as ViewFinder) { findView(R.id.tvUploadDesc) }

fun Fragment.findTvUploadDesc(): TextView =
    with(this as ViewFinder) { findView(R.id.tvUploadDesc) }

fun ViewFinder.findTvUploadDesc(): TextView = findView(R.id.tvUploadDesc)
