/*
 * Answers a JS API request for device details by putting the model, manufacturer, OS version and
 * two device-class flags into a JSON object and returning it as the response data.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.office.flutter.jsapi.JsApiUtil
import org.json.JSONObject

object DeviceInfoJsApi {
    fun getDeviceInfo(params: JSONObject): JsApiResponse {
        val deviceInfo = JSONObject()
        deviceInfo.put("model", WwUtil.getDeviceModel())
        deviceInfo.put("manufacture", WwUtil.getManufacturer())
        deviceInfo.put("osVersion", WwUtil.getOsVersion())
        // The foldable flag is taken from DeviceChecker's manufacturer check.
        deviceInfo.put("isFoldableDevice", DeviceChecker.isManufacturerSupported())
        deviceInfo.put("isTablet", DeviceChecker.isTabletOrSpecialDevice())
        return JsApiUtil.buildResponse(data = deviceInfo)
    }
}
