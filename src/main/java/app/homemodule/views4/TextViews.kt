package app.homemodule.views4

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.homemodule.R

/**
 * The id comes from the homemodule R. The cast fails for a non-TextView but passes null through.
 */
val Activity.tvText: TextView?
    get() { return (this as ViewFinder).let { it.findViewById<TextView?>(it, R.id.tvText) } }
val Fragment.tvText: TextView?
    get() { return (this as ViewFinder).let { it.findViewById<TextView?>(it, R.id.tvText) } }

/**
 * Shared by the Activity and Fragment forms above.
 */
val ViewFinder.tvText: TextView?
    get() { return findViewById(this, R.id.tvText) as TextView? }

// End of file: TextViews.kt
