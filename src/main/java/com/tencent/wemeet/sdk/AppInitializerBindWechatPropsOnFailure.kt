/*
 * Adapts an error-code callback to AppInitializerBindWechatProps11.onFailure, passing the captured
 * view model and the received error code unchanged.
 */
package com.tencent.wemeet.sdk

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel

class AppInitializerBindWechatPropsOnFailure(private val model: StatefulViewModel) :
    ((Int) -> Unit) {
    override fun invoke(errorCode: Int) {
        AppInitializerBindWechatProps11.onFailure(model, errorCode)
    }
}
