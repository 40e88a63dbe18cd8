package app.tourist.views2

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.tourists.R

/**
 * The host must be a ViewFinder. The id comes from the tourists module's R, not from base.
 */
val Activity.tvHistory: TextView?
    get() { return (this as ViewFinder).let { it.findViewById<TextView?>(it, R.id.tvHistory) } as TextView? }
val Fragment.tvHistory: TextView?
    get() { return (this as ViewFinder).let { it.findViewById<TextView?>(it, R.id.tvHistory) } as TextView? }

/**
 * Null if absent; a non-TextView under tvHistory throws.
 */
val ViewFinder.tvHistory: TextView?
    get() { return findViewById(this, R.id.tvHistory) as TextView? }

// End of file: IxteTix.kt
