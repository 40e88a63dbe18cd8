package app.ui.common2

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.host.ViewFinder
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.tourists.R

/**
 * Each read calls findView again, so hold the result in a local when using it several times in one
 * block. The declared type decides what findView returns, so it must match the view class of
 * R.id.rv in the layout.
 */
inline val ViewFinder.rv: RecyclerView get() = findView(R.id.rv)

/**
 * The unchecked cast throws ClassCastException for any Activity that does not implement
 * ViewFinder.
 */
inline val Activity.rv: RecyclerView get() = (this as ViewFinder).run { findView(R.id.rv) }

/**
 * Same cast rule as the Activity form; the Fragment class itself must implement ViewFinder.
 */
inline val Fragment.rv: RecyclerView get() = (this as ViewFinder).run { findView(R.id.rv) }

// toolBar
inline val ViewFinder.toolBar: BltToolbar get() = findView(R.id.toolBar)

inline val Activity.toolBar: BltToolbar get() = (this as ViewFinder).run { findView(R.id.toolBar) }

inline val Fragment.toolBar: BltToolbar get() = (this as ViewFinder).run { findView(R.id.toolBar) }

// tvConfirm
inline val ViewFinder.tvConfirm: BLTextView get() = findView(R.id.tvConfirm)

/**
 * Typed as BLTextView, so code may rely on its members, but the layout must declare that class for
 * this id.
 */
inline val Activity.tvConfirm: BLTextView
    get() = (this as ViewFinder).run { findView(R.id.tvConfirm) }

inline val Fragment.tvConfirm: BLTextView get() = (this as ViewFinder).run { findView(R.id.tvConfirm) }

inline val ViewFinder.tvArea: TextView get() = findView(R.id.tvArea)

inline val Activity.tvArea: TextView get() = (this as ViewFinder).run { findView(R.id.tvArea) }

inline val Fragment.tvArea: TextView get() = (this as ViewFinder).run { findView(R.id.tvArea) }

inline val ViewFinder.tvTip: TextView get() = findView(R.id.tvTip)

inline val Activity.tvTip: TextView get() = (this as ViewFinder).run { findView(R.id.tvTip) }

inline val Fragment.tvTip: TextView get() = (this as ViewFinder).run { findView(R.id.tvTip) }
