/*
 * Lays out an inflated container binding with a header bar and load-failed view, and places a
 * ReuseWebView into its inner frame.
 */
package com.tencent.wemeet.components.webview.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RelativeLayout
import unnamed.WebViewContainerBinding

class WebViewContainer constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : RelativeLayout(context, attributeSet) {
    val binding: WebViewContainerBinding = WebViewContainerBinding.inflate(LayoutInflater.from(context), this)

    internal var webView: ReuseWebView? = null
        set(value) {
            field = value
            if (value != null) {
                value.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                binding.container.addView(value)
            }
        }

    val headerView: WebViewNavBar get() = binding.webHeaderView
    val loadFailedView: View get() = binding.wvLoadFailed.root
    /**
     * Also removes the inflated header and load-failed views from this layout, not just the web
     * view.
     */
    fun clearWebView() {
        binding.container.removeAllViews()
        this.removeAllViews()
        webView = null
    }

    val reloadingBtn: Button get() = binding.wvLoadFailed.btnReloading
}
