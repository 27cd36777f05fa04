/*
 * Shared helpers for the WebView bridge and requests: building JavaScript call strings, reading a
 * bid from a URL's query string or through a regex, composing the user agent from network type and
 * screen width, logging cookies across threads, and turning string maps into JSON. Cookie logging
 * hands work to ThreadManager, with native cookie reads on the sub thread and the document.cookie
 * read on the UI thread.
 */
package com.tencent.tdocsdk.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.net.Uri
import android.telephony.TelephonyManager
import android.telephony.TelephonyManager.NETWORK_TYPE_1xRTT
import android.telephony.TelephonyManager.NETWORK_TYPE_CDMA
import android.telephony.TelephonyManager.NETWORK_TYPE_EDGE
import android.telephony.TelephonyManager.NETWORK_TYPE_EHRPD
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_0
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_A
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_B
import android.telephony.TelephonyManager.NETWORK_TYPE_GPRS
import android.telephony.TelephonyManager.NETWORK_TYPE_GSM
import android.telephony.TelephonyManager.NETWORK_TYPE_HSDPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPAP
import android.telephony.TelephonyManager.NETWORK_TYPE_HSUPA
import android.telephony.TelephonyManager.NETWORK_TYPE_IDEN
import android.telephony.TelephonyManager.NETWORK_TYPE_IWLAN
import android.telephony.TelephonyManager.NETWORK_TYPE_LTE
import android.telephony.TelephonyManager.NETWORK_TYPE_TD_SCDMA
import android.telephony.TelephonyManager.NETWORK_TYPE_UMTS
import android.telephony.TelephonyManager.NETWORK_TYPE_UNKNOWN
import com.tencent.smtt.sdk.WebView
import com.tencent.tdocsdk.OfflineSDK
import org.json.JSONArray
import org.json.JSONObject
import unnamed.JsonConverter
import unnamed.RegexConstants
import unnamed.getClassTag

@SuppressLint("EnvUtil")
object TdocUtils {

    /**
     * Joins the array items with commas as call arguments; for example func "f" with ["a", 1]
     * gives f("a",1), and a null or empty array gives f().
     */
    fun buildJsCall(func: String, array: JSONArray?): String {
        val result = StringBuilder()
        array?.let {
            for (i in 0 until it.length()) {
                if (result.isNotEmpty()) {
                    result.append(",")
                }
                var a = it[i]
                var r = "$a"
                if (a is String) {
                    // Strings are JSON-quoted, then U+2028 and U+2029 are escaped as well, because
                    // JavaScript source treats those characters as line terminators and a raw one
                    // would break the string literal.
                    r = JSONObject.quote(a)
                        .replace("\u2028", "\\u2028")
                        .replace("\u2029", "\\u2029")
                }
                result.append(r)
            }
        }
        return "$func($result)"
    }

    /**
     * Returns the first capture group of URL_BID_ADDON_REGEX, or an empty string when the input is
     * null, nothing matches or the group did not take part.
     */
    fun matchFirstGroup(s: String?): String {
        return s?.let {
            RegexConstants.URL_BID_ADDON_REGEX.find(it)?.groups?.get(1)?.value
        } ?: ""
    }

    internal fun buildUserAgent(bnmAddon: String? = null): String {
        // A null activeNetworkInfo gives a null type and falls to the else branch, so the net type
        // part is then empty.
        val netType = when ((OfflineSDK.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.type) {
            // -1: no network type
            -1 -> " NetType/UNKNOWN"
            TRANSPORT_WIFI -> " NetType/WIFI"
            TRANSPORT_CELLULAR -> {
                // Cellular connections are split into 2G, 3G or 4G by
                // TelephonyManager.networkType; any other mobile type adds nothing.
                when ((OfflineSDK.applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkType) {
                    NETWORK_TYPE_UNKNOWN, NETWORK_TYPE_GPRS, NETWORK_TYPE_EDGE, NETWORK_TYPE_CDMA, NETWORK_TYPE_1xRTT, NETWORK_TYPE_IDEN, NETWORK_TYPE_GSM -> {
                        " NetType/2G"
                    }
                    NETWORK_TYPE_UMTS, NETWORK_TYPE_EVDO_0, NETWORK_TYPE_EVDO_A, NETWORK_TYPE_HSDPA, NETWORK_TYPE_HSUPA, NETWORK_TYPE_HSPA, NETWORK_TYPE_EVDO_B, NETWORK_TYPE_EHRPD, NETWORK_TYPE_HSPAP, NETWORK_TYPE_TD_SCDMA -> {
                        " NetType/3G"
                    }
                    // 19: LTE carrier aggregation
                    NETWORK_TYPE_LTE, NETWORK_TYPE_IWLAN, 19 -> {
                        " NetType/4G"
                    }
                    else -> ""
                }
            }
            else -> ""
        }
        val metric = OfflineSDK.applicationContext.resources.displayMetrics
        val windowWidth = metric.widthPixels
        // For example, bnmAddon "X" yields "...TENCENT_DOCS_D X TencentDocs/..."; null or empty
        // adds no addon text.
        val bumAddonStr = if (!bnmAddon.isNullOrEmpty()) " $bnmAddon" else ""
        return "V1_AND_SQ_7.1.0_0_TENCENT_DOCS_D$bumAddonStr TencentDocs/${OfflineSDK.appVersionName}.tencentdocs $netType Pixel/$windowWidth"
    }

    /**
     * 打印当前cookie
     */
    fun logCurrentCookies(view: WebView?, url: String) {
        // Native cookie managers are read on the tdoc-sdk-th thread, while document.cookie is read
        // through the WebView, which must run on the UI thread; without a view only the native
        // cookies are logged.
        ThreadManager.getSubHandler().post(CookieLogTask(url))
        view?.let {
            // -1: no callback ID
            ThreadManager.runOnUiThread(EvaluateJavascriptTask(it, -1, "document.cookie") { cookies ->
                OfflineSDK.logger.d("tdocOfflineSdk_${getClassTag()}", "webContextCookies for $url: $cookies")
            })
        }
    }

    /**
     * 将字符串Map转为JSONObject对象
     * 针对Value类型为[],{},""的情况解析为对应的JSON类型
     */
    fun toJsonObject(map: Map<String, String>): JSONObject {
        val json = mutableMapOf<String, Any>()
        map.forEach {
            // A value whose trimmed text starts with "[" or "{" is parsed as JSON and throws
            // JSONException if malformed; for example "[1,2]" becomes an array and "abc" goes to
            // JsonConverter.
            if (it.value.trim().startsWith("[")) {
                json[it.key] = JSONArray(it.value)
            } else if (it.value.trim().startsWith("{")) {
                json[it.key] = JSONObject(it.value)
            } else {
                // The !! throws NullPointerException if JsonConverter returns null for a value.
                json[it.key] = JsonConverter.toJsonValue(it.value)!!
            }
        }
        return JSONObject(json)
    }

    fun getBid(url: String?): String? {
        // A null URL gives an empty string, while a parse failure, an opaque URL or a missing _bid
        // parameter gives null.
        if (url == null) return ""
        return runCatching {
            val uri = Uri.parse(url)
            if (uri.isHierarchical) {
                uri.getQueryParameter("_bid")
            } else {
                OfflineSDK.logger.d("tdocOfflineSdk_${getClassTag()}", "$url is not hierarchical")
                null
            }
        }.onFailure { e ->
            val tag = "tdocOfflineSdk_${getClassTag()}"
            runCatching {
                OfflineSDK.logger.printErrStackTrace(tag, e, "cannot get bid from url:$url")
            }.onFailure { e.printStackTrace() }
        }.getOrNull()
    }

}
