/*
 * Startup task that sets up router navigation with the WebView browser navigator, then marks
 * app-common loaded in the session once navigation is in place.
 */
package com.tencent.wemeet.sdk.launch

import com.tencent.wemeet.sdk.WemeetSession
import com.tencent.wemeet.sdk.base.router.WeMeetRouterNavigator
import com.tencent.wemeet.sdk.wmlaunch.Task
import unnamed.WebViewBrowserNavigator

class SetCommonStateTask : Task("SetCommonStateTask", false) {
    override fun run() {
        WeMeetRouterNavigator.init()
        WeMeetRouterNavigator.setBrowserNavigator(WebViewBrowserNavigator)
        WemeetSession.setAppCommonLoaded(true)
    }
}
