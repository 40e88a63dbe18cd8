package app.binding.text2

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.homemodule.R

/**
 * The Activity must implement ViewFinder; otherwise the cast throws ClassCastException on first
 * access.
 */
val Activity.text1: TextView
    inline get() = (this as ViewFinder).findView(this, R.id.text1)
val Fragment.text1: TextView
    inline get() = (this as ViewFinder).findView(this, R.id.text1)
/**
 * The cast to MediumBoldTextView fails if the view with id text2 is of another class in the
 * layout.
 */
val Activity.text2: MediumBoldTextView
    inline get() = (this as ViewFinder).findView(this, R.id.text2)
val Fragment.text2: MediumBoldTextView
    inline get() = (this as ViewFinder).findView(this, R.id.text2)

/**
 * This form skips the cast, so any ViewFinder host can use it without being an Activity or
 * Fragment.
 */
inline val ViewFinder.text1: TextView
    get() = this.findView(this, R.id.text1)
inline val ViewFinder.text2: MediumBoldTextView
    get() = this.findView(this, R.id.text2)
