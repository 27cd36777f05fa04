/*
 * Logs SDK statistics events and forwards a copy of each one to a replaceable reporter. Failed
 * events may also be posted to a remote weblog endpoint for VIP users. Per-event rules decide
 * which failures qualify; they are read from the "rules" entry of the "OfflineVipReport" config
 * into eventConfigs. initConfig has to run for any rule to exist, because an event with no rules
 * is never VIP-reported. The VIP send runs on the sub handler and clears the shared vip flag when
 * the server answers that the user is not VIP, which stops later sends.
 */
package com.tencent.tdocsdk.stats

import android.os.Build
import com.tencent.tdocsdk.OfflineSDK
import com.tencent.tdocsdk.config.ConfigManager
import com.tencent.tdocsdk.core.NetworkManager
import com.tencent.tdocsdk.core.OfflineFeatureChannel
import com.tencent.tdocsdk.utils.ThreadManager
import java.util.concurrent.ConcurrentHashMap
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import unnamed.BaseConfigManager
import unnamed.ChannelEventListener
import unnamed.DeviceMetrics
import unnamed.HttpClientHolder
import unnamed.SensitiveInfoHook
import unnamed.getClassTag
import unnamed.toMediaTypeOrNull
import unnamed.toRequestBody

object WebStatisticsCollector : BaseConfigManager.ConfigListener {

    val instance: WebStatisticsCollector get() = this
    /**
     * VipReportTask reads and writes this flag on the sub-handler thread. This class only ever
     * sets it to false, so one negative answer stops VIP reports unless something else sets it
     * back.
     */
    @Volatile
    var vip: Boolean = true

    val deviceInfo: MutableMap<String, String> = buildDeviceInfo()

    /**
     * The HTTP client is built only when the first VIP report is actually sent.
     */
    private val clientLazy = lazy {
        HttpClientHolder.getHttpClientBuilder().build()
    }

    /**
     * Every tracked event is forwarded here, so replacing it redirects all of them.
     */
    var reporter: ChannelEventListener = OfflineFeatureChannel

    private val jsonMediaType: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()

    /**
     * Maps an event name to its rules, each a param key (optionally prefixed with "!") paired with
     * substrings. An event missing here is never VIP-reported, and one with an empty rule map
     * always passes.
     */
    private var eventConfigs = ConcurrentHashMap<String, Map<String, List<String>>>()

    private val client: OkHttpClient
        get() = clientLazy.value

    /**
     * memory uses integer division by 1024*1024, so 8589934592 becomes "8192". device_model joins
     * the manufacturer (spaces turned into underscores) and the model with "_".
     */
    private fun buildDeviceInfo() = mutableMapOf(
        "os_ver" to Build.VERSION.RELEASE,
        "device_model" to "${Build.MANUFACTURER?.replace(" ", "_")}_${SensitiveInfoHook.getBuildModel()}",
        "sdk_ver" to Build.VERSION.SDK_INT.toString(),
        "memory" to (DeviceMetrics.getTotalMemory() / (1024 * 1024)).toString(),
        "cpu_core" to DeviceMetrics.getCpuCount().toString(),
        "cpu_freq_max" to DeviceMetrics.getMaxCpuFrequency().toString()
    )

    /**
     * Registers as a listener first, then applies the current config at once, so rules exist
     * before any update arrives.
     */
    fun initConfig() {
        val configProvider =
            OfflineSDK.getManager(ConfigManager::class.java).configProvider
        val taskKey = "OfflineVipReport"
        configProvider.addListener(taskKey, this)
        onConfigUpdated(configProvider.getConfig(taskKey))
    }

    // A key starting with "!" inverts the rule: it holds when none of the listed values is contained.
    private fun Map.Entry<String, List<String>>.matchesRule(params: Map<String, *>): Boolean {
        // Returns true when the rule blocks the report. A plain key blocks when the param is
        // missing or contains none of the listed substrings; a "!" key blocks only when the param
        // is present and contains one. For example, rule "docType" to ["sheet"] with docType "doc"
        // finds no match and blocks.
        val shouldJumpIfMatch = !key.startsWith("!")
        val paramValue = params[key.substringAfter("!")] ?: return shouldJumpIfMatch
        val value = paramValue.toString()
        val isMatch = this.value.any { value.contains(it) }
        return if (isMatch) !shouldJumpIfMatch else shouldJumpIfMatch
    }

    private fun matchesEventConfig(
        eventName: String,
        params: Map<String, *>
    ): Boolean {
        // The report goes ahead only when no rule blocks it. With rules
        // {"url":["docs"],"!bid":["x"]} and params url "a/docs", bid "y": url matches, so it
        // passes; "y" lacks "x", so that rule passes too, and the result is true.
        val config = eventConfigs[eventName] ?: return false
        if (config.isEmpty()) {
            return true
        }
        return config.none { rule ->
            rule.matchesRule(params)
        }
    }

    fun trackEvent(
        eventName: String,
        params: Map<String, Any?>,
        success: Boolean = true,
        cost: Long = 0,
        report: Boolean = true
    ) {
        // Only a failed event with report set to true queues a VIP report, and that task is queued
        // before the reporter is called.
        if (report) {
            if (!success) {
                postVipReport(eventName, params)
            }
        }
        OfflineSDK.logger.d(
            "tdocOfflineSdk_${getClassTag(this)}",
            "trackEvent $eventName params: $params success: $success cost: ${cost}ms"
        )
        // The reporter gets an insertion-ordered copy; the VIP task keeps the caller's original
        // map.
        val newParams = LinkedHashMap(params)
        reporter.reportEvent(eventName, newParams, success, cost)
    }

    // report and reportEvent are the names that other callers give trackEvent.
    fun report(eventName: String, params: Map<String, Any?>, success: Boolean = true, cost: Long = 0) =
        trackEvent(eventName, params, success, cost)

    // immediately is trackEvent's report: whether a failure also goes out at once as the VIP report.
    fun reportEvent(eventName: String, params: Map<String, Any?>, success: Boolean = true, costTime: Long = 0,
                    immediately: Boolean = true) =
        trackEvent(eventName, params, success, costTime, immediately)

    private class VipReportTask(
        private val eventName: String,
        private val params: Map<String, *>
    ) : Runnable {
        override fun run() {
            val instance = WebStatisticsCollector
            // Checks run in order: rules, then the vip flag, then the network. The first one that
            // fails ends the task with only a debug log.
            val needReport = instance.matchesEventConfig(eventName, params)
            if (!needReport) {
                OfflineSDK.logger.d(
                    "tdocOfflineSdk_${getClassTag(instance)}",
                    "do not need to vip report for event $eventName"
                )
                return
            }
            if (!instance.vip) {
                OfflineSDK.logger.d(
                    "tdocOfflineSdk_${getClassTag(instance)}",
                    "${OfflineSDK.uid} is not vip, won't do report"
                )
                return
            }
            OfflineSDK.logger.d(
                "tdocOfflineSdk_${getClassTag(instance)}",
                "report $eventName for vip"
            )
            val networkManager = OfflineSDK.getManager(NetworkManager::class.java)
            if (!networkManager.isNetworkAvailable) {
                OfflineSDK.logger.d(
                    "tdocOfflineSdk_${getClassTag(instance)}",
                    "won't report $eventName for vip due to offline"
                )
                return
            }
            // The body is {"key":"TD_APP_EVENT","value":...}, where value is the string form of an
            // object with pid, uid and a message of "android " followed by {eventName: params}.
            val logMap = JSONObject()
            logMap.put(eventName, params)
            val jsValueObj = JSONObject()
            jsValueObj.put("pid", 15)
            jsValueObj.put("uid", OfflineSDK.uid)
            jsValueObj.put("message", "android $logMap")
            val requestJsonObj = JSONObject()
            requestJsonObj.put("key", "TD_APP_EVENT")
            requestJsonObj.put("value", jsValueObj.toString())
            try {
                val call = instance.client.newCall(
                    Request.Builder()
                        .post(requestJsonObj.toString().toRequestBody(jsonMediaType))
                        .url("https://weblog.example/node/weblog/report")
                        .build()
                )
                val response = call.execute()
                // use closes the response on every path, including the early return for a null
                // body.
                response.use { rsp ->
                    val body = rsp.body()
                    if (body == null) {
                        OfflineSDK.logger.e(
                            "tdocOfflineSdk_${getClassTag(instance)}",
                            "weblog report vip failed with code:${rsp.code()}"
                        )
                        return
                    }
                    body.use {
                        val respJson = JSONObject(body.string())
                        // getInt and getBoolean throw when retcode or result is missing or of the
                        // wrong type, and the outer catch logs that as a failure.
                        if (respJson.getInt("retcode") != 0) {
                            OfflineSDK.logger.e(
                                "tdocOfflineSdk_${getClassTag(instance)}",
                                "weblog report vip failed: $respJson"
                            )
                            return
                        }
                        OfflineSDK.logger.i(
                            "tdocOfflineSdk_${getClassTag(instance)}",
                            "weblog report vip success: $respJson"
                        )
                        // Only retcode 0 with result false clears vip; a result of true leaves the
                        // flag as it is.
                        val isVip = respJson.getBoolean("result")
                        if (!isVip) {
                            instance.vip = false
                            OfflineSDK.logger.i(
                                "tdocOfflineSdk_${getClassTag(instance)}",
                                "${OfflineSDK.uid} is not vip"
                            )
                        } else {
                            OfflineSDK.logger.i(
                                "tdocOfflineSdk_${getClassTag(instance)}",
                                "${OfflineSDK.uid} is vip"
                            )
                        }
                    }
                }
            } catch (e: Throwable) {
                // If the logger itself throws, the original error's stack trace is printed
                // directly instead.
                try {
                    OfflineSDK.logger.printErrStackTrace(
                        "tdocOfflineSdk_${getClassTag(instance)}",
                        e,
                        "weblog report vip failed"
                    )
                } catch (logError: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * trackEvent only queues the task here and does not wait for the network send.
     */
    private fun postVipReport(eventName: String, params: Map<String, *>) {
        ThreadManager.getSubHandler().post(VipReportTask(eventName, params))
    }

    override fun onConfigUpdated(configuration: Map<String, String>) {
        OfflineSDK.logger.d(
            "tdocOfflineSdk_${getClassTag(this)}",
            "onConfigUpdated $configuration"
        )
        // A missing or empty "rules" entry leaves the current rules untouched. Otherwise each
        // listed event's rules are replaced as a whole, while events not listed keep their earlier
        // rules. A malformed string makes the JSONObject constructor throw out of this method.
        val configJson = configuration["rules"]
        if (!configJson.isNullOrEmpty()) {
            val eventConfig = JSONObject(configJson)
            val eventIterator: MutableIterator<String> = eventConfig.keys()
            while (eventIterator.hasNext()) {
                val eventName = eventIterator.next()
                val jsonObject = eventConfig.getJSONObject(eventName)
                val config = mutableMapOf<String, List<String>>()
                val keyIterator: MutableIterator<String> = jsonObject.keys()
                while (keyIterator.hasNext()) {
                    val key = keyIterator.next()
                    // Each rule value must be a JSON array; getJSONArray throws for any other
                    // type.
                    val jsonArrayValue = jsonObject.getJSONArray(key)
                    val value = mutableListOf<String>()
                    for (index in 0 until jsonArrayValue.length()) {
                        val valueValue = jsonArrayValue.getString(index)
                        value.add(valueValue)
                    }
                    config[key] = value
                }
                eventConfigs[eventName] = config
            }
        }
    }

    /**
     * The constructor takes isSwitchContent before bid, the reverse of this method's parameter
     * order.
     */
    fun trackOfflineUse(url: String, bid: String, isSwitchContent: Boolean = false) {
        ThreadManager.getSubHandler().post(
            OfflineUseTask(url, isSwitchContent, bid)
        )
    }
}
