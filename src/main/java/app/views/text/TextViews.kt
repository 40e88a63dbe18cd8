package app.views.text

import android.view.View
import android.widget.TextView
import com.gardevik.tourists.R

/**
 * Looks up this module's ids text1 and text2 and returns null when they are absent.
 */
fun View.findText1(): TextView? = findViewById(R.id.text1)
fun View.findText2(): TextView? = findViewById(R.id.text2)
