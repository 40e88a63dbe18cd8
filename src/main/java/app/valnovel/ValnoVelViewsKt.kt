package app.valnovel

import android.view.View
import com.tencent.liteav.demo.superplayer.SuperPlayerView
import com.gardevik.hire.R

/**
 * Null when the layout lacks the player view.
 */
fun View.findValnoVelView(): SuperPlayerView? {
    return findViewById(R.id.valnoVelView)
}
