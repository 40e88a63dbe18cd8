package app.filter.binding

import android.view.View
import com.gardevik.base.R
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.base.widget.NoScrollGridView

/**
 * Each getter calls findViewById on every access; cache the result in hot paths such as list
 * binding.
 */
val View.divider
    get() = findViewById<View>(R.id.divider)

val View.gv_filter_content
    get() = findViewById<NoScrollGridView>(R.id.gv_filter_content)

/**
 * Returns null if the inflated layout lacks this id.
 */
val View.tv_filter_type
    get() = findViewById<MediumBoldTextView>(R.id.tv_filter_type)
