package app.ui.logo

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import app.view.host.ViewFinder

import com.gardevik.base.R

// Activity and Fragment hosts are cast to ViewFinder, so they must implement it.

val Activity.ivLogo: ImageView
    get() = with(this as ViewFinder) { findView(R.id.ivLogo) }
/**
 * Fragment hosts are cast the same way as Activity hosts, so a fragment that does not implement
 * ViewFinder throws ClassCastException here.
 */
val Fragment.ivLogo: ImageView
    get() = with(this as ViewFinder) { findView(R.id.ivLogo) }
val ViewFinder.ivLogo: ImageView
    get() = findView(R.id.ivLogo)

/**
 * The property name differs from the resource name, tv_message. Renaming the layout id must update
 * this mapping.
 */
val Activity.tvMessage: TextView
    get() = with(this as ViewFinder) { findView(R.id.tv_message) }
val Fragment.tvMessage: TextView
    get() = with(this as ViewFinder) { findView(R.id.tv_message) }
val ViewFinder.tvMessage: TextView
    get() = findView(R.id.tv_message)
