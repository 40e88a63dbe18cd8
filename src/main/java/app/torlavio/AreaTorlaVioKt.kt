package app.torlavio

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.noober.background.view.BLLinearLayout
import com.gardevik.base.widget.BltToolbar
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.user.R

/**
 * Returns null when no view with this id exists in the receiver's subtree, so callers must handle
 * null before use.
 */
fun View.findBlTwo(): BLLinearLayout? {
    return findViewById(R.id.bl_two)
}

fun View.findIvHeaderBg(): ImageView? {
    return findViewById(R.id.ivHeaderBg)
}

/**
 * Extension on View, so it does not replace View.getRootView; the lookup is by the layout id, not
 * the window root.
 */
fun View.findRootView(): ConstraintLayout? {
    return findViewById(R.id.rootView)
}

fun View.findRvAreaRanking(): RecyclerView? {
    return findViewById(R.id.rvAreaRanking)
}

fun View.findRvAreaRankingDesc(): RecyclerView? {
    return findViewById(R.id.rvAreaRankingDesc)
}

fun View.findSrlLayout(): SwipeRefreshLayout? {
    return findViewById(R.id.srlLayout)
}

fun View.findToolBar(): BltToolbar? {
    return findViewById(R.id.tool_bar)
}

/**
 * The cast to MediumBoldTextView is unchecked; a different view type under this id throws
 * ClassCastException at the call site.
 */
fun View.findTvSubTitle(): MediumBoldTextView? {
    return findViewById(R.id.tvSubTitle)
}

fun View.findTvTitle(): MediumBoldTextView? {
    return findViewById(R.id.tvTitle)
}
