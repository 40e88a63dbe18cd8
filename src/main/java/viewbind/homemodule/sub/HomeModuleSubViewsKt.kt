package viewbind.homemodule.sub

import android.view.View
import android.widget.TextView
import com.gardevik.homemodule.R

/**
 * Returns null when no descendant of this view, or the view itself, has this id, so callers must
 * handle a missing view.
 */
@JvmName("findTvSubName")
fun View.tvSubName(): TextView? {
    return findViewById(R.id.tvSubName)
}
