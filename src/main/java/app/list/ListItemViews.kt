package app.list

import android.view.View
import android.widget.TextView

import com.gardevik.tourists.R

/**
 * Looks up text1 in com.gardevik.tourists.R, not android.R.id.text1.
 */
fun View.findText1(): TextView? {
    return findViewById(R.id.text1)
}


fun View.findText2(): TextView? {
    return findViewById(R.id.text2)
}
