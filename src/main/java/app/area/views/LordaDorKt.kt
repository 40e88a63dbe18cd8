package app.area.views

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import com.gardevik.base.R

/**
 * Ids resolve against the base module's R class, not homemodule. The layout being searched must
 * use these ids from there.
 */
fun View.findLlSubways(): LinearLayout? {
    return findViewById(R.id.llSubways)
}

/**
 * Null when this view's subtree holds no loadingBar, so callers guard before toggling visibility.
 */
fun View.findLoadingBar(): ProgressBar? {
    return findViewById(R.id.loadingBar)
}

fun View.findRvArea(): RecyclerView? {
    return findViewById(R.id.rvArea)
}

fun View.findRvAreaGroup(): RecyclerView? {
    return findViewById(R.id.rvAreaGroup)
}
