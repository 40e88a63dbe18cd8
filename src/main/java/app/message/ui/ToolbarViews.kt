package app.message.ui

import android.app.Activity
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.widget.BltToolbar
import com.gardevik.message.R

// Activity and Fragment hosts are expected to implement ViewFinder.
val Activity.toolbar: BltToolbar get() = with(this as ViewFinder) { findView<BltToolbar>(R.id.toolbar) } as BltToolbar
/**
 * The Fragment host must implement ViewFinder, or this cast throws ClassCastException.
 */
val Fragment.toolbar: BltToolbar get() = with(this as ViewFinder) { findView<BltToolbar>(R.id.toolbar) } as BltToolbar
/**
 * The toolbar id must resolve to a BltToolbar, or the cast throws.
 */
val ViewFinder.toolbar: BltToolbar get() = findView(R.id.toolbar) as BltToolbar
