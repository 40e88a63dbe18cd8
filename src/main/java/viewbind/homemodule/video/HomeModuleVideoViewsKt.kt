package viewbind.homemodule.video

import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.tencent.liteav.demo.superplayer.SuperPlayerView
import com.gardevik.homemodule.R

@JvmName("findClRoot")
fun View.clRoot(): CardView? {
    return findViewById(R.id.cl_root)
}

/**
 * The cast to SuperPlayerView fails if the layout uses another class for this id.
 */
@JvmName("findCloudPlayer")
fun View.cloudPlayer(): SuperPlayerView? {
    return findViewById(R.id.cloudPlayer)
}

@JvmName("findIvPlayVideo")
fun View.ivPlayVideo(): ImageView? {
    return findViewById(R.id.ivPlayVideo)
}

@JvmName("findIvVideoCover")
fun View.ivVideoCover(): ImageView? {
    return findViewById(R.id.ivVideoCover)
}

@JvmName("findIvVideoFull")
fun View.ivVideoFull(): ImageView? {
    return findViewById(R.id.ivVideoFull)
}
