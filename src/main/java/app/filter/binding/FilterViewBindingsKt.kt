package app.filter.binding

import android.view.View
import com.gardevik.base.R.id as BaseViewIds
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.base.widget.NoScrollGridView

/**
 * Each getter calls findViewById on every access; cache the result in hot paths such as list
 * binding.
 */
val View.divider
    get() = findViewById<View>(BaseViewIds.divider)

val View.gv_filter_content
    get() = findViewById<NoScrollGridView>(BaseViewIds.gv_filter_content)

/**
 * Returns null if the inflated layout lacks this id.
 */
val View.tv_filter_type
    get() = findViewById<MediumBoldTextView>(BaseViewIds.tv_filter_type)
