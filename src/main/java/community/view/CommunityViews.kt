package community.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gardevik.homemodule.R

fun View.ivClose(): ImageView? {
    return findViewById(R.id.ivClose)
}

/**
 * Returns null when this view has no child with that id.
 */
fun View.rvCommunityInfo(): RecyclerView? {
    return findViewById(R.id.rvCommunityInfo)
}

fun View.tvTitle(): TextView? {
    return findViewById(R.id.tvTitle)
}
