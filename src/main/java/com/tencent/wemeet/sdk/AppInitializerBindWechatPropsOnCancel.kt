/*
 * Adapts a no-argument callback to AppInitializerBindWechatProps11.onCancel, supplying the view
 * model captured at construction.
 */
package com.tencent.wemeet.sdk

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel

class AppInitializerBindWechatPropsOnCancel(private val model: StatefulViewModel) : (() -> Unit) {
    override fun invoke() {
        AppInitializerBindWechatProps11.onCancel(model)
    }
}
