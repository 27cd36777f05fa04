/*
 * Declares one handler for a web action, given its strings, a refreshable target, the web view and
 * the activity.
 */
package unnamed

import android.app.Activity
import com.tencent.wework.common.views.WwWebView

interface WebActionHandler {
    fun handleWebAction(
        action: String,
        data: String,
        param: String,
        refreshable: Refreshable,
        webView: WwWebView,
        extra: String,
        activity: Activity
    )
}
