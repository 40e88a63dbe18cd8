package ro0

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.gardevik.base.widget.MediumBoldTextView
import com.map.view.IconFontView
import com.gardevik.base.R

/**
 * These ids come from com.gardevik.base.R, so any layout that includes the shared filter bar resolves
 * them.
 */
fun View.getEvraRenRent(): LinearLayout? {
    return findViewById(R.id.house_filter_rent)
}

fun View.getEvraRenHouseType(): LinearLayout? {
    return findViewById(R.id.house_filter_house_type)
}

fun View.getEvraRenLocation(): LinearLayout? {
    return findViewById(R.id.house_filter_location)
}

fun View.getEvraRenMore(): LinearLayout? {
    return findViewById(R.id.house_filter_more)
}

/**
 * MediumBoldTextView here is the com.gardevik.base widget; a cast fails if the layout uses another
 * one.
 */
fun View.getTvEvraRenRent(): MediumBoldTextView? {
    return findViewById(R.id.tv_house_filter_rent)
}

fun View.getTvEvraRenHouseType(): MediumBoldTextView? {
    return findViewById(R.id.tv_house_filter_house_type)
}

fun View.getTvEvraRenLocation(): MediumBoldTextView? {
    return findViewById(R.id.tv_house_filter_location)
}

fun View.getTvEvraRenMore(): MediumBoldTextView? {
    return findViewById(R.id.tv_house_filter_more)
}

fun View.getIvEvraRenRent(): ImageView? {
    return findViewById(R.id.iv_house_filter_rent)
}

fun View.getIvEvraRenHouseType(): ImageView? {
    return findViewById(R.id.iv_house_filter_house_type)
}

fun View.getIvEvraRenLocation(): ImageView? {
    return findViewById(R.id.iv_house_filter_location)
}

fun View.getIvEvraRenMore(): ImageView? {
    return findViewById(R.id.iv_house_filter_more)
}

fun View.getEvraRenLayout(): LinearLayout? {
    return findViewById(R.id.house_filter_layout)
}

/**
 * The sort control is an IconFontView, so its text is a glyph; assigning plain text changes the
 * icon shown.
 */
fun View.getTvEvraRenSort(): IconFontView? {
    return findViewById(R.id.tv_house_filter_sort)
}

/**
 * Lookups return null rather than throwing when the bar is not in this hierarchy.
 */
fun View.getLlSort(): LinearLayout? {
    return findViewById(R.id.ll_sort)
}
