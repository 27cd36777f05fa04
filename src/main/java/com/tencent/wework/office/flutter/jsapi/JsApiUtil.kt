/*
 * Routes JavaScript API calls from a web document to native handlers and returns a JsApiResponse
 * for each call. handleJsAPINativeDispatch reads the func name and params from the request's JSON
 * payload. It rejects selectEnterpriseContacts unless the page URL lies under the doc base URL. It
 * then either forwards mapped names to WebNavigator and suspends until ResultCallback resumes it,
 * or sends the remaining names to dedicated handlers. buildResponse builds every success, error
 * and callback response.
 */
package com.tencent.wework.office.flutter.jsapi

import android.app.Activity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.safeResume
import com.tencent.wework.office.flutter.TencentOfficeFlutterActivity
import org.json.JSONObject
import unnamed.AppConfig
import unnamed.DeviceInfoJsApi
import unnamed.DocJsApiCallback
import unnamed.JsAPINativeDispatchRequest
import unnamed.JsApiResponse
import unnamed.Logger
import unnamed.OpenLocationJsApi
import unnamed.ServerAddressProvider
import unnamed.ShareAppMessageJsApi
import unnamed.SmartCollectEventHandler
import unnamed.WebNavigator
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

object JsApiUtil {

    /**
     * Keys are incoming func names and values are the names passed to handleDocJsApi; both
     * selectEnterpriseContact and selectEnterpriseContacts map to selectEnterpriseContact.
     */
    private val apiNameMap = mapOf(
        "shareWechatMessage" to "shareWechatMessage",
        "chooseImage" to "chooseImage",
        "getLocalImgData" to "getLocalImgData",
        "openEnterpriseContact" to "wwapp.openEnterpriseContact",
        "selectContacts" to "wwapp.selectContacts",
        "selectLocation" to "wwapp.selectLocation",
        "openLocation" to "openLocation",
        "selectEnterpriseContact" to "selectEnterpriseContact",
        "selectImgFromImagePickerOrFileFromFav" to "wwapp.selectImgFromImagePickerOrFileFromFav",
        "selectEnterpriseContacts" to "selectEnterpriseContact",
        "geoLocation" to "geoLocation",
        "shareAppMessageWithRoomId" to "shareAppMessageWithRoomId"
    )

    /**
     * Resumes the suspended dispatch with the handler's result, widening the Int code to Long and
     * turning a null msg into "empty".
     */
    private class ResultCallback(private val continuation: Continuation<JsApiResponse>) : DocJsApiCallback {
        override fun onResult(code: Int, msg: String?, data: JSONObject?) {
            val result = buildResponse(code.toLong(), msg ?: "empty", data)
            continuation.safeResume(result)
        }
    }

    /**
     * With no arguments this gives code 0 and msg "ok"; str is set only when data is non-null.
     */
    fun buildResponse(code: Long = 0, msg: String = "ok", data: JSONObject? = null): JsApiResponse {
        return JsApiResponse().apply {
            this.code = code
            this.msg = msg
            if (data != null) {
                this.str = data.toString()
            }
        }
    }

    /**
     * Sets RESULT_OK and finishes only when the top activity is a TencentOfficeFlutterActivity,
     * but returns the default success response in every case.
     */
    fun closeForm(): JsApiResponse {
        val activity = WwUtil.getTopActivity()
        if (activity is TencentOfficeFlutterActivity) {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
        return buildResponse()
    }

    suspend fun handleJsAPINativeDispatch(activity: Activity, request: JsAPINativeDispatchRequest): JsApiResponse {
        try {
            // Each missing layer of the request returns code -1 with a message naming the null
            // field, instead of throwing.
            val url = request.url ?: return buildResponse(-1, "request.url null")
            val stringValueResult = request.stringValueResult ?: return buildResponse(-1, "request.stringValueResult null")
            val str = stringValueResult.str ?: return buildResponse(-1, "request.stringValueResult.str null")
            // A malformed payload makes JSONObject throw, which the catch below handles; a missing
            // func reads as "", matches nothing and ends in "no func match".
            val obj = JSONObject(str)
            val func = obj.optString("func")
            val params = obj.optJSONObject("params") ?: JSONObject()

            // For example, selectEnterpriseContacts from a URL outside the doc base URL gives
            // false and is rejected; any other func passes whatever its URL.
            var configPassed = url.startsWith(ServerAddressProvider.getDocBaseUrl()) || func != "selectEnterpriseContacts"

            if (!configPassed) {
                Logger.e("TenOffice.JsApiUtil", "url invalid ", url, ", func:", func)
                return buildResponse(-1, "no func match")
            }

            val apiName = apiNameMap[func]
            if (apiName != null) {
                // The coroutine stays suspended until the handler invokes ResultCallback.
                return suspendCoroutine { continuation ->
                    WebNavigator.getInstance().handleDocJsApi(apiName, url, activity, "", params, ResultCallback(continuation))
                }
            }

            return when (func) {
                "chooseWeDriveDir" -> ChannelChooseWeDriveDir.execute(activity)
                "multiChooseWeDriveFile" -> ChannelMultiChooseWeDriveFile.execute(activity, params)
                "onReceiveEvent" -> SmartCollectEventHandler.dispatchEvent(params)
                "closeFormAndTemplate" -> closeForm()
                "shareAppMessage" -> ShareAppMessageJsApi.shareAppMessage(params)
                "getDeviceInfo" -> DeviceInfoJsApi.getDeviceInfo(params)
                "openLocation" -> OpenLocationJsApi.openLocation(activity, params)
                else -> buildResponse(code = -1, msg = "no func match")
            }
        } catch (e: Throwable) {
            Logger.e("TenOffice.JsApiUtil", "handleJsAPINativeDispatch exception", e)
            // The error is always logged first; debug builds then return code -1 "exception",
            // while other builds rethrow it to the caller.
            if (AppConfig.isDebugMode()) {
                return buildResponse(-1, "exception")
            } else {
                throw e
            }
        }
    }

}
