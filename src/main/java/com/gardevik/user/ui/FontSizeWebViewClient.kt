package com.gardevik.user.ui

import android.webkit.WebView
import android.webkit.WebViewClient

 class FontSizeWebViewClient(): WebViewClient() {
             override fun onPageFinished(view: WebView, url: String) {
                     super.onPageFinished(view, url)
                     // Forces the body font to 16px after each page load; this needs JavaScript to
                     // be enabled on the view.
                     view.loadUrl(
                             "javascript:(function() { " +
                                             "document.getElementsByTagName('body')[0].style.fontSize = '16px'; " +
                                             "})();")
                 }
}
