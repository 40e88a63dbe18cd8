package app.tourists.viewext

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.host.ViewFinder
import com.gardevik.tourists.R

// region Properties
inline val Activity.rvRecord: RecyclerView
    get() {
        // Reading this from a host that does not implement ViewFinder throws ClassCastException.
        val finder = this as ViewFinder
        // If rvRecord is missing or is not a RecyclerView, the non-null cast throws.
        return finder.findView(finder, R.id.rvRecord) as RecyclerView
    }

/**
 * A Fragment lookup only works while its view exists.
 */
inline val Fragment.rvRecord: RecyclerView
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.rvRecord) as RecyclerView
    }

/**
 * Hosts that implement ViewFinder skip the runtime cast.
 */
inline val ViewFinder.rvRecord: RecyclerView
    get() = findView(this, R.id.rvRecord) as RecyclerView

inline val Activity.tvDealCount: TextView
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.tvDealCount) as TextView
    }

inline val Fragment.tvDealCount: TextView
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.tvDealCount) as TextView
    }

inline val ViewFinder.tvDealCount: TextView
    get() = findView(this, R.id.tvDealCount) as TextView
// endregion
