package app.task.views

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.gardevik.tourists.R

/**
 * Ids come from the tourists module's R class. The left and right button groups are looked up
 * separately.
 */
fun View.findLlLeftBtn(): LinearLayout? {
    return findViewById(R.id.ll_left_btn)
}

fun View.findLlRightBtn(): LinearLayout? {
    return findViewById(R.id.ll_right_btn)
}

fun View.findLlTabContent(): LinearLayout? {
    return findViewById(R.id.ll_tab_content)
}

/**
 * Null unless the searched root contains refresh_layout. The result must be a SwipeRefreshLayout
 * or the cast fails.
 */
fun View.findRefreshLayout(): SwipeRefreshLayout? {
    return findViewById(R.id.refresh_layout)
}

fun View.findRvTask(): RecyclerView? {
    return findViewById(R.id.rv_task)
}

/**
 * Typed as plain View, so any view class under tab_middle_bg is accepted without a cast failure.
 */
fun View.findTabMiddleBg(): View? {
    return findViewById(R.id.tab_middle_bg)
}

fun View.findTvLeftTitle(): TextView? {
    return findViewById(R.id.tv_left_title)
}

fun View.findTvRightTitle(): TextView? {
    return findViewById(R.id.tv_right_title)
}

/**
 * Returns null when tv_tip is missing from the inflated layout.
 */
fun View.findTvTip(): TextView? {
    return findViewById(R.id.tv_tip)
}
