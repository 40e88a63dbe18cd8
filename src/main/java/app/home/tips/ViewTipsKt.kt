package app.home.tips

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.homemodule.R

/**
 * The Activity must implement ViewFinder, or the cast throws ClassCastException on first access.
 * Nothing is cached: every read of the property calls findView again, so hold the result in a
 * local when it is used repeatedly.
 */
val Activity.tvTips4: TextView get() = with(this as ViewFinder) { findView(R.id.tvTips4) }

/**
 * The Fragment itself, not its host activity, must implement ViewFinder, or this cast throws
 * ClassCastException.
 */
val Fragment.tvTips4: TextView get() = with(this as ViewFinder) { findView(R.id.tvTips4) }

/**
 * Hosts that already are a ViewFinder use this form with no cast. The Activity and Fragment forms
 * delegate to it.
 */
val ViewFinder.tvTips4: TextView get() = findView(R.id.tvTips4)

val Activity.tvTips5: TextView get() = with(this as ViewFinder) { findView(R.id.tvTips5) }

val Fragment.tvTips5: TextView get() = with(this as ViewFinder) { findView(R.id.tvTips5) }

val ViewFinder.tvTips5: TextView get() = findView(R.id.tvTips5)

val Activity.tvTips6: TextView get() = with(this as ViewFinder) { findView(R.id.tvTips6) }

val Fragment.tvTips6: TextView get() = with(this as ViewFinder) { findView(R.id.tvTips6) }

val ViewFinder.tvTips6: TextView get() = findView(R.id.tvTips6)

/**
 * tvTitle is typed as MediumBoldTextView here but as TextView in app.home.dialog. The import
 * decides which type a caller gets, so the layout in use must hold a matching view under this id.
 */
val Activity.tvTitle: MediumBoldTextView get() = with(this as ViewFinder) { findView(R.id.tvTitle) }

val Fragment.tvTitle: MediumBoldTextView get() = with(this as ViewFinder) { findView(R.id.tvTitle) }

val ViewFinder.tvTitle: MediumBoldTextView get() = findView(R.id.tvTitle)

val Activity.ivQr: ImageView get() = with(this as ViewFinder) { findView(R.id.ivQr) }

val Fragment.ivQr: ImageView get() = with(this as ViewFinder) { findView(R.id.ivQr) }

val ViewFinder.ivQr: ImageView get() = findView(R.id.ivQr)

val Activity.llTips: LinearLayout get() = with(this as ViewFinder) { findView(R.id.llTips) }

val Fragment.llTips: LinearLayout get() = with(this as ViewFinder) { findView(R.id.llTips) }

val ViewFinder.llTips: LinearLayout get() = findView(R.id.llTips)

/**
 * tvCancel, tvConfirm and tvNumber are typed BLTextView here, but tvConfirm in app.home.dialog is
 * BltTextView.
 */
val Activity.tvCancel: BLTextView get() = with(this as ViewFinder) { findView(R.id.tvCancel) }

val Fragment.tvCancel: BLTextView get() = with(this as ViewFinder) { findView(R.id.tvCancel) }

val ViewFinder.tvCancel: BLTextView get() = findView(R.id.tvCancel)

val Activity.tvConfirm: BLTextView get() = with(this as ViewFinder) { findView(R.id.tvConfirm) }

val Fragment.tvConfirm: BLTextView get() = with(this as ViewFinder) { findView(R.id.tvConfirm) }

val ViewFinder.tvConfirm: BLTextView get() = findView(R.id.tvConfirm)

val Activity.tvNumber: BLTextView get() = with(this as ViewFinder) { findView(R.id.tvNumber) }

val Fragment.tvNumber: BLTextView get() = with(this as ViewFinder) { findView(R.id.tvNumber) }

val ViewFinder.tvNumber: BLTextView get() = findView(R.id.tvNumber)

val Activity.tvTips1: TextView get() = with(this as ViewFinder) { findView(R.id.tvTips1) }

val Fragment.tvTips1: TextView get() = with(this as ViewFinder) { findView(R.id.tvTips1) }

val ViewFinder.tvTips1: TextView get() = findView(R.id.tvTips1)

val Activity.tvTips2: TextView get() = with(this as ViewFinder) { findView(R.id.tvTips2) }

val Fragment.tvTips2: TextView get() = with(this as ViewFinder) { findView(R.id.tvTips2) }

val ViewFinder.tvTips2: TextView get() = findView(R.id.tvTips2)

val Activity.tvTips3: TextView get() = with(this as ViewFinder) { findView(R.id.tvTips3) }

val Fragment.tvTips3: TextView get() = with(this as ViewFinder) { findView(R.id.tvTips3) }

val ViewFinder.tvTips3: TextView get() = findView(R.id.tvTips3)
