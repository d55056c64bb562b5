package ru.mirefen.mobile.appatomnew.core.ui

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Opens the links of a loaded page in the same WebView, so the page history stays there for Back.
 */
class CustomWebViewClient : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = false
}
