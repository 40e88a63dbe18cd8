package ui.webdialog

import android.view.View
import android.webkit.WebView
import android.widget.TextView

import com.gardevik.base.widget.LollipopFixedWebView
import com.gardevik.tourists.R

fun View.getTvClient() = findViewById<TextView>(R.id.tvClient)

fun View.getTvConfirm() = findViewById<TextView>(R.id.tvConfirm)

/**
 * The id tvShowText is bound to a WebView, so despite its prefix the layout must hold a WebView
 * there.
 */
fun View.getTvShowText() = findViewById<WebView>(R.id.tvShowText)

fun View.getWebview() = findViewById<LollipopFixedWebView>(R.id.webview)
