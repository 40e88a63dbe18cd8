package base.iconviews

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.R

/**
 * This fails with ClassCastException unless the Activity also implements ViewFinder.
 */
internal val Activity.icon: ImageView
    get() = (this as ViewFinder).findViewById(this, R.id.icon)

/**
 * The Fragment form needs the same ViewFinder cast.
 */
internal val Fragment.icon: ImageView
    get() = (this as ViewFinder).findViewById(this, R.id.icon)

internal val Activity.text1: TextView
    get() = (this as ViewFinder).findViewById(this, R.id.text1)

internal val Fragment.text1: TextView
    get() = (this as ViewFinder).findViewById(this, R.id.text1)

/**
 * This is the direct form, with no cast needed.
 */
internal val ViewFinder.icon: ImageView
    get() = findViewById(this, R.id.icon)

internal val ViewFinder.text1: TextView
    get() = findViewById(this, R.id.text1)
