/*
 * Builds the toast style from the UI kit's component map on first request and caches it until
 * UiKitManager clears loader caches on a theme change. The object registers itself with the
 * manager when it is first used.
 */
package com.tencent.wemeet.uikit.loader.toast

import com.tencent.wemeet.uikit.annotation.UiKitParser
import com.tencent.wemeet.uikit.loader.protocol.IResourceLoader
import com.tencent.wemeet.uikit.theme.UiKitManager

object ToastLoader : IResourceLoader {

    private var data: ToastUiData? = null

    init {
        UiKitManager.registerLoader(this)
    }

    override fun clearCache() {
        data = null
    }

    fun loadToastUiData(): ToastUiData {
        if (data == null) {
            data = UiKitParser.fromVariantMap(
                UiKitManager.queryComponent("toast_mobile#android"),
                ToastUiData::class.java
            )
        }
        // The cast is needed because data is a mutable property, so Kotlin cannot smart-cast it
        // after the null check.
        return data as ToastUiData
    }
}
