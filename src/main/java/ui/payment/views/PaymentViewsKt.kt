package ui.payment.views

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.gardevik.base.widget.BltToolbar
import com.gardevik.tourists.R

/**
 * Ids here use the tourists module's R; a layout from another module may not contain them and the
 * lookup returns null.
 */
fun View.findIvTop(): ImageView? {
    return findViewById(R.id.ivTop)
}

fun View.findLlBottom(): LinearLayout? {
    return findViewById(R.id.llBottom)
}

fun View.findLlContent(): LinearLayout? {
    return findViewById(R.id.llContent)
}

fun View.findLlHouse(): LinearLayout? {
    return findViewById(R.id.llHouse)
}

fun View.findLlLandlord(): LinearLayout? {
    return findViewById(R.id.llLandlord)
}

/**
 * Looks up tool_bar, not toolbar, so it will not find a view declared under the other id.
 */
fun View.findToolBar(): BltToolbar? {
    return findViewById(R.id.tool_bar)
}

fun View.findTvCancel(): TextView? {
    return findViewById(R.id.tvCancel)
}

fun View.findTvPay(): TextView? {
    return findViewById(R.id.tvPay)
}
