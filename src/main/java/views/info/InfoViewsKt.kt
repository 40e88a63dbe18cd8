package views.info

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.host.ViewFinder
import com.noober.background.view.BLTextView
import com.gardevik.tourists.R

// Activities and fragments using these properties are expected to implement ViewFinder
val Activity.rvInfo
    get() = (this as ViewFinder).rvInfo

/**
 * Throws ClassCastException if the fragment does not implement ViewFinder; the cast is unchecked
 * until access.
 */
val Fragment.rvInfo
    get() = (this as ViewFinder).rvInfo

/**
 * Returns null when no view with this id is found; a view of another type fails the cast instead.
 */
val ViewFinder.rvInfo: RecyclerView?
    get() = findView(this, R.id.rvInfo) as RecyclerView?

val Activity.tvKnow
    get() = (this as ViewFinder).tvKnow

val Fragment.tvKnow
    get() = (this as ViewFinder).tvKnow

val ViewFinder.tvKnow: BLTextView?
    get() = findView(this, R.id.tvKnow) as BLTextView?
