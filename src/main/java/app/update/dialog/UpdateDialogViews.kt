package app.update.dialog

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.widget.BltTextView
import com.gardevik.homemodule.R

/**
 * Each lookup comes in three forms with the same result. The Activity and Fragment forms cast the
 * receiver to ViewFinder, so calling them on a host that does not implement it throws
 * ClassCastException. The trailing "as BltTextView?" passes a null lookup through as null, but a
 * view of another type under bt_cancel throws instead of returning null.
 */
fun Activity.findBtCancel() = (this as ViewFinder).let { it.findView<BltTextView?>(it, R.id.bt_cancel) }
fun ViewFinder.findBtCancel() = findView(this, R.id.bt_cancel) as BltTextView?
fun Fragment.findBtCancel() = (this as ViewFinder).let { it.findView<BltTextView?>(it, R.id.bt_cancel) }

fun Activity.findBtUpdate() = (this as ViewFinder).let { it.findView<BltTextView?>(it, R.id.bt_update) }
fun ViewFinder.findBtUpdate() = findView(this, R.id.bt_update) as BltTextView?
fun Fragment.findBtUpdate() = (this as ViewFinder).let { it.findView<BltTextView?>(it, R.id.bt_update) }

fun Activity.findIvClose() = (this as ViewFinder).let { it.findView<ImageView?>(it, R.id.iv_close) }
fun ViewFinder.findIvClose() = findView(this, R.id.iv_close) as ImageView?
fun Fragment.findIvClose() = (this as ViewFinder).let { it.findView<ImageView?>(it, R.id.iv_close) }

fun Activity.findTvNewVersion() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tv_new_version) }
fun ViewFinder.findTvNewVersion() = findView(this, R.id.tv_new_version) as TextView?
fun Fragment.findTvNewVersion() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tv_new_version) }

fun Activity.findTvTips() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tv_tips) }
fun ViewFinder.findTvTips() = findView(this, R.id.tv_tips) as TextView?
fun Fragment.findTvTips() = (this as ViewFinder).let { it.findView<TextView?>(it, R.id.tv_tips) }
