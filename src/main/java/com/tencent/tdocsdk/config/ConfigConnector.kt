/*
 * Sends a configuration pull request for one app and group to a fixed endpoint and turns the reply
 * into a result object. fetchConfig builds a JSON body from the client info and the last known
 * version, then posts the blocking HTTP call onto one background thread shared by all calls on
 * this instance, so requests run one at a time in submission order. handleConfigResponse checks
 * the HTTP status and the ret_code field and reports each outcome with the elapsed time to the
 * statistics collector. Successful payloads go to parseConfigObject, which picks the table or
 * key-value result type, and the callback runs on that background thread.
 */
package com.tencent.tdocsdk.config

import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock
import com.tencent.tdocsdk.OfflineSDK
import com.tencent.tdocsdk.stats.WebStatisticsCollector
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject
import unnamed.getClassTag
import unnamed.toLogUrl
import unnamed.toMediaTypeOrNull
import unnamed.toRequestBody
import java.util.concurrent.TimeUnit

/**
 * 请求配置服务
 */
class ConfigConnector(
    private val baseUrl: String,
    private val appId: String,
    clientBuilder: OkHttpClient.Builder?
) {
    /**
     * A supplied builder is used as given, so the 60-second read timeout applies only when no
     * builder is passed.
     */
    private val httpClient = (clientBuilder ?: OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS)).build()
    /**
     * Created on the first fetchConfig call; the thread is started here and never quit, and every
     * request of this instance queues on its looper.
     */
    private val handler by lazy {
        HandlerThread("ConfigConnectorThread").let {
            it.start()
            Handler(it.looper)
        }
    }

    /**
     * @param clientInfo 把信息透传给后台
     * @param version 上次已有配置的版本
     * @param group 请求后台配置的group值
     * @param callback 请求完毕的回调，如果配置不需要更新，result?.isUpdated 将会是 false
     */
    fun fetchConfig(
        clientInfo: Map<String, String>,
        version: String?,
        group: String,
        callback: (ConfigResult<*>) -> Unit
    ) {
        OfflineSDK.logger.d("tdocOfflineSdk_${getClassTag()}", "getConfig, clientInfo: $clientInfo, version: $version, group: $group")
        // With no endpoint the method returns before any request is queued, so the callback is
        // never invoked.
        if (baseUrl.isEmpty()) {
            OfflineSDK.logger.d("tdocOfflineSdk_${getClassTag()}", "ConfigConnector getConfig baseUrl isEmpty")
            return
        }
        val getConfigJson = JSONObject()

        val clientInfoJsons = JSONArray()
        // Each map entry becomes one name/value object, e.g. {os=android} gives client_infos
        // [{client_identified_name: os, client_identified_value: android}]; an empty map leaves
        // client_infos out of the body entirely.
        clientInfo.forEach {
            val clientInfoParam = JSONObject()
            clientInfoParam.put("client_identified_name", it.key)
            clientInfoParam.put("client_identified_value", it.value)
            clientInfoJsons.put(clientInfoParam)
        }
        if (clientInfoJsons.length() > 0) {
            getConfigJson.put("client_infos", clientInfoJsons)
        }

        val pullItem = JSONObject()
        pullItem.put("app_id", appId)
        pullItem.put("group", group)
        // A null or empty version leaves the version field out of pullItem altogether.
        version?.takeIf { it.isNotEmpty() }?.let {
            pullItem.put("version", it)
        }
        getConfigJson.put("pullItem", pullItem)

        OfflineSDK.logger.d("tdocOfflineSdk_${getClassTag()}", "ConfigConnector getConfig baseUrl ${baseUrl.toLogUrl()}")
        val request = Request.Builder()
            .url(baseUrl)
            .post(getConfigJson.toString().toRequestBody(JSON_MEDIA_TYPE))
            .build()
        // Taken before posting, so the durations reported later include time spent waiting in the
        // handler queue behind earlier requests.
        val requestTimeStart = SystemClock.uptimeMillis()
        handler.post {
            // Any throwable from the HTTP call, from JSON parsing in handleConfigResponse, or from
            // the callback itself ends up in onFailure. In those cases the callback is not
            // invoked, or has already thrown, and the report is labelled ioException whatever the
            // cause.
            runCatching {
                httpClient.newCall(request).execute().use { response ->
                    val result = handleConfigResponse(response, requestTimeStart)
                    callback(result)
                }
            }.onFailure {
                WebStatisticsCollector.instance.report("tdoc_sdk_config_get_offline", mapOf(
                    "failedReason" to "ioException",
                    "retMsg" to (it.message ?: "")
                ), false, SystemClock.uptimeMillis() - requestTimeStart)
                // Guards against the logger itself throwing, falling back to the standard stack
                // trace print.
                try {
                    OfflineSDK.logger.printErrStackTrace("tdocOfflineSdk_${getClassTag()}", it, "get config from server failed")
                } catch (error: Throwable) {
                    it.printStackTrace()
                }
            }
        }
    }

    /**
     * Always marks the result as not updated, with no value or version; callers pass the server
     * code and message only for a non-zero ret_code.
     */
    private fun errorResult(retCode: Int? = null, retMsg: String? = null): ConfigResult<*> {
        return ConfigResult<Any>(isUpdated = false, retCode = retCode, retMsg = retMsg)
    }

    private fun handleConfigResponse(response: Response, requestTimeStart: Long): ConfigResult<*> {
        val reportInfoMap = mutableMapOf<String, String>()
        // Any status other than 200, including other 2xx codes, is reported and yields a
        // not-updated result without reading the body.
        if (response.code() != 200) {
            OfflineSDK.logger.d("tdocOfflineSdk_${getClassTag()}", "ConfigConnector handleConfigResponse code ${response.code()}")
            reportInfoMap["failedReason"] = "httpError"
            reportInfoMap["statusCode"] = response.code().toString()
            reportInfoMap["retMsg"] = "httpError,${response.code()}"
            WebStatisticsCollector.instance.report("tdoc_sdk_config_get_offline", reportInfoMap, true, SystemClock.uptimeMillis() - requestTimeStart)
            return errorResult()
        }

        // use closes the body after reading; a null body skips this block and falls through to a
        // plain error result.
        response.body()?.use {
            val contentString = it.string()
            val contentJson = JSONObject(contentString)
            // getInt throws if ret_code is absent or not numeric, and that exception propagates to
            // the runCatching in fetchConfig.
            val retCode = contentJson.getInt("ret_code")
            if (retCode != 0) {
                OfflineSDK.logger.e("tdocOfflineSdk_${getClassTag()}", "handleConfigResponse res $contentJson")
            }
            if (retCode == 0) {
                reportInfoMap["retCode"] = "$retCode"
                WebStatisticsCollector.instance.report("tdoc_sdk_config_get_offline", reportInfoMap, true, SystemClock.uptimeMillis() - requestTimeStart)
                val configJson = contentJson.getJSONObject("config")
                // Only the first entry of items is parsed; getJSONObject and getJSONArray throw
                // when config, items or that first entry is missing.
                val configObjectJson = configJson.getJSONArray("items").getJSONObject(0)
                return parseConfigObject(configObjectJson)
            } else {
                reportInfoMap["retCode"] = "$retCode"
                val retMsg = contentJson.optString("ret_msg")
                reportInfoMap["retMsg"] = retMsg
                // Code 702 takes the path the log calls version not changed: it is reported as a
                // success rather than as serverError, but the caller still receives isUpdated
                // false with retCode 702.
                if (retCode != 702) {
                    OfflineSDK.logger.e("tdocOfflineSdk_${getClassTag()}", "config not updated with error code:$retCode msg:${contentJson.optString("ret_msg")}")
                    reportInfoMap["failedReason"] = "serverError"
                    reportInfoMap["failedReason"] = "serverError, $retCode, ${contentJson.optString("ret_msg")}"
                    WebStatisticsCollector.instance.report("tdoc_sdk_config_get_offline", reportInfoMap, false, SystemClock.uptimeMillis() - requestTimeStart)
                } else {
                    OfflineSDK.logger.d("tdocOfflineSdk_${getClassTag()}", "config not updated version not changed code:$retCode msg:${contentJson.optString("ret_msg")}")
                    WebStatisticsCollector.instance.report("tdoc_sdk_config_get_offline", reportInfoMap, true, SystemClock.uptimeMillis() - requestTimeStart)
                }
                return errorResult(retCode, contentJson.optString("ret_msg"))
            }
        }
        return errorResult()
    }

    /**
     * A payload with rows becomes a table result holding only rows[0] as a string; otherwise
     * key_values becomes a map, and a payload with neither yields a not-updated result. Both
     * result kinds require version, version_name and version_id, and getString throws when any of
     * them is missing.
     */
    private fun parseConfigObject(configObjectJson: JSONObject): ConfigResult<*> {
        if (configObjectJson.has("rows")) {
            val rows = configObjectJson.getJSONArray("rows")
            OfflineSDK.logger.d("tdocOfflineSdk_${getClassTag()}", "handleConfigUpdated TableConfigResponse: $rows")
            return TableConfigResult(
                value = rows.getString(0),
                version = configObjectJson.getString("version"),
                versionName = configObjectJson.getString("version_name"),
                versionId = configObjectJson.getString("version_id")
            )
        } else if (configObjectJson.has("key_values")) {
            val keyValues = configObjectJson.getJSONArray("key_values")
            val configMap = mutableMapOf<String, String>()
            // Duplicate keys keep the value of the later entry, since each assignment overwrites
            // the earlier one.
            for (i in 0 until keyValues.length()) {
                val configJson = keyValues.getJSONObject(i)
                val key = configJson.getString("key")
                val value = configJson.getString("value")
                configMap[key] = value
            }
            OfflineSDK.logger.d("tdocOfflineSdk_${getClassTag()}", "handleConfigUpdated KVConfigResponse $keyValues")
            return MapConfigResult(
                value = configMap.toMap(),
                version = configObjectJson.getString("version"),
                versionName = configObjectJson.getString("version_name"),
                versionId = configObjectJson.getString("version_id")
            )
        }
        OfflineSDK.logger.d("tdocOfflineSdk_${getClassTag()}", "handleConfigUpdated not update")
        return errorResult()
    }

    /**
     * Carries the outcome to the callback; isUpdated defaults to true, so only errorResult
     * produces false. retCode and retMsg are constructor parameters only and are not kept as
     * properties.
     */
    open class ConfigResult<T>(
        val isUpdated: Boolean = true,
        val value: T? = null,
        val version: String? = null,
        val versionName: String? = null,
        val versionId: String? = null,
        retCode: Int? = null,
        retMsg: String? = null
    )

    /**
     * Its value is the first table row as a raw string.
     */
    class TableConfigResult(
        isUpdated: Boolean = true,
        value: String? = null,
        version: String? = null,
        versionName: String? = null,
        versionId: String? = null,
        retCode: Int? = null,
        retMsg: String? = null
    ) : ConfigResult<String>(isUpdated, value, version, versionName, versionId, retCode, retMsg)

    /**
     * Its value is the key/value map built from key_values.
     */
    class MapConfigResult(
        isUpdated: Boolean = true,
        value: Map<String, String>? = null,
        version: String? = null,
        versionName: String? = null,
        versionId: String? = null,
        retCode: Int? = null,
        retMsg: String? = null
    ) : ConfigResult<Map<String, String>>(isUpdated, value, version, versionName, versionId, retCode, retMsg)

    companion object {
        private val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaTypeOrNull()
    }
}
