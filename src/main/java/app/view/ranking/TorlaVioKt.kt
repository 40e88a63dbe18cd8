package app.view.ranking

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLFrameLayout
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.base.widget.NoScrollRecyclerView
import com.gardevik.tourists.R

/**
 * The declared type must be BLConstraintLayout, or the returned value fails its cast.
 */
fun View.getBlLeft(): BLConstraintLayout? {
    return findViewById(R.id.bl_left)
}

fun View.getBlLeftTop(): BLConstraintLayout? {
    return findViewById(R.id.bl_left_top)
}

/**
 * The declared type must be BLFrameLayout, or the returned value fails its cast.
 */
fun View.getFlQa(): BLFrameLayout? {
    return findViewById(R.id.fl_qa)
}

fun View.getIvLeftImage(): ImageView? {
    return findViewById(R.id.iv_left_image)
}

fun View.getIvRightImage(): ImageView? {
    return findViewById(R.id.iv_right_image)
}

fun View.getLlContent(): LinearLayout? {
    return findViewById(R.id.ll_content)
}

fun View.getLlLandNum(): LinearLayout? {
    return findViewById(R.id.ll_land_num)
}

fun View.getLlRegionalRanking(): LinearLayout? {
    return findViewById(R.id.ll_regional_ranking)
}

fun View.getLlServerNum(): LinearLayout? {
    return findViewById(R.id.ll_server_num)
}

/**
 * The same name exists in the tourist package, and the import decides which one is used.
 */
fun View.getRefreshLayout(): SwipeRefreshLayout? {
    return findViewById(R.id.refresh_layout)
}

/**
 * The declared type must be MediumBoldTextView, matching the view's real class.
 */
fun View.getRegionalRanking(): MediumBoldTextView? {
    return findViewById(R.id.regional_ranking)
}

/**
 * The declared type must be NoScrollRecyclerView, so a plain RecyclerView with this id would not
 * cast.
 */
fun View.getRvQaList(): NoScrollRecyclerView? {
    return findViewById(R.id.rv_qa_list)
}

fun View.getRvRenters(): RecyclerView? {
    return findViewById(R.id.rv_renters)
}

fun View.getTvLandNum(): TextView? {
    return findViewById(R.id.tv_land_num)
}

fun View.getTvMark(): MediumBoldTextView? {
    return findViewById(R.id.tv_mark)
}

fun View.getTvServerNum(): TextView? {
    return findViewById(R.id.tv_server_num)
}

fun View.getTvTodayCallCnt(): TextView? {
    return findViewById(R.id.tv_today_call_cnt)
}

fun View.getTvTodayMissCallCnt(): TextView? {
    return findViewById(R.id.tv_today_miss_call_cnt)
}

/**
 * Typed as View, so any view class with this id is accepted.
 */
fun View.getVLine(): View? {
    return findViewById(R.id.vLine)
}
