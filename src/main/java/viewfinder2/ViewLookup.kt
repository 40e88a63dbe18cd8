package viewfinder2

import android.app.Activity
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.widget.BltToolbar
import com.gardevik.base.widget.LollipopFixedWebView
import com.gardevik.hire.R

/**
- 通过 ViewFinder 查找视图的扩展方法
 */
// Activity 的获取方便方法（Activity 须实现 ViewFinder）
fun Activity.getProgressBar(): ProgressBar = (this as ViewFinder).findView(this, R.id.progressbarWeb)
/**
 * The cast throws ClassCastException when the Activity does not implement ViewFinder, before any
 * lookup runs.
 */
fun Activity.getToolbar(): BltToolbar = (this as ViewFinder).findView(this, R.id.toolbar)
fun Activity.getWebView(): LollipopFixedWebView = (this as ViewFinder).findView(this, R.id.webView)
// Fragment 的获取方便方法（Fragment 须实现 ViewFinder）
fun Fragment.getProgressBar(): ProgressBar = (this as ViewFinder).findView(this, R.id.progressbarWeb)
/**
 * Same rule for Fragment: without ViewFinder the cast fails at call time.
 */
fun Fragment.getToolbar(): BltToolbar = (this as ViewFinder).findView(this, R.id.toolbar)
fun Fragment.getWebView(): LollipopFixedWebView = (this as ViewFinder).findView(this, R.id.webView)

// ViewFinder 的获取方便方法
fun ViewFinder.getProgressBar(): ProgressBar = findView(this, R.id.progressbarWeb)
/**
 * No cast is needed here because the receiver is already a ViewFinder.
 */
fun ViewFinder.getToolbar(): BltToolbar= findView(this, R.id.toolbar)
fun ViewFinder.getWebView(): LollipopFixedWebView = findView(this, R.id.webView)
