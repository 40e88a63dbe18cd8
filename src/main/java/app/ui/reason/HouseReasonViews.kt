package app.ui.reason

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.host.ViewFinder
import com.noober.background.view.BLEditText
import com.noober.background.view.BLTextView
import com.gardevik.tourists.R

// Activity and Fragment hosts are expected to implement ViewFinder
val Activity.etNumberOfHouses get() = with(this as ViewFinder) { findView<BLEditText>(R.id.etNumberOfHouses) }
/**
 * Each getter casts the host to ViewFinder, so calling it on an Activity that does not implement
 * ViewFinder throws ClassCastException on every access.
 */
val Activity.rvReason get() = with(this as ViewFinder) { findView<RecyclerView>(R.id.rvReason) }
val Activity.tvSubmit get() = with(this as ViewFinder) { findView<BLTextView>(R.id.tvSubmit) }

/**
 * Fragment hosts get the same cast; lookups run each time the property is read, so hold the result
 * in a local when used repeatedly.
 */
val Fragment.etNumberOfHouses get() = with(this as ViewFinder) { findView<BLEditText>(R.id.etNumberOfHouses) }
val Fragment.rvReason get() = with(this as ViewFinder) { findView<RecyclerView>(R.id.rvReason) }
val Fragment.tvSubmit get() = with(this as ViewFinder) { findView<BLTextView>(R.id.tvSubmit) }


/**
 * These overloads resolve inside ViewFinder implementations directly, with no cast needed.
 */
val ViewFinder.etNumberOfHouses get() = findView<BLEditText>(R.id.etNumberOfHouses)
val ViewFinder.rvReason get() = findView<RecyclerView>(R.id.rvReason)
val ViewFinder.tvSubmit get() = findView<BLTextView>(R.id.tvSubmit)
