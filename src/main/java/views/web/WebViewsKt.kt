package views.web

import android.app.Activity
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.LollipopFixedWebView
import com.gardevik.tourists.R

// Activities and fragments using these properties are expected to implement ViewFinder
val Activity.bltTvGetTourists
    get() = (this as ViewFinder).bltTvGetTourists

/**
 * Fragment form delegates to the ViewFinder lookup after an unchecked cast.
 */
val Fragment.bltTvGetTourists
    get() = (this as ViewFinder).bltTvGetTourists

/**
 * The lookup runs on every access; nothing is cached, so a replaced view is found afresh.
 */
val ViewFinder.bltTvGetTourists: BltTextView?
    get() = findView(this, R.id.bltTvGetTourists) as BltTextView?

val Activity.pb_web
    get() = (this as ViewFinder).pb_web

val Fragment.pb_web
    get() = (this as ViewFinder).pb_web

val ViewFinder.pb_web: ProgressBar?
    get() = findView(this, R.id.pb_web) as ProgressBar?

val Activity.webview
    get() = (this as ViewFinder).webview

val Fragment.webview
    get() = (this as ViewFinder).webview

/**
 * The id must belong to a LollipopFixedWebView; a plain WebView at this id fails the cast.
 */
val ViewFinder.webview: LollipopFixedWebView?
    get() = findView(this, R.id.webview) as LollipopFixedWebView?
