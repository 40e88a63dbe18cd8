package app.tourists.viewbinding

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.noober.background.view.BLFrameLayout
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.tourists.R

// Activity and Fragment hosts are expected to implement ViewFinder.

val Activity.flAreas: BLFrameLayout
	get() = (this as ViewFinder).flAreas

/**
 * The Fragment itself must implement ViewFinder, or the cast throws, whatever its Activity
 * implements.
 */
val Fragment.flAreas: BLFrameLayout
	get() = (this as ViewFinder).flAreas

/**
 * There is no backing field, so findView runs on every read.
 */
val ViewFinder.flAreas: BLFrameLayout
	get() = findView(this, R.id.flAreas) as BLFrameLayout

val Activity.flCity: BLFrameLayout
	get() = (this as ViewFinder).flCity

val Fragment.flCity: BLFrameLayout
	get() = (this as ViewFinder).flCity

val ViewFinder.flCity: BLFrameLayout
	get() = findView(this, R.id.flCity) as BLFrameLayout

val Activity.flContainer: FrameLayout
	get() = (this as ViewFinder).flContainer

val Fragment.flContainer: FrameLayout
	get() = (this as ViewFinder).flContainer

/**
 * The cast target must match the view's class: plain FrameLayout here, BLFrameLayout for flAreas
 * and flCity.
 */
val ViewFinder.flContainer: FrameLayout
	get() = findView(this, R.id.flContainer) as FrameLayout

val Activity.toolbar: BltToolbar
	get() = (this as ViewFinder).toolbar

val Fragment.toolbar: BltToolbar
	get() = (this as ViewFinder).toolbar

/**
 * The id comes from the tourists module's R class.
 */
val ViewFinder.toolbar: BltToolbar
	get() = findView(this, R.id.toolbar) as BltToolbar

val Activity.tvAreas: TextView
	get() = (this as ViewFinder).tvAreas

val Fragment.tvAreas: TextView
	get() = (this as ViewFinder).tvAreas

val ViewFinder.tvAreas: TextView
	get() = findView(this, R.id.tvAreas) as TextView

val Activity.tvCity: TextView
	get() = (this as ViewFinder).tvCity

val Fragment.tvCity: TextView
	get() = (this as ViewFinder).tvCity

val ViewFinder.tvCity: TextView
	get() = findView(this, R.id.tvCity) as TextView

val Activity.tvSubmit: BLTextView
	get() = (this as ViewFinder).tvSubmit

val Fragment.tvSubmit: BLTextView
	get() = (this as ViewFinder).tvSubmit

val ViewFinder.tvSubmit: BLTextView
	get() = findView(this, R.id.tvSubmit) as BLTextView
