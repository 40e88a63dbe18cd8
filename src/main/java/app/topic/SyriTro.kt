package app.topic

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.facebook.drawee.view.SimpleDraweeView
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.BltTabLayout
import com.gardevik.topic.R

fun View.findClToolbar(): ConstraintLayout? {
    return findViewById(R.id.clToolbar)
}


/**
 * The ivAvatar id must map to a SimpleDraweeView; a plain ImageView there causes a cast failure.
 */
fun View.findIvAvatar(): SimpleDraweeView? {
    return findViewById(R.id.ivAvatar)
}


fun View.findLlPublish(): BLLinearLayout? {
    return findViewById(R.id.llPublish)
}


fun View.findRvMsg(): RecyclerView? {
    return findViewById(R.id.rvMsg)
}


fun View.findSrlLayout(): SwipeRefreshLayout? {
    return findViewById(R.id.srlLayout)
}


/**
 * Looks up R.id.tabLayout from com.gardevik.topic.R and casts the result to BltTabLayout.
 */
fun View.findTabLayout(): BltTabLayout? {
    return findViewById(R.id.tabLayout)
}


/**
 * Returns null when tvMsgCount is not found below this view.
 */
fun View.findTvMsgCount(): BLTextView? {
    return findViewById(R.id.tvMsgCount)
}
