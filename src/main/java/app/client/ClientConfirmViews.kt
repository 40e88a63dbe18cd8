package app.client

import android.app.Activity
import android.webkit.WebView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.gardevik.base.widget.LollipopFixedWebView
import com.gardevik.tourists.R

import app.view.host.ViewFinder

/**
 * Same cast rule applies: an Activity or Fragment host must implement ViewFinder or this throws
 * ClassCastException.
 */
val Activity.tvClient: TextView
    get() = (this as ViewFinder).findView(this, R.id.tvClient)

val Fragment.tvClient: TextView
    get() = (this as ViewFinder).findView(this, R.id.tvClient)

val ViewFinder.tvClient: TextView
    get() = findView(this, R.id.tvClient)

val Activity.tvConfirm: TextView
    get() = (this as ViewFinder).findView(this, R.id.tvConfirm)

val Fragment.tvConfirm: TextView
    get() = (this as ViewFinder).findView(this, R.id.tvConfirm)

val ViewFinder.tvConfirm: TextView
    get() = findView(this, R.id.tvConfirm)

/**
 * Despite the tv prefix this id is looked up as a WebView, so the layout must define a WebView
 * here.
 */
val Activity.tvShowText: WebView
    get() = (this as ViewFinder).findView(this, R.id.tvShowText)

val Fragment.tvShowText: WebView
    get() = (this as ViewFinder).findView(this, R.id.tvShowText)

val ViewFinder.tvShowText: WebView
    get() = findView(this, R.id.tvShowText)

/**
 * Declared as LollipopFixedWebView, so the layout view must be that subclass, not a plain WebView.
 */
val Activity.webview: LollipopFixedWebView
    get() = (this as ViewFinder).findView(this, R.id.webview)

val Fragment.webview: LollipopFixedWebView
    get() = (this as ViewFinder).findView(this, R.id.webview)

val ViewFinder.webview: LollipopFixedWebView
    get() = findView(this, R.id.webview)
