package app.view.tourist

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gardevik.tourists.R

/**
 * Every lookup here returns null when the id is missing, so callers must handle null.
 */
fun View.getIvLock(): ImageView? {
    return findViewById(R.id.iv_lock)
}

fun View.getIvUnlock(): ImageView? {
    return findViewById(R.id.iv_unlock)
}

fun View.getLlEmptyView(): LinearLayout? {
    return findViewById(R.id.ll_empty_view)
}

/**
 * The declared type must match the view's real class, or the cast fails at the call site.
 */
fun View.getLlGetFree(): LinearLayout? {
    return findViewById(R.id.ll_get_free)
}

fun View.getLlLock(): LinearLayout? {
    return findViewById(R.id.ll_lock)
}

fun View.getLlUnlock(): LinearLayout? {
    return findViewById(R.id.ll_unlock)
}

/**
 * The same name exists in the ranking package, and the import decides which one is used.
 */
fun View.getRefreshLayout(): SwipeRefreshLayout? {
    return findViewById(R.id.refresh_layout)
}

/**
 * The id comes from com.gardevik.tourists.R.
 */
fun View.getTvCanRobNum(): TextView? {
    return findViewById(R.id.tv_can_rob_num)
}

fun View.getTvCurLevel(): TextView? {
    return findViewById(R.id.tv_cur_level)
}

fun View.getTvEmptyTip(): TextView? {
    return findViewById(R.id.tv_empty_tip)
}

fun View.getTvLevel(): TextView? {
    return findViewById(R.id.tv_level)
}

fun View.getTvLock(): TextView? {
    return findViewById(R.id.tv_lock)
}

fun View.getTvTip(): TextView? {
    return findViewById(R.id.tv_tip)
}

fun View.getTvToChoose(): TextView? {
    return findViewById(R.id.tv_to_choose)
}

fun View.getTvUnlock(): TextView? {
    return findViewById(R.id.tv_unlock)
}

fun View.getTvUnlockArea(): TextView? {
    return findViewById(R.id.tv_unlock_area)
}
