package app.ext.textviews

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import app.view.host.ViewFinder

import com.gardevik.user.R.id as UserIds

/**
 * The host is cast to ViewFinder without a check, so an Activity that does not implement it throws
 * ClassCastException here.
 */
val Activity.tvContent
    get() = with(this as ViewFinder) { findView<TextView>(UserIds.tvContent) }

/**
 * The same unchecked cast applies to a Fragment; the lookup runs on every read and nothing is
 * cached.
 */
val Fragment.tvContent
    get() = with(this as ViewFinder) { findView<TextView>(UserIds.tvContent) }

/**
 * The id comes from the user module's R, so it resolves only in layouts that declare tvContent.
 */
val ViewFinder.tvContent
    get() = findView<TextView>(UserIds.tvContent)

val Activity.tvCount
    get() = with(this as ViewFinder) { findView<TextView>(UserIds.tvCount) }

val Fragment.tvCount
    get() = with(this as ViewFinder) { findView<TextView>(UserIds.tvCount) }

val ViewFinder.tvCount
    get() = findView<TextView>(UserIds.tvCount)

val Activity.tvTime
    get() = with(this as ViewFinder) { findView<TextView>(UserIds.tvTime) }

val Fragment.tvTime
    get() = with(this as ViewFinder) { findView<TextView>(UserIds.tvTime) }

val ViewFinder.tvTime
    get() = findView<TextView>(UserIds.tvTime)
