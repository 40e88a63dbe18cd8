package app.home.text

import android.view.View
import android.widget.TextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.homemodule.R

/**
 * Returns null when this view's subtree has no view with that id; a view of another type under
 * that id fails the cast.
 */
fun View.findText1(): TextView? {
    return findViewById<TextView>(R.id.text1)
}

fun View.findText2(): MediumBoldTextView? {
    return findViewById<MediumBoldTextView>(R.id.text2)
}
