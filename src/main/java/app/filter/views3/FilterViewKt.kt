package app.filter.views3

import android.view.View
import com.elvalio.baseui.widget.CheckedTextView
import com.gardevik.base.R

/**
 * The id resolves against the base module's R, so any module's layout that includes it can use
 * this finder.
 */
fun View.findCtvFilterContent(): CheckedTextView? = findViewById(R.id.ctv_filter_content)
