/*
 * JS API "showTab" logs the call and broadcasts the show/hide-tab event with zero arguments. When
 * a callback name is given, it then reports success with an empty result.
 */
package unnamed

import android.os.Bundle
import com.tencent.wework.common.utils.WwUtil

class JsShowTabFunction(api: ActivityHost) :
    JsApiBase(api, NAME) {
    override fun run(activity: ActivityHost?, name: String?, args: Bundle?) {
        Logger7.log("JSFuncShowTab", NAME)
        WwUtil.getEventCenter().sendEvent("event_topic_show_hide_tab", 0, 0, 0, null)
        if (name != null) {
            notifySuccess(name, emptyMap())
        }
    }

    companion object {
        const val NAME = "showTab"
    }
}
