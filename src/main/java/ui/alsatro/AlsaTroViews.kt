package ui.alsatro

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.elvalio.baseui.widget.RoundedImageView
import com.gardevik.homemodule.R

/**
 * These lookups return null when the id is absent from this view's subtree; the declared type is
 * assumed to match the layout's view.
 */
fun View.findParentLayout(): ConstraintLayout? {
    return findViewById(R.id.cl_parent)
}
fun View.findHouseImage(): RoundedImageView? {
    return findViewById(R.id.iv_house_image)
}
fun View.findAreaText(): TextView? {
    return findViewById(R.id.tv_area)
}
fun View.findHouseDescText(): TextView? {
    return findViewById(R.id.tv_house_desc)
}
fun View.findPriceText(): TextView? {
    return findViewById(R.id.tv_price)
}
fun View.findTitleText(): TextView? {
    return findViewById(R.id.tv_title)
}
