/*
 * Sends JS API calls from document pages to native handlers and reports their outcome through a
 * DocJsApiCallback. handleDocJsApi builds a JsWebHandler around a JsWebView that reports the given
 * page URL, and loads the trusted-domain list into it. It attaches a DocFusionJsApiCallback, so
 * events the handlers report are put into code and message form by genResult. It then tries a
 * JsApiBase handler from getJsInterface, fed with parameters converted by toBundle, and otherwise
 * a JsApiInvoker from getFusionJsApi. The last handler for each API name stays in one of two maps
 * until release clears them.
 */
package com.tencent.wework.common.web

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.web.jsapi.JsSelectUserList
import com.tencent.wework.common.web.jsapi.bridge.JsWebHandler
import com.tencent.wework.common.web.jswebkit.JsWebView
import org.json.JSONArray
import org.json.JSONObject
import unnamed.ActivityHost
import unnamed.ActivityResultListener
import unnamed.ActivityStackManager2
import unnamed.ActivityTracker
import unnamed.ChooseImageJsApi
import unnamed.CloseWebViewHandler
import unnamed.ConfigManager2
import unnamed.DocJsApiCallback
import unnamed.FusionJsApiShareAppMessageWithRoomId
import unnamed.JsApiBase
import unnamed.JsApiInvoker
import unnamed.JsFuncGetGeoLocation
import unnamed.JsInterfaceHandler
import unnamed.LocalImageJsApi
import unnamed.Logger
import unnamed.OpenLocationJsApi
import unnamed.SelectImgFromPickerOrFavJsApi
import unnamed.SelectLocationApi
import unnamed.ShareAppMessageJsApi

object DocJsApiManager {
    /**
     * Holds the last JsApiBase handler started for each API name. A later call for the same name
     * can then detach it from activity results, and it is held until release.
     */
    private val jsInterfaces = mutableMapOf<String, JsInterfaceHandler>()
    /**
     * Holds the last fusion invoker for each API name; it is replaced on each call and cleared
     * only by release.
     */
    private val fusionJsApis = mutableMapOf<String, JsApiInvoker>()

    // Parameters that are always passed on as plain strings, even when given as arrays
    fun isSelectionParam(type: String?, key: String?): Boolean {
        return "selectEnterpriseContact" == type && ("type" == key || "selectedUserIds" == key || "selectedDepartmentIds" == key) || "wwapp.selectHomeSchoolNode" == type && "type" == key
    }

    /**
     * Copies every top-level key of json into a Bundle as a string or a string array, and a null
     * json gives an empty Bundle. type is only used to pick out selection params.
     */
    private fun toBundle(type: String?, json: JSONObject?, isNewJSModule: Boolean): Bundle {
        val b = Bundle()
        if (json != null) {
            val iter = json.keys()
            while (iter.hasNext()) {
                val key = iter.next()
                if (isNewJSModule) {
                    val value = json.opt(key)
                    // In the new mode a JSONArray becomes a String array through optString, e.g.
                    // ["a",1] becomes {"a","1"}. A selection param array is instead stored as one
                    // string holding its JSON text, e.g. ["u1","u2"].
                    if (!isSelectionParam(type, key) && value is JSONArray) {
                        val strArr = Array(value.length()) { "" }
                        for (i in strArr.indices) {
                            strArr[i] = value.optString(i)
                        }
                        b.putStringArray(key, strArr)
                    } else {
                        // Other values, nested objects included, are stored through toString.
                        b.putString(key, value?.toString() ?: "")
                    }
                } else {
                    // The legacy mode stores each value with getString and has no array handling.
                    b.putString(key, json.getString(key))
                }
            }
        }
        return b
    }

    /**
     * Maps a fusion API outcome to code 0 ":ok", 1 ":fail" or 2 ":cancel". Strings are matched by
     * substring in the order ok, fail, cancel, so "chooseImage:cancel" gives code 2 and a string
     * holding both ":ok" and ":fail" counts as ok.
     */
    internal fun genResult(result: Any?, data: Map<String?, Any?>?): DocJsApiResult {
        if (result is String) {
            if (result.contains(":ok")) {
                return DocJsApiResult(code = 0, msg = ":ok", jsonObject = toJsonObject(data))
            } else if (result.contains(":fail")) {
                return DocJsApiResult(code = 1, msg = ":fail", jsonObject = toJsonObject(data))
            } else if (result.contains(":cancel")) {
                return DocJsApiResult(code = 2, msg = ":cancel", jsonObject = toJsonObject(data))
            }
        } else if (result is Int) {
            // Integer outcomes use a different numbering: 0 stays ok, but 2 maps to code 1 (fail)
            // and 1 maps to code 2 (cancel).
            if (result == 0) {
                return DocJsApiResult(code = 0, msg = ":ok", jsonObject = toJsonObject(data))
            } else if (result == 2) {
                return DocJsApiResult(code = 1, msg = ":fail", jsonObject = toJsonObject(data))
            } else if (result == 1) {
                return DocJsApiResult(code = 2, msg = ":cancel", jsonObject = toJsonObject(data))
            }
        }

        // Anything else falls through to fail, e.g. null, another type, an Int such as 5, or a
        // string with none of the three markers.
        Logger.error("DocJsApiManager", "genDocJsApiResult, result is unknown: $result, return fail")

        return DocJsApiResult(code = 1, msg = ":fail", jsonObject = toJsonObject(data))
    }

    private fun toJsonObject(data: Map<String?, Any?>?): JSONObject {
        // A null map yields an empty object, so every result carries a non-null JSONObject.
        return if (data == null) JSONObject() else JSONObject(data)
    }

    data class DocJsApiResult(
        val code: Int,
        val msg: String,
        val jsonObject: JSONObject,
    )

    /**
     * Prefers WwUtil's top activity and falls back to ActivityTracker; the result may still be
     * null.
     */
    private fun getCurrentActivity(): Activity? {
        var activity = WwUtil.getTopActivity()
        if (activity == null) {
            activity = ActivityTracker.getCurrentActivity()
        }
        return activity
    }

    /**
     * Only shareAppMessageWithRoomId has a fusion handler; every other name gives null.
     */
    private fun getFusionJsApi(jsBridge: ActivityHost, fnName: String): JsApiInvoker? {
        return when (fnName) {
            "shareAppMessageWithRoomId" -> {
                JsApiInvoker.create(jsBridge, FusionJsApiShareAppMessageWithRoomId())
            }

            else -> null
        }
    }

    private fun getJsInterface(type: String?, jsBridge: ActivityHost): JsApiBase? {
        val activity = getCurrentActivity()
        // With no current activity even a supported type returns null. handleDocJsApi then tries
        // the fusion lookup, and for these names it reports :fail_no_support.
        if (type.isNullOrEmpty() || activity == null) {
            Logger.error("DocJsApiManager", "getJsInterface return null")
            return null
        }

        return when (type) {
            "getLocalImgData" -> {
                LocalImageJsApi(jsBridge)
            }
            "chooseImage" -> {
                ChooseImageJsApi(jsBridge)
            }
            "wwapp.doc.collectionTable.closeWebView" -> {
                CloseWebViewHandler(jsBridge)
            }
            "shareAppMessage" -> {
                ShareAppMessageJsApi(jsBridge)
            }
            "openLocation" -> {
                OpenLocationJsApi(jsBridge)
            }
            "wwapp.selectImgFromImagePickerOrFileFromFav" -> {
                SelectImgFromPickerOrFavJsApi(jsBridge)
            }
            "selectEnterpriseContact" -> {
                // The enterprise contact handlers are built by the launch component from a class
                // it supplies. They receive the activity found above, not the one passed to
                // handleDocJsApi.
                ActivityStackManager2.getLaunch().getI3rdJsInterface(ActivityStackManager2.getLaunch().getJSSelectEnterpriseContactClass(), jsBridge, activity)
            }
            "wwapp.openEnterpriseContact" -> {
                ActivityStackManager2.getLaunch().getI3rdJsInterface(ActivityStackManager2.getLaunch().getJSOpenEnterpriseContactClass(), jsBridge, activity)
            }
            "geoLocation" -> {
                JsFuncGetGeoLocation(jsBridge)
            }
            "wwapp.selectLocation" -> {
                SelectLocationApi(jsBridge)
            }
            "wwapp.selectContacts" -> {
                JsSelectUserList(jsBridge)
            }
            else -> {
                Logger.error("DocJsApiManager", "getJsInterface, $type no support!")
                null
            }
        }
    }

    fun handleDocJsApi(
        jsApiName: String?,
        webViewUrl: String?,
        currentActivity: Activity?,
        callbackId: String?,
        jsonParam: JSONObject?,
        callback: DocJsApiCallback?
    ) {
        Logger.info("DocJsApiManager", "handleDocJsApi, jsapiName: $jsApiName")
        // Without a callback there is nowhere to report, so the call is dropped silently.
        if (callback == null) {
            return
        }
        try {
            if (jsApiName == null) {
                // Every early failure reports code 1 with its own message and an empty object.
                callback.onResult(1, ":fail_no_func", JSONObject())
                return
            }
            if (currentActivity == null) {
                callback.onResult(1, ":fail_activity_null", JSONObject())
                return
            }

            // The bridge wraps a JsWebView on the caller's activity, and its getUrl returns the
            // given page URL instead of a loaded page.
            val jsBridge = JsWebHandler(object :
                JsWebView(currentActivity) {
                override fun getUrl(): String? {
                    return webViewUrl
                }
            })
            val trustDomainConfig =
                ConfigManager2.getInstance().getConfigOption("jsapi_trust_domain")
            if (!TextUtils.isEmpty(trustDomainConfig)) {
                // The config value is a semicolon-separated host list, e.g. "a.com;b.com" gives
                // two entries. When it is empty the white list is left unset and only a warning is
                // logged.
                jsBridge.initWhiteHostList(trustDomainConfig.split(";").toTypedArray())
            } else {
                Logger.warn("DocJsApiManager", "handleDocJsApi trust_domain empty")
            }
            Logger.info("DocJsApiManager", "setFusionJsApiCallback, $callback")
            // Events that handlers report through the bridge go to this adapter, which turns them
            // into callback results through genResult.
            jsBridge.setFusionJsApiCallback(DocFusionJsApiCallback(jsApiName, callback))
            val jsInterface = getJsInterface(jsApiName, jsBridge)
            Logger.info("DocJsApiManager", "handleDocJsApi, jsInterface: $jsInterface")
            if (jsInterface != null) {
                // If a handler for this name is still stored and listens for activity results, it
                // is removed from the activity's callbacks before being replaced. This only
                // happens when the activity is a SuperActivity.
                jsInterfaces[jsApiName]?.let { lastJsApi ->
                    if (lastJsApi is ActivityResultListener) {
                        (currentActivity as? SuperActivity)?.removeActivityCallbacks(lastJsApi)
                        Logger.info("DocJsApiManager", "handleDocJsApi, removeActivityCallbacks: $jsApiName, $lastJsApi")
                    }
                }
                jsInterfaces[jsApiName] = jsInterface
                // Parameters are always converted in the new mode, so arrays other than selection
                // params arrive as string arrays.
                jsInterface.run(
                    jsBridge,
                    callbackId,
                    toBundle(jsApiName, jsonParam, true)
                )
            } else {
                val fusionJsApi = DocJsApiManager.getFusionJsApi(jsBridge, jsApiName)
                Logger.info("DocJsApiManager", "handleDocJsApi, fusionJsApi: $fusionJsApi")
                if (fusionJsApi != null) {
                    fusionJsApis[jsApiName] = fusionJsApi
                    // A null jsonParam is passed as an empty object, and the fusion invoker
                    // reports to the original callback directly.
                    fusionJsApi.invoke(jsBridge, jsonParam ?: JSONObject(), callback)
                } else {
                    callback.onResult(1, ":fail_no_support", JSONObject())
                }
            }
        } catch (e: Exception) {
            // Any exception from setup or from a handler's run or invoke is reported as
            // :fail_exception, and the error is then logged.
            callback.onResult(1, ":fail_exception", JSONObject())
            Logger.error("DocJsApiManager", "handleDocJsApi", e)
        }
    }

    /**
     * After this, the next call for a name finds no previous handler to detach from activity
     * results.
     */
    fun release() {
        Logger.info("DocJsApiManager", "releaseDocJsApi")
        // Both the JsInterface handlers and the fusion API handlers are dropped.
        jsInterfaces.clear()
        fusionJsApis.clear()
    }
}
