/*
 * Passes the whole new map of the bound property, with the application context, to
 * PushMessageReceiveHandler.onReceiveHideNotification. The old map is ignored and nothing else is
 * done here.
 */
package com.tencent.wemeet.sdk

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.push.PushMessageReceiveHandler

class AppInitializerBindTPNSProps1 : StatefulViewModel.MapPropChangedHandler {
    override fun handlePropChanged(newValue: Variant.Map, oldValue: Variant.Map) {
        PushMessageReceiveHandler.onReceiveHideNotification(
            AppGlobals.application.applicationContext, newValue
        )
    }
}
