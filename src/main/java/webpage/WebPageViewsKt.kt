package webpage

import android.app.Activity
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.gardevik.base.widget.BltToolbar
import com.gardevik.base.widget.LollipopFixedWebView
import com.gardevik.hire.R
import app.view.host.ViewFinder

/**
 * 获取界面中的View
 */
fun Activity.findPbWeb(): ProgressBar? = (this as ViewFinder).run { findView<ProgressBar?>(this, R.id.pb_web) }

fun Activity.findToolBar(): BltToolbar? = (this as ViewFinder).run { findView<BltToolbar?>(this, R.id.tool_bar) }

fun Activity.findWebView(): LollipopFixedWebView? = (this as ViewFinder).run { findView<LollipopFixedWebView?>(this, R.id.webview) }

fun Fragment.findPbWeb(): ProgressBar? = (this as ViewFinder).run { findView<ProgressBar?>(this, R.id.pb_web) }

fun Fragment.findToolBar(): BltToolbar? = (this as ViewFinder).run { findView<BltToolbar?>(this, R.id.tool_bar) }

fun Fragment.findWebView(): LollipopFixedWebView? = (this as ViewFinder).run { findView<LollipopFixedWebView?>(this, R.id.webview) }

fun ViewFinder.findPbWeb(): ProgressBar? = findView(this, R.id.pb_web) as ProgressBar?

fun ViewFinder.findToolBar(): BltToolbar? = findView(this, R.id.tool_bar) as BltToolbar?

fun ViewFinder.findWebView(): LollipopFixedWebView? = findView(this, R.id.webview) as LollipopFixedWebView?
