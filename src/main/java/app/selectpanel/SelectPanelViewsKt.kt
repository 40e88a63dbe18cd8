package app.selectpanel

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.R

/**
 * The id comes from com.gardevik.base.R, so this lookup only finds views in layouts that use that
 * shared resource.
 */
fun View.findFilterClean(): BltTextView? {
    return findViewById(R.id.filter_clean)
}

/**
 * Typed as Button here, while another file types the same id as TextView; the layout in use
 * decides which cast succeeds.
 */
fun View.findFilterSure(): Button? {
    return findViewById(R.id.filter_sure)
}

fun View.findLlFilterContent(): LinearLayout? {
    return findViewById(R.id.llFilterContent)
}

fun View.findLlContainer(): LinearLayout? {
    return findViewById(R.id.ll_container)
}

fun View.findLlSel(): LinearLayout? {
    return findViewById(R.id.ll_sel)
}

fun View.findRbArea(): RadioButton? {
    return findViewById(R.id.rb_area)
}

fun View.findRbCompany(): RadioButton? {
    return findViewById(R.id.rb_company)
}

fun View.findRbMetro(): RadioButton? {
    return findViewById(R.id.rb_metro)
}

fun View.findRgSelect(): RadioGroup? {
    return findViewById(R.id.rg_select)
}

fun View.findRvSel(): RecyclerView? {
    return findViewById(R.id.rv_sel)
}

fun View.findTvSelNum(): TextView? {
    return findViewById(R.id.tv_sel_num)
}

/**
 * Returns a plain View, so any view type under this id matches.
 */
fun View.findViewSelectCover(): View? {
    return findViewById(R.id.view_select_cover)
}
