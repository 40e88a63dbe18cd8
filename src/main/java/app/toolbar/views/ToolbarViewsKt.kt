package app.toolbar.views

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.tourists.R

/**
 * Toolbar 公共控件的缓存查找；Activity 与 Fragment 须实现 ViewFinder。
 */
fun Activity.findFlHost(): FrameLayout? = (this as ViewFinder).let { it.findView(it, R.id.flHost) as FrameLayout? }

/**
 * The Fragment itself must implement ViewFinder, or the cast throws ClassCastException. Its host
 * Activity implementing it is not enough.
 */
fun Fragment.findFlHost(): FrameLayout? = (this as ViewFinder).let { it.findView(it, R.id.flHost) as FrameLayout? }

fun Activity.findFlToolbarWrapper(): FrameLayout? = (this as ViewFinder).let { it.findView(it, R.id.fl_toolbar_wrapper) as FrameLayout? }

fun Fragment.findFlToolbarWrapper(): FrameLayout? = (this as ViewFinder).let { it.findView(it, R.id.fl_toolbar_wrapper) as FrameLayout? }

/**
 * If the id is absent, the result is null. If it is bound to something other than an ImageView,
 * the cast throws instead.
 */
fun Activity.findIvBack(): ImageView? = (this as ViewFinder).let { it.findView(it, R.id.iv_back) as ImageView? }

fun Fragment.findIvBack(): ImageView? = (this as ViewFinder).let { it.findView(it, R.id.iv_back) as ImageView? }

/**
 * This overload needs no cast, so a ViewFinder that is neither an Activity nor a Fragment can use
 * it too.
 */
fun ViewFinder.findFlHost(): FrameLayout? = findView(this, R.id.flHost) as FrameLayout?

fun ViewFinder.findFlToolbarWrapper(): FrameLayout? = findView(this, R.id.fl_toolbar_wrapper) as FrameLayout?

fun ViewFinder.findIvBack(): ImageView? = findView(this, R.id.iv_back) as ImageView?
