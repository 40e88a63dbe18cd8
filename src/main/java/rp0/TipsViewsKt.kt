package rp0

import android.view.View
import android.widget.TextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.user.R

/**
 * Both lookups return null if called on a view whose layout lacks the tips ids.
 */
fun View.getTvTipsBody(): TextView? {
    return findViewById(R.id.tvTipsBody)
}

fun View.getTvTipsHead(): MediumBoldTextView? {
    return findViewById(R.id.tvTipsHead)
}
