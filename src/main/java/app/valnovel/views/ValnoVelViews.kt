package app.valnovel.views

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.noober.background.view.BLImageView
import com.tencent.liteav.demo.superplayer.ui.view.PointSeekBar
import com.tencent.rtmp.ui.TXCloudVideoView
import com.gardevik.homemodule.R

/**
 * The host must implement ViewFinder. A view of the wrong type under ivCover throws, while a
 * missing one gives null.
 */
val Activity.ivCover: ImageView?
    get() { return (this as ViewFinder).let { it.findViewById<ImageView?>(it, R.id.ivCover) } }
val Fragment.ivCover: ImageView?
    get() { return (this as ViewFinder).let { it.findViewById<ImageView?>(it, R.id.ivCover) } }

val ViewFinder.ivCover: ImageView?
    get() { return findViewById(this, R.id.ivCover) as ImageView? }

/**
 * The view must be a TXCloudVideoView, the player surface type, or the cast throws.
 */
val Activity.playerView: TXCloudVideoView?
    get() { return (this as ViewFinder).let { it.findViewById<TXCloudVideoView?>(it, R.id.playerView) } }
val Fragment.playerView: TXCloudVideoView?
    get() { return (this as ViewFinder).let { it.findViewById<TXCloudVideoView?>(it, R.id.playerView) } }

/**
 * Null when the player view is not inflated in the current tree.
 */
val ViewFinder.playerView: TXCloudVideoView?
    get() { return findViewById(this, R.id.playerView) as TXCloudVideoView? }

/**
 * Any ImageView subclass under valnovel_iv_fullscreen passes the cast.
 */
val Activity.valnovelIvFullscreen: ImageView?
    get() { return (this as ViewFinder).let { it.findViewById<ImageView?>(it, R.id.valnovel_iv_fullscreen) } }
val Fragment.valnovelIvFullscreen: ImageView?
    get() { return (this as ViewFinder).let { it.findViewById<ImageView?>(it, R.id.valnovel_iv_fullscreen) } }

val ViewFinder.valnovelIvFullscreen: ImageView?
    get() { return findViewById(this, R.id.valnovel_iv_fullscreen) as ImageView? }

/**
 * The cast is to BLImageView, so a plain ImageView under this id throws even though both are image
 * views.
 */
val Activity.valnovelIvPause: BLImageView?
    get() { return (this as ViewFinder).let { it.findViewById<BLImageView?>(it, R.id.valnovel_iv_pause) } }
val Fragment.valnovelIvPause: BLImageView?
    get() { return (this as ViewFinder).let { it.findViewById<BLImageView?>(it, R.id.valnovel_iv_pause) } }

val ViewFinder.valnovelIvPause: BLImageView?
    get() { return findViewById(this, R.id.valnovel_iv_pause) as BLImageView? }

/**
 * A LinearLayout is required, so a different layout type under this id throws.
 */
val Activity.valnovelLlBottom: LinearLayout?
    get() { return (this as ViewFinder).let { it.findViewById<LinearLayout?>(it, R.id.valnovel_ll_bottom) } }
val Fragment.valnovelLlBottom: LinearLayout?
    get() { return (this as ViewFinder).let { it.findViewById<LinearLayout?>(it, R.id.valnovel_ll_bottom) } }

val ViewFinder.valnovelLlBottom: LinearLayout?
    get() { return findViewById(this, R.id.valnovel_ll_bottom) as LinearLayout? }

/**
 * The cast is to the player's PointSeekBar; a plain SeekBar under this id throws.
 */
val Activity.valnovelSeekbarProgress: PointSeekBar?
    get() { return (this as ViewFinder).let { it.findViewById<PointSeekBar?>(it, R.id.valnovel_seekbar_progress) } }
val Fragment.valnovelSeekbarProgress: PointSeekBar?
    get() { return (this as ViewFinder).let { it.findViewById<PointSeekBar?>(it, R.id.valnovel_seekbar_progress) } }

/**
 * Null when the progress bar is absent.
 */
val ViewFinder.valnovelSeekbarProgress: PointSeekBar?
    get() { return findViewById(this, R.id.valnovel_seekbar_progress) as PointSeekBar? }

// End of file: ValnoVelViews.kt
