package ui.player

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.noober.background.view.BLImageView
import com.tencent.liteav.demo.superplayer.ui.view.PointSeekBar
import com.tencent.rtmp.ui.TXCloudVideoView
import com.gardevik.homemodule.R

/**
 * Each getter searches this view's subtree per call and yields null when the id is absent from the
 * inflated layout.
 */
inline val View.ivCover
    get() = findViewById<ImageView>(R.id.ivCover)

inline val View.playerView
    get() = findViewById<TXCloudVideoView>(R.id.playerView)

inline val View.valnovel_iv_fullscreen
    get() = findViewById<ImageView>(R.id.valnovel_iv_fullscreen)

/**
 * The declared type must match the widget in the layout, or the cast fails at run time.
 */
inline val View.valnovel_iv_pause
    get() = findViewById<BLImageView>(R.id.valnovel_iv_pause)

inline val View.valnovel_ll_bottom
    get() = findViewById<LinearLayout>(R.id.valnovel_ll_bottom)

inline val View.valnovel_seekbar_progress
    get() = findViewById<PointSeekBar>(R.id.valnovel_seekbar_progress)
