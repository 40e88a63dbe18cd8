package ui.filter4

import android.view.View
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.base.widget.NoScrollGridView
import com.gardevik.homemodule.R

/**
 * Returns null when the view has no child with this id, or when that child is not a
 * NoScrollGridView.
 */
fun View.findGvFilterContent():NoScrollGridView?{
   return findViewById(R.id.gv_filter_content)
}

fun View.findTvFilterType():MediumBoldTextView?{
    return findViewById(R.id.tv_filter_type)
}

fun View.findDivider():View?{
    return findViewById(R.id.divider)
}
