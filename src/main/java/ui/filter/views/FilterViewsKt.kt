package ui.filter.views

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup

import com.gardevik.base.widget.BltTextView
import com.gardevik.base.R

/**
 * The declared type is only a cast target for findViewById; a view of a different class in the
 * layout will fail at the cast, not here.
 */
fun View.findFilterClean(): BltTextView? {
    return findViewById(R.id.filter_clean)
}

fun View.findFilterSure(): Button? {
    return findViewById(R.id.filter_sure)
}

fun View.findLlContainer(): LinearLayout? {
    return findViewById(R.id.ll_container)
}

/**
 * Area and metro buttons are looked up separately from their group; all three can be null
 * independently.
 */
fun View.findRbArea(): RadioButton? {
    return findViewById(R.id.rb_area)
}

fun View.findRbMetro(): RadioButton? {
    return findViewById(R.id.rb_metro)
}

fun View.findRgSelect(): RadioGroup? {
    return findViewById(R.id.rg_select)
}

fun View.findViewSelectCover(): View? {
    return findViewById(R.id.view_select_cover)
}
