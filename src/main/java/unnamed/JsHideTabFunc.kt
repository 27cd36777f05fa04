/*
 * Handles the hiddeTab JS call by posting event_topic_show_hide_tab with argument 1 through the
 * event center.
 */
package unnamed

import android.os.Bundle
import com.tencent.wework.common.utils.WwUtil

/**
 * Description: js - hideTab
 */
class JsHideTabFunc(api: ActivityHost) :
    JsApiBase(api, "hiddeTab") {

    override fun run(host: ActivityHost?, reqId: String?, params: Bundle?) {
        AppLogger.info(
            "JSFuncHideTab",
            "hideTab"
        )
        WwUtil.getEventCenter().sendMessage(
            "event_topic_show_hide_tab",
            1,
            0,
            0,
            null
        )
        // A success reply with an empty result is sent only when the caller supplied a request id.
        if (reqId != null) {
            notifySuccess(reqId, mapOf())
        }
    }
}
