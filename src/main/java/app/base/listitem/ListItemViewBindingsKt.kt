package app.base.listitem

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gardevik.base.R

/**
 * Each access searches the view tree and yields null when the id is absent.
 */
val View.icon
    get() = findViewById<ImageView>(R.id.icon)

val View.text1
    get() = findViewById<TextView>(R.id.text1)
