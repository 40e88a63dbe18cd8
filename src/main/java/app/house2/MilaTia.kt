package app.house2

import android.view.View
import android.widget.CheckBox

import com.gardevik.homemodule.R

fun View.findCbHouse(): CheckBox? {
    return findViewById(R.id.cbHouse)
}


/**
 * Returns a plain View, so no cast failure can occur for any view under layout_house.
 */
fun View.findLayoutHouse(): View? {
    return findViewById(R.id.layout_house)
}
