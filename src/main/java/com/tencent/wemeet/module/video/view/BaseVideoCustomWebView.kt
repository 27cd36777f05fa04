/*
 * An open WebViewMainContainer subclass tagged for the video module; it adds no behavior of its
 * own.
 */
package com.tencent.wemeet.module.video.view

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.components.webview.main.WebViewMainContainer
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "video")
open class BaseVideoCustomWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebViewMainContainer(context, attrs)
