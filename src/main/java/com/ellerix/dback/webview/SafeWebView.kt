package com.ellerix.dback.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** The WebView of WebActivity. */
class SafeWebView(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs)
