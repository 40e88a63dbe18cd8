package app.search

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.gardevik.homemodule.R

fun View.findBtnSearch(): BLTextView? {
    return findViewById(R.id.btnSearch)
}


/**
 * The house_search id is typed as a plain TextView, while btnSearch is a BLTextView.
 */
fun View.findHouseSearch(): TextView? {
    return findViewById(R.id.house_search)
}


fun View.findIvSwitchListMap(): ImageView? {
    return findViewById(R.id.ivSwitchListMap)
}


fun View.findIvSearchDelete(): ImageView? {
    return findViewById(R.id.iv_search_delete)
}


fun View.findSearchBoxLayout(): BLLinearLayout? {
    return findViewById(R.id.search_box_layout)
}


/**
 * Its id ends in "ll", but the result is an ImageView; the view under that id must be one.
 */
fun View.findToHomePageLl(): ImageView? {
    return findViewById(R.id.to_home_page_ll)
}


/**
 * Returns null when view_title is not in this view's tree.
 */
fun View.findViewTitle(): ConstraintLayout? {
    return findViewById(R.id.view_title)
}
