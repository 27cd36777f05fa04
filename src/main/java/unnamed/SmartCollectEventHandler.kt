/*
 * Forwards an event from the JS bridge, with its name and template id, to the smart-collect page's
 * registered callback. It then returns the response built by JsApiUtil.buildResponse with no
 * arguments.
 */
package unnamed

import com.tencent.wework.office.flutter.jsapi.JsApiUtil
import com.tencent.wework.wedoc.tcntdoc2.collect.SmartCollectActivity

import org.json.JSONObject

object SmartCollectEventHandler {
    fun dispatchEvent(params: JSONObject): JsApiResponse {

        val eventName = params.optString("name") ?: ""
        val templateId = params.optString("templateId") ?: ""

        Logger3.info("ChannelOnReceiveEvent", "execute name : $eventName, templateId $templateId")

        // 通知到采集页面业务层
        SmartCollectActivity.smartCollectCallback?.onReceiveEvent(eventName, templateId)
        
        return JsApiUtil.buildResponse()
    }
}
