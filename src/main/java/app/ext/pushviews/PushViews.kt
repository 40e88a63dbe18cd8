package app.ext.pushviews

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import app.view.host.ViewFinder

import com.noober.background.view.BLTextView
import com.gardevik.tourists.R.id as ViewIds

/**
 * The host is cast to ViewFinder without a check and the view is found again on each read; the ids
 * come from the tourists module's R.
 */
val Activity.tvConfirm
    get() = with(this as ViewFinder) { findView<BLTextView>(ViewIds.tvConfirm) }

val Fragment.tvConfirm
    get() = with(this as ViewFinder) { findView<BLTextView>(ViewIds.tvConfirm) }

/**
 * The type is BLTextView, while the tvPush fields below are plain TextView; a class mismatch in
 * the layout fails at the cast.
 */
val ViewFinder.tvConfirm
    get() = findView<BLTextView>(ViewIds.tvConfirm)

/**
 * This group of three accessors (Activity, Fragment, ViewFinder) repeats for every tvPush id, and
 * each of them goes through the same lookup.
 */
val Activity.tvPushAddress
    get() = with(this as ViewFinder) { findView<TextView>(ViewIds.tvPushAddress) }

val Fragment.tvPushAddress
    get() = with(this as ViewFinder) { findView<TextView>(ViewIds.tvPushAddress) }

val ViewFinder.tvPushAddress
    get() = findView<TextView>(ViewIds.tvPushAddress)

val Activity.tvPushHouse
    get() = with(this as ViewFinder) { findView<TextView>(ViewIds.tvPushHouse) }

val Fragment.tvPushHouse
    get() = with(this as ViewFinder) { findView<TextView>(ViewIds.tvPushHouse) }

val ViewFinder.tvPushHouse
    get() = findView<TextView>(ViewIds.tvPushHouse)

val Activity.tvPushId
    get() = with(this as ViewFinder) { findView<TextView>(ViewIds.tvPushId) }

val Fragment.tvPushId
    get() = with(this as ViewFinder) { findView<TextView>(ViewIds.tvPushId) }

val ViewFinder.tvPushId
    get() = findView<TextView>(ViewIds.tvPushId)

val Activity.tvPushPhone
    get() = with(this as ViewFinder) { findView<TextView>(ViewIds.tvPushPhone) }

val Fragment.tvPushPhone
    get() = with(this as ViewFinder) { findView<TextView>(ViewIds.tvPushPhone) }

val ViewFinder.tvPushPhone
    get() = findView<TextView>(ViewIds.tvPushPhone)

val Activity.tvPushStatus
    get() = with(this as ViewFinder) { findView<TextView>(ViewIds.tvPushStatus) }

val Fragment.tvPushStatus
    get() = with(this as ViewFinder) { findView<TextView>(ViewIds.tvPushStatus) }

val ViewFinder.tvPushStatus
    get() = findView<TextView>(ViewIds.tvPushStatus)

val Activity.tvPushTime
    get() = with(this as ViewFinder) { findView<TextView>(ViewIds.tvPushTime) }

val Fragment.tvPushTime
    get() = with(this as ViewFinder) { findView<TextView>(ViewIds.tvPushTime) }

val ViewFinder.tvPushTime
    get() = findView<TextView>(ViewIds.tvPushTime)
