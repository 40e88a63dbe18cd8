package app.home.viewbinding

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.widget.BltToolbar
import com.gardevik.homemodule.R

// Activity and Fragment hosts are expected to implement ViewFinder.

val Activity.ivCover: ImageView
	get() = (this as ViewFinder).ivCover

/**
 * The cast throws ClassCastException if the Fragment does not implement ViewFinder. There is no
 * backing field, so every read looks the view up again.
 */
val Fragment.ivCover: ImageView
	get() = (this as ViewFinder).ivCover

/**
 * The non-null cast throws if the result is null or not an ImageView.
 */
val ViewFinder.ivCover: ImageView
	get() = findView(this, R.id.ivCover) as ImageView

val Activity.tool_bar: BltToolbar
	get() = (this as ViewFinder).tool_bar

val Fragment.tool_bar: BltToolbar
	get() = (this as ViewFinder).tool_bar

val ViewFinder.tool_bar: BltToolbar
	get() = findView(this, R.id.tool_bar) as BltToolbar

val Activity.tvUpdate: TextView
	get() = (this as ViewFinder).tvUpdate

val Fragment.tvUpdate: TextView
	get() = (this as ViewFinder).tvUpdate

val ViewFinder.tvUpdate: TextView
	get() = findView(this, R.id.tvUpdate) as TextView
