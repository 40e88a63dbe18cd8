package ui.findview.sel

import android.app.Activity
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.R

// Activity and Fragment hosts are expected to implement ViewFinder, which caches view lookups.
val Activity.findTvSel: BltTextView? get() = with(this as ViewFinder) { findView(R.id.tv_sel) as BltTextView? }

/**
 * A Fragment that does not implement ViewFinder throws ClassCastException here, not null. Null
 * comes back only when the id is absent.
 */
val Fragment.findTvSel: BltTextView? get() = with(this as ViewFinder) { findView(R.id.tv_sel) as BltTextView? }

val ViewFinder.findTvSel: BltTextView? get() = this.findView(R.id.tv_sel) as BltTextView?
