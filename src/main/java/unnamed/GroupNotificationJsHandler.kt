/*
 * Answers any web action by calling notifyLogicReady on a group notification web view; function
 * name, parameters and callback id are ignored, and other views get no call.
 */
package unnamed

import android.app.Activity
import com.tencent.wework.common.views.WwWebView
import com.tencent.wework.msg.groupnotification.GroupNotificationWebView

class GroupNotificationJsHandler : WebActionHandler {
    override fun handleWebAction(func: String, params: String, callbackId: String, listener: Refreshable, view: WwWebView, url: String,
                                 context: Activity) {
        if ((view is GroupNotificationWebView)) {
            view.notifyLogicReady()
        }
    }
}
