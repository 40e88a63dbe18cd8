package app.ext.pushviews

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import app.view.host.ViewFinder

import com.noober.background.view.BLTextView
import com.gardevik.tourists.R

/**
 * The host is cast to ViewFinder without a check and the view is found again on each read; the ids
 * come from the tourists module's R.
 */
val Activity.tvConfirm
    get() = with(this as ViewFinder) { findView<BLTextView>(R.id.tvConfirm) }

val Fragment.tvConfirm
    get() = with(this as ViewFinder) { findView<BLTextView>(R.id.tvConfirm) }

/**
 * The type is BLTextView, while the tvPush fields below are plain TextView; a class mismatch in
 * the layout fails at the cast.
 */
val ViewFinder.tvConfirm
    get() = findView<BLTextView>(R.id.tvConfirm)

/**
 * This group of three accessors (Activity, Fragment, ViewFinder) repeats for every tvPush id, and
 * each of them goes through the same lookup.
 */
val Activity.tvPushAddress
    get() = with(this as ViewFinder) { findView<TextView>(R.id.tvPushAddress) }

val Fragment.tvPushAddress
    get() = with(this as ViewFinder) { findView<TextView>(R.id.tvPushAddress) }

val ViewFinder.tvPushAddress
    get() = findView<TextView>(R.id.tvPushAddress)

val Activity.tvPushHouse
    get() = with(this as ViewFinder) { findView<TextView>(R.id.tvPushHouse) }

val Fragment.tvPushHouse
    get() = with(this as ViewFinder) { findView<TextView>(R.id.tvPushHouse) }

val ViewFinder.tvPushHouse
    get() = findView<TextView>(R.id.tvPushHouse)

val Activity.tvPushId
    get() = with(this as ViewFinder) { findView<TextView>(R.id.tvPushId) }

val Fragment.tvPushId
    get() = with(this as ViewFinder) { findView<TextView>(R.id.tvPushId) }

val ViewFinder.tvPushId
    get() = findView<TextView>(R.id.tvPushId)

val Activity.tvPushPhone
    get() = with(this as ViewFinder) { findView<TextView>(R.id.tvPushPhone) }

val Fragment.tvPushPhone
    get() = with(this as ViewFinder) { findView<TextView>(R.id.tvPushPhone) }

val ViewFinder.tvPushPhone
    get() = findView<TextView>(R.id.tvPushPhone)

val Activity.tvPushStatus
    get() = with(this as ViewFinder) { findView<TextView>(R.id.tvPushStatus) }

val Fragment.tvPushStatus
    get() = with(this as ViewFinder) { findView<TextView>(R.id.tvPushStatus) }

val ViewFinder.tvPushStatus
    get() = findView<TextView>(R.id.tvPushStatus)

val Activity.tvPushTime
    get() = with(this as ViewFinder) { findView<TextView>(R.id.tvPushTime) }

val Fragment.tvPushTime
    get() = with(this as ViewFinder) { findView<TextView>(R.id.tvPushTime) }

val ViewFinder.tvPushTime
    get() = findView<TextView>(R.id.tvPushTime)
