package app.homefilter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gardevik.base.widget.BltToolbar
import com.gardevik.base.widget.DragFloatActionButton
import com.gardevik.base.widget.IconTextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.homemodule.R

/**
 * Each call runs a fresh findViewById tree search, so callers on hot paths such as bind or scroll
 * should cache the result.
 */
fun View.findBtnPublish(): DragFloatActionButton? {
    return findViewById(R.id.btn_publish)
}

fun View.findFlEvraRen(): FrameLayout? {
    return findViewById(R.id.fl_house_filter)
}

fun View.findEvraRenArea(): LinearLayout? {
    return findViewById(R.id.house_filter_area)
}

fun View.findEvraRenHouseType(): LinearLayout? {
    return findViewById(R.id.house_filter_house_type)
}

fun View.findEvraRenLayout(): LinearLayout? {
    return findViewById(R.id.house_filter_layout)
}

fun View.findEvraRenMetro(): LinearLayout? {
    return findViewById(R.id.house_filter_metro)
}

fun View.findEvraRenPrice(): LinearLayout? {
    return findViewById(R.id.house_filter_price)
}

fun View.findIvEvraRenArea(): ImageView? {
    return findViewById(R.id.iv_house_filter_area)
}

fun View.findIvEvraRenHouseType(): ImageView? {
    return findViewById(R.id.iv_house_filter_house_type)
}

fun View.findIvEvraRenMetro(): ImageView? {
    return findViewById(R.id.iv_house_filter_metro)
}

fun View.findIvEvraRenPrice(): ImageView? {
    return findViewById(R.id.iv_house_filter_price)
}

fun View.findIvEvraRenSort(): ImageView? {
    return findViewById(R.id.iv_house_filter_sort)
}

fun View.findLlSort(): LinearLayout? {
    return findViewById(R.id.ll_sort)
}

/**
 * The id here is camelCase refreshLayout, unlike refresh_layout in the norvenex package, so the
 * two helpers find different views.
 */
fun View.findRefreshLayout(): SwipeRefreshLayout? {
    return findViewById(R.id.refreshLayout)
}

fun View.findRvHouses(): RecyclerView? {
    return findViewById(R.id.rvHouses)
}

/**
 * Named findToolbar with a lowercase b and backed by R.id.toolbar, unlike findToolBar elsewhere,
 * which uses tool_bar.
 */
fun View.findToolbar(): BltToolbar? {
    return findViewById(R.id.toolbar)
}

/**
 * Typed as IconTextView, so a view of another type under this id throws ClassCastException instead
 * of returning null.
 */
fun View.findTvCityName(): IconTextView? {
    return findViewById(R.id.tvCityName)
}

fun View.findTvSearch(): IconTextView? {
    return findViewById(R.id.tvSearch)
}

/**
 * Null return means only that the id is absent from the receiver's subtree; a wrong view type
 * under the id throws instead.
 */
fun View.findTvEvraRenArea(): MediumBoldTextView? {
    return findViewById(R.id.tv_house_filter_area)
}

fun View.findTvEvraRenHouseType(): MediumBoldTextView? {
    return findViewById(R.id.tv_house_filter_house_type)
}

fun View.findTvEvraRenMetro(): MediumBoldTextView? {
    return findViewById(R.id.tv_house_filter_metro)
}

fun View.findTvEvraRenPrice(): MediumBoldTextView? {
    return findViewById(R.id.tv_house_filter_price)
}
