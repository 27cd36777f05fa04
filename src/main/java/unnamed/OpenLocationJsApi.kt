/*
 * Both entries build a ShowLocationActivity_OpenLocation the same way. Latitude and longitude
 * default to 0. Scale defaults to 15, goes back to 15 when not positive, and is then converted
 * through AttendanceManager. The location screen is opened with an intent from AttendanceManager.
 * execute returns the empty result map; openLocation returns a JsApiResponse.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.web.JsUtil
import com.tencent.wework.msg.api.ShowLocationActivity_OpenLocation
import com.tencent.wework.office.flutter.jsapi.JsApiUtil
import org.json.JSONObject

/**
 * Bridges a JS call into the location screen; bad input is answered with error code -1 and no
 * screen opens. The web pages call it through run (params in a Bundle), the document pages through
 * openLocation (params in JSON).
 */
class OpenLocationJsApi(host: ActivityHost?) : MapResultJsApi(host, "openLocation") {

    override fun execute(host: ActivityHost?, callbackId: String?, params: Bundle): Map<String, Any> {
        val openLoaction = ShowLocationActivity_OpenLocation().also {
            it.latitude = JsUtil.getFloat(params, "latitude", 0f)
            it.longitude = JsUtil.getFloat(params, "longitude", 0f)
            it.name = params.getString("name")
            it.address = params.getString("address")
            // For example, a missing scale or one of -3 becomes 15, while 10 stays 10 until the
            // conversion below.
            it.scale = JsUtil.getInt(params, "scale", 15)
            if (it.scale <= 0) it.scale = 15
            it.scale = AttendanceManager.getInstance().mapZoomMapController2TencentMap(it.scale)
            it.infoUrl = params.getString("infoUrl")
        }
        // The check runs after the conversion, so it tests the converted scale.
        if (openLoaction.isInvalid()) {
            reportError("check latitude, longitude or scale first?")
        }
        val context = host?.getContext()
        // This path passes the JS-API source value to the intent and uses a context that is null
        // when host is null; openLocation uses the two-argument intent instead.
        WwUtil.startActivity(context, AttendanceManager.getInstance().obtainIntent_ShowLocationActivity(context,
            AttendanceManager.getInstance().get_FROM_JSAPI_ShowLocationActivity(), openLoaction))
        return MapResultJsApi.EMPTY_RESULT
    }

    companion object {
    // OpenLocation(param: { latitude: Float, longitude: Float, name: String, address: String, scale: Int?, infoUrl: String? })
    suspend fun openLocation(activity: Activity, params: JSONObject): JsApiResponse {
        val openLoaction = ShowLocationActivity_OpenLocation().also {
            it.latitude = JsUtil.getFloat(params, "latitude", 0f)
            it.longitude = JsUtil.getFloat(params, "longitude", 0f)
            // optString gives an empty string for a missing key, whereas Bundle.getString in
            // execute gives null.
            it.name = params.optString("name")
            it.address = params.optString("address")
            it.scale = JsUtil.getInteger(params, "scale", 15)
            if (it.scale <= 0) it.scale = 15
            it.scale = AttendanceManager.getInstance().mapZoomMapController2TencentMap(it.scale)
            it.infoUrl = params.optString("infoUrl")
        }

        // Invalid data returns code -1 with a message and starts nothing; valid data starts the
        // screen and returns the default response.
        if (openLoaction.isInvalid()) {
            // 数据有误
            return JsApiUtil.buildResponse(-1L, "check latitude, longitude or scale first?")
        } else {
            val intent = AttendanceManager.getInstance().obtainIntent_ShowLocationActivity(activity, openLoaction)
            WwUtil.startActivity(intent)
            return JsApiUtil.buildResponse()
        }
    }
    }
}
