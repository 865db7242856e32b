/*
 * Tears down a WebView: stops loading, removes child views, detaches its client and destroys it,
 * printing any thrown error.
 */
package com.edu.eduapp.function.other.webview

import com.tencent.smtt.sdk.WebView

/**
 * 销毁WebView
 */
fun WebView.onDestroy() {
    try {
        stopLoading()
        removeAllViewsInLayout()
        removeAllViews()
        webViewClient = null
        destroy()
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}
