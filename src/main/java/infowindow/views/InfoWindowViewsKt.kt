package infowindow.views

import android.view.View
import android.widget.TextView
import com.gardevik.homemodule.R

/**
 * Resolves against the home module's R; returns null if this view's layout lacks the id.
 */
fun View.findInfowindowTitle(): TextView? {
    return findViewById(R.id.infowindow_title)
}
