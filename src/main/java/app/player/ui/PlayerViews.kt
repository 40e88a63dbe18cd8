package app.player.ui

import android.app.Activity
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.tencent.liteav.demo.superplayer.SuperPlayerView
import com.gardevik.hire.R

// Activity and Fragment receivers are expected to implement ViewFinder; views are looked up through it.
fun Activity.getValnoVelView() = (this as ViewFinder).run {
    findView(this, R.id.valnoVelView) as SuperPlayerView? }

/**
 * The Fragment is cast to ViewFinder, so a Fragment not implementing it throws ClassCastException
 * before any lookup.
 */
fun Fragment.getValnoVelView() = (this as ViewFinder).run {
    findView(this, R.id.valnoVelView) as SuperPlayerView? }

/**
 * Ids come from the hire module, so a layout from another module without valnoVelView gives
 * null.
 */
fun ViewFinder.getValnoVelView() =
    findView(this, R.id.valnoVelView) as SuperPlayerView?
