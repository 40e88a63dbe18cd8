package app.tourist.views3

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.tourists.R

/**
 * The cast to ViewFinder fails for any Activity that does not implement it.
 */
val Activity.text1: TextView
    get() = (this as ViewFinder).findView(R.id.text1)

val ViewFinder.text1: TextView
    get() = findView(R.id.text1)

/**
 * The Fragment itself must implement ViewFinder, not just its hosting Activity.
 */
val Fragment.text1: TextView
    get() = (this as ViewFinder).findView(R.id.text1)

val Activity.text2: TextView
    get() = (this as ViewFinder).findView(R.id.text2)

val ViewFinder.text2: TextView
    get() = findView(R.id.text2)

val Fragment.text2: TextView
    get() = (this as ViewFinder).findView(R.id.text2)
