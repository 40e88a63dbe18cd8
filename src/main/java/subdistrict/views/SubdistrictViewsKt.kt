package subdistrict.views

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.gardevik.base.widget.BltTextView
import com.gardevik.homemodule.R
import com.gardevik.homemodule.view.IconFontView
import com.gardevik.homemodule.view.MediumBoldTextViewOther

/**
 * Ids mix camelCase and snake_case; each finder must use the exact id in the home module's layout.
 */
fun View.findClFindHouse():ConstraintLayout? {
    return findViewById(R.id.clFindHouse)
}

fun View.findClSubInfo():ConstraintLayout? {
    return findViewById(R.id.cl_sub_info)
}

fun View.findClToolbar():ConstraintLayout? {
    return findViewById(R.id.cl_toolbar)
}

fun View.findCoordinatorLayout():CoordinatorLayout? {
    return findViewById(R.id.coordinatorLayout)
}

fun View.findIcCollapse():IconFontView? {
    return findViewById(R.id.ic_collapse)
}

fun View.findIcCollect1():IconFontView? {
    return findViewById(R.id.ic_collect1)
}

fun View.findIvHeadPortrait():ImageView? {
    return findViewById(R.id.ivHeadPortrait)
}

fun View.findLvHotSubdistrictHouseList():RecyclerView? {
    return findViewById(R.id.lv_hot_subdistrict_house_list)
}

/**
 * Despite the rl prefix this returns a LinearLayout; a layout element of another class fails at
 * the call rather than returning null.
 */
fun View.findRlHouseList():LinearLayout? {
    return findViewById(R.id.rl_house_list)
}

fun View.findTvFindHouse():BltTextView? {
    return findViewById(R.id.tvFindHouse)
}

fun View.findTvSubdistrictDetail():TextView? {
    return findViewById(R.id.tvSubdistrictDetail)
}

/**
 * Returns a TextSwitcher, while findTvTopTokerMsg returns a plain TextView.
 */
fun View.findTvTokerMsg():TextSwitcher? {
    return findViewById(R.id.tvTokerMsg)
}

fun View.findTvTopTokerMsg():TextView? {
    return findViewById(R.id.tvTopTokerMsg)
}

fun View.findTvHouseDesc():TextView? {
    return findViewById(R.id.tv_house_desc)
}

fun View.findTvSubdistrictTitle():MediumBoldTextViewOther? {
    return findViewById(R.id.tv_subdistrict_title)
}

/**
 * The generic tv_title id may exist in other layouts, so call this on the intended root.
 */
fun View.findTvTitle():MediumBoldTextViewOther? {
    return findViewById(R.id.tv_title)
}
