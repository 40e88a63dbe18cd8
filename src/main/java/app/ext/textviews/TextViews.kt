package app.ext.textviews

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import app.view.host.ViewFinder

import com.gardevik.user.R

/**
 * The host is cast to ViewFinder without a check, so an Activity that does not implement it throws
 * ClassCastException here.
 */
val Activity.tvContent
    get() = with(this as ViewFinder) { findView<TextView>(R.id.tvContent) }

/**
 * The same unchecked cast applies to a Fragment; the lookup runs on every read and nothing is
 * cached.
 */
val Fragment.tvContent
    get() = with(this as ViewFinder) { findView<TextView>(R.id.tvContent) }

/**
 * The id comes from the user module's R, so it resolves only in layouts that declare tvContent.
 */
val ViewFinder.tvContent
    get() = findView<TextView>(R.id.tvContent)

val Activity.tvCount
    get() = with(this as ViewFinder) { findView<TextView>(R.id.tvCount) }

val Fragment.tvCount
    get() = with(this as ViewFinder) { findView<TextView>(R.id.tvCount) }

val ViewFinder.tvCount
    get() = findView<TextView>(R.id.tvCount)

val Activity.tvTime
    get() = with(this as ViewFinder) { findView<TextView>(R.id.tvTime) }

val Fragment.tvTime
    get() = with(this as ViewFinder) { findView<TextView>(R.id.tvTime) }

val ViewFinder.tvTime
    get() = findView<TextView>(R.id.tvTime)
