package ui.house.views

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.facebook.drawee.view.SimpleDraweeView
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLFrameLayout
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.base.widget.NoScrollRecyclerView
import com.gardevik.homemodule.R

/**
 * btnCall is typed as BLFrameLayout, so the view under this id must be that layout class.
 */
fun View.findBtnCall(): BLFrameLayout? {
    return findViewById(R.id.btnCall)
}

fun View.findClLocaTransInfo(): BLConstraintLayout? {
    return findViewById(R.id.cl_loca_trans_info)
}

fun View.findIvMap(): SimpleDraweeView? {
    return findViewById(R.id.iv_map)
}

/**
 * The three map line views are plain Views; each pairs with the map text view of the same suffix
 * below.
 */
fun View.findLineMapLocation(): View? {
    return findViewById(R.id.line_map_location)
}

fun View.findLineMapSurround(): View? {
    return findViewById(R.id.line_map_surround)
}

fun View.findLineMapTrans(): View? {
    return findViewById(R.id.line_map_trans)
}

fun View.findLlBottom(): LinearLayout? {
    return findViewById(R.id.llBottom)
}

fun View.findLlCardContent(): BLLinearLayout? {
    return findViewById(R.id.llCardContent)
}

fun View.findNsvContainer(): NestedScrollView? {
    return findViewById(R.id.nsvContainer)
}

/**
 * Three photo and info lists use NoScrollRecyclerView while rv_line_list is a plain RecyclerView;
 * swapping a view's class in the layout requires changing the return type here.
 */
fun View.findRvHouseInfo(): NoScrollRecyclerView? {
    return findViewById(R.id.rvHouseInfo)
}

fun View.findRvInfo(): NoScrollRecyclerView? {
    return findViewById(R.id.rvInfo)
}

fun View.findRvPhotos(): NoScrollRecyclerView? {
    return findViewById(R.id.rvPhotos)
}

fun View.findRvLineList(): RecyclerView? {
    return findViewById(R.id.rv_line_list)
}

/**
 * Same id and name as the records and search helpers, but this one resolves against the home
 * module's R and lives in its own package, so imports decide which applies.
 */
fun View.findToolbar(): BltToolbar? {
    return findViewById(R.id.toolbar)
}

fun View.findTvCollect(): TextView? {
    return findViewById(R.id.tvCollect)
}

fun View.findTvPhotoIndex(): BLTextView? {
    return findViewById(R.id.tvPhotoIndex)
}

fun View.findTvTitle(): MediumBoldTextView? {
    return findViewById(R.id.tvTitle)
}

fun View.findTvCollecting(): TextView? {
    return findViewById(R.id.tv_collecting)
}

/**
 * Typed as BltTextView from the base widget package, which differs from the BLTextView used for
 * tvPhotoIndex.
 */
fun View.findTvMapLocation(): BltTextView? {
    return findViewById(R.id.tv_map_location)
}

fun View.findTvMapSurround(): BltTextView? {
    return findViewById(R.id.tv_map_surround)
}

fun View.findTvMapTrans(): BltTextView? {
    return findViewById(R.id.tv_map_trans)
}

fun View.findTvVillageName(): MediumBoldTextView? {
    return findViewById(R.id.tv_village_name)
}

fun View.findVpPhotos(): ViewPager2? {
    return findViewById(R.id.vpPhotos)
}
