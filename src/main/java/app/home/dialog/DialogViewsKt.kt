package app.home.dialog

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.host.ViewFinder
import com.noober.background.view.BLEditText
import com.gardevik.base.widget.BltTextView
import com.gardevik.homemodule.R

/**
 * This tvConfirm has the same name as the one in app.home.tips but is typed BltTextView. Importing
 * both into one file makes the name ambiguous.
 */
val Activity.tvConfirm: BltTextView get() = with(this as ViewFinder) { findView(R.id.tvConfirm) }

val Fragment.tvConfirm: BltTextView get() = with(this as ViewFinder) { findView(R.id.tvConfirm) }

val ViewFinder.tvConfirm: BltTextView get() = findView(R.id.tvConfirm)

val Activity.tvTitle: TextView get() = with(this as ViewFinder) { findView(R.id.tvTitle) }

val Fragment.tvTitle: TextView get() = with(this as ViewFinder) { findView(R.id.tvTitle) }

val ViewFinder.tvTitle: TextView get() = findView(R.id.tvTitle)

/**
 * The cast to ViewFinder throws ClassCastException when the Activity or Fragment does not
 * implement it. Each read repeats the lookup.
 */
val Activity.rv: RecyclerView get() = with(this as ViewFinder) { findView(R.id.rv) }

val Fragment.rv: RecyclerView get() = with(this as ViewFinder) { findView(R.id.rv) }

val ViewFinder.rv: RecyclerView get() = findView(R.id.rv)

val Activity.et: BLEditText get() = with(this as ViewFinder) { findView(R.id.et) }

val Fragment.et: BLEditText get() = with(this as ViewFinder) { findView(R.id.et) }

val ViewFinder.et: BLEditText get() = findView(R.id.et)

val Activity.tvTip: TextView get() = with(this as ViewFinder) { findView(R.id.tvTip) }

val Fragment.tvTip: TextView get() = with(this as ViewFinder) { findView(R.id.tvTip) }

val ViewFinder.tvTip: TextView get() = findView(R.id.tvTip)

/**
 * The snake_case name follows the resource id iv_close. Renaming the property alone leaves the id
 * unchanged.
 */
val Activity.iv_close: ImageView get() = with(this as ViewFinder) { findView(R.id.iv_close) }

val Fragment.iv_close: ImageView get() = with(this as ViewFinder) { findView(R.id.iv_close) }

val ViewFinder.iv_close: ImageView get() = findView(R.id.iv_close)
