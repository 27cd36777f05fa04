/*
 * Reads the JSON params of a document-format sync web call into a DocPreviewState2 and passes it
 * to the view when the view is a GroupNotificationWebView.
 */
package unnamed

import android.app.Activity
import com.tencent.wework.common.views.WwWebView
import com.tencent.wework.msg.groupnotification.GroupNotificationWebView

class GroupNotiSyncDocFormatApi : WebActionHandler {
    private val JS_API_SYNC_DOC_FORMAT = "GroupNoti_JsApiSyncDocFormat"

    override fun handleWebAction(func: String, params: String, callbackId: String, listener: Refreshable, view: WwWebView, url: String, context: Activity) {
        var misc = DocPreviewState2()
        // Blank params do nothing. A parse error is logged, and the state object is still passed
        // on as far as it was filled.
        if (!StringUtils3.isBlankString(params)) {
            Logger3.info(JS_API_SYNC_DOC_FORMAT, "syncDocFormat params:", params)
            try {
                misc.parseFromJson(params)
            } catch (e: Exception) {
                Logger3.error(JS_API_SYNC_DOC_FORMAT, "parse state error:", e)
            }
            if (view is GroupNotificationWebView) {
                view.notifyUiState(misc)
            }
        }
    }
}
