/*
 * A web container that holds back a URL until its view model is attached. startLoadUrl loads the
 * URL at once when attached, and otherwise stores it. When the view model attaches, the subclass
 * hook runs first, and then the stored URL is loaded and cleared.
 */
package com.tencent.wemeet.module.invite.view

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.components.webview.main.WebViewMainContainer
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached

/**
 * 延迟加载的 WebView 容器类.
 *
 * 在 ViewModel 附加之前缓存将要加载的 URL，ViewModel 附加后再开始加载.
 */
@WemeetModule(name = "invite")
open class DeferredWebView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet?) : WebViewMainContainer(ctx, attrs) {
    /**
     * Only the last URL requested before attachment is kept; earlier ones are overwritten.
     */
    private var pendingUrl: String? = null

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // The hook runs on every attach, even when no URL is pending.
        onReadyForLoad()
        pendingUrl?.let {
            loadUrl(it)
        }
        pendingUrl = null
    }

    /**
     * ViewModel 附加后、加载缓存的 URL 之前调用，子类可覆写.
     */
    protected open fun onReadyForLoad() {
    }

    fun startLoadUrl(url: String) {
        if (this.isViewModelAttached) {
            loadUrl(url)
        } else {
            pendingUrl = url
        }
    }
}
