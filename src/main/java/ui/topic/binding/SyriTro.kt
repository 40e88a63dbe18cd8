package ui.topic.binding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.topic.R

/**
 * findViewById searches this view and its descendants. It returns null when no view there has the
 * id, so callers must handle null.
 */
fun View.getClToolbar(): ConstraintLayout? {
    return findViewById(R.id.clToolbar)
}

fun View.getIvBack(): AppCompatImageView? {
    return findViewById(R.id.ivBack)
}

fun View.getRvMessage(): RecyclerView? {
    return findViewById(R.id.rvMessage)
}

fun View.getSrlLayout(): SwipeRefreshLayout? {
    return findViewById(R.id.srlLayout)
}

fun View.getTvTitle(): MediumBoldTextView? {
    return findViewById(R.id.tvTitle)
}
