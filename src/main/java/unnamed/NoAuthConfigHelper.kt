/*
 * Keeps a cached copy of configuration fetched without login, answers key lookups from it and
 * refreshes it from the server. fetchConfig builds an NLGetConfigReq that describes the device and
 * the corp tags. It holds back by the interval the server gave, and on success stores the sent
 * request with the parsed response in configCache. It then notifies listeners and reports the
 * received keys. getConfig returns a value only while the cached request's device info still
 * satisfies the item's rule, which isDeviceInfoSame and tagsMatch decide.
 */
package unnamed

import CRTX_WWK.GrandLoginCgi.NLConfigDeviceInfo
import CRTX_WWK.GrandLoginCgi.NLGetConfigReq
import CRTX_WWK.GrandLoginCgi.NLGetConfigRsp
import CRTX_WWK.GrandLoginCgi.TagsCondition
import android.os.Build
import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.google.protobuf.nano.MessageNano
import com.google.protobuf.nano.WireFormatNano
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.launch.api.INoAuthConfigApi
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.GetNoAuthConfigCallback
import com.tencent.weworklocal.foundation.logic.Application
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

object NoAuthConfigHelper {

    private val TAG = "NoAuthConfigHelper"
    /**
     * A copy-on-write list, so notifyListeners iterates a snapshot while listeners are added or
     * removed from callbacks or other threads.
     */
    private val listeners = CopyOnWriteArrayList<INoAuthConfigApi.ConfigListener>()
    /**
     * Holds the last request sent together with its response; the code treats both as possibly
     * null, for example before any fetch has been saved.
     */
    private val configCache = NoAuthConfigCache()

    init {
        // The load is forced when the object is first used, so the first lookup already sees
        // stored data; later lookups call loadCache(false).
        configCache.loadCache(true)
    }

    /**
     * Returns defaultValue in every case except one: the cached request exists, the key's item has
     * a non-blank value, and the request's device info still satisfies the item's rulekey.
     */
    fun getConfig(key: String, defaultValue: String?): String? {
        configCache.loadCache(false)
        val rsp = configCache.getConfigRsp()
        val req = configCache.getConfigReq()
        rsp?.item?.let {
            if (req != null) {
                val value = it.find { it1 -> it1.confkey == key }?.confvalue?.toUtf8String()
                if (value != null) {
                    if (value.isNotBlank()) {
                        // rulekey is the server's device rule for this item; fields left at zero
                        // or empty match anything, so a rule that sets only model passes when
                        // req.info.model equals it and the tag check passes.
                        if (isDeviceInfoSame(req.info, it.find { it1 -> it1.confkey == key }?.rulekey)) {
                            return value
                        } else {
                            Logger3.info(TAG, "key=$key, deviceInfo has change ,return defaultValue")
                        }
                    }
                }
            }
        }
        return defaultValue
    }

    /**
     * Forces a cache reload, after which getConfig loads again without force; any exception here
     * is logged and defaultValue is returned.
     */
    fun getConfigByRpc(key: String, defaultValue: String?): String? {
        try {
            configCache.loadCache(true)
            return getConfig(key, defaultValue)
        } catch (e: Exception) {
            Logger3.error(TAG, "getNoAuthConfigByRpc error", e.message)
        }
        return defaultValue
    }

    fun fetchConfig(isForce: Boolean) {
        configCache.loadCache(false)
        val currentTime = System.currentTimeMillis()
        val rsp = configCache.getConfigRsp()
        val req = configCache.getConfigReq()
        // Time of the last send attempt in epoch milliseconds; 0 when nothing is stored, which
        // lets the first call through the time check.
        val lastTime = ConfigFactory.getInstance().commonConfig.getLong(
            "key_no_auth_config_last_time", 0L
        )

        var interval = 0
        var seq: Long = 0
        // With no cached response, interval and seq stay 0, so the time check no longer holds
        // requests back and the request starts from seq 0.
        rsp?.let {
            interval = it.interval
            seq = it.seq
        }
        val reqbuilder = NLGetConfigReq()
        // Starts from the cached response's seq; it is reset to 0 below when the device info has
        // changed or the fetch is forced.
        reqbuilder.seq = seq
        val infoBuilder = NLConfigDeviceInfo()
        // Tags are filled first; if putReqTags throws, info.tags keeps its initial value and the
        // remaining fields are still set.
        putReqTags(infoBuilder)
        infoBuilder.system = WwUtil.getSystemVersion().toString()
        infoBuilder.manufactory = WwUtil.getManufacturer()
        infoBuilder.model = WwUtil.getModel()
        infoBuilder.screenWidth = WwUtil.getScreenWidth()
        infoBuilder.screenHeight = WwUtil.getScreenHeight()
        infoBuilder.imei = WwUtil.getDeviceId()
        infoBuilder.displayId = Build.DISPLAY // 获取设备Android系统的显示ID
        infoBuilder.versionIncremental = WwUtil.getVersionIncremental()
        infoBuilder.apilevel = Build.VERSION.SDK_INT.toString()
        infoBuilder.rom = Build.FINGERPRINT
        infoBuilder.appversion = WwUtil.getAppVersion()
        infoBuilder.deviceid = WwUtil.getDeviceId()
        infoBuilder.cpuType = if (AppConfig.is64Bit()) "64bit" else "32bit"
        reqbuilder.info = infoBuilder
        var req1Diff = false// 如果当前发送的req和上一次的req的设备信息不一样，置seq值为0，并立即拉取
        if (req != null) {
            // Compares serialized bytes, so any field differs the info, tags and app version
            // included, and a new corp tag value alone forces a full fetch.
            if (!isDeviceInfoEqual(
                    infoBuilder,
                    req.info
                )
            ) {
                req1Diff = true
                reqbuilder.seq = 0
            }
        }
        // A forced fetch zeroes seq, but whether a request is sent below depends only on the time
        // check and req1Diff.
        if (isForce) {
            reqbuilder.seq = 0
        }
        Logger3.info(TAG,
            "req.seq",
            reqbuilder.seq,
            "lastTime",
            lastTime,
            "interval",
            interval,
            "isForce",
            req1Diff,
            "appversion",
            infoBuilder.appversion,
            "deviceid",
            infoBuilder.deviceid
        )
        // 重要：时间戳
        if (currentTime - lastTime <= interval * 1000L && !req1Diff) {
            // Skipped when no more than interval seconds have passed and the device info is
            // unchanged, e.g. interval 300 with the last send 200000 ms ago gives 200000 <=
            // 300000.
            Logger3.info(TAG, "lastTime is too early! get config from cache")
        } else {
            // The timestamp is stored before any reply arrives, so a failed or unparsable reply
            // still holds off the next attempt for interval seconds.
            ConfigFactory.getInstance().commonConfig.putLong(
                "key_no_auth_config_last_time", currentTime
            )
            Application.getInstance().GetProfileManager().GetGrandProfileService()
                .getConfigByNoAuth(reqbuilder,
                    object : GetNoAuthConfigCallback {
                        override fun onResult(errorCode: Int, ret: ByteArray?) {
                            // Only errorCode 0 with a body updates the cache; any other result
                            // leaves the cached request and response as they were.
                            if (errorCode == 0 && ret != null) {
                                try {
                                    val rspR = NLGetConfigRsp.parseFrom(ret)
                                    // The request that was actually sent is saved with its
                                    // response, so later lookups and fetches compare against the
                                    // device info this response was fetched for.
                                    configCache.saveCache(reqbuilder, rspR)
                                    // Listeners are called after the cache is saved, so a read
                                    // inside onConfigChanged sees the new values.
                                    notifyListeners()
                                    reportConfigChange(rspR)
                                } catch (e: InvalidProtocolBufferNanoException) {
                                    e.printStackTrace()
                                    Logger3.error(TAG, e.toString())
                                }
                            } else {
                                Logger3.info(
                                    TAG,
                                    "get config error",
                                    "errorCode",
                                    errorCode,
                                    "ret is null?",
                                    ret == null
                                )
                            }
                        }
                    })
        }
    }

    private fun notifyListeners() {
        for (listener in listeners) {
            listener?.let { it.onConfigChanged() }
        }
    }

    /**
     * Null is ignored and a listener already in the list is not added again, so each one is called
     * once per change.
     */
    fun addListener(listener: INoAuthConfigApi.ConfigListener?) {
        listener?.let {
            if (!listeners.contains(it)) {
                listeners.add(it)
            }
        }
    }

    fun removeListener(listener: INoAuthConfigApi.ConfigListener?) {
        listener?.let {
            listeners.remove(it)
        }
    }

    /**
     * i is the server's value, and zero means the rule does not constrain the field: server width
     * 0 against 1080 is no change, while 1080 against 720 is a change.
     */
    private fun isIntChanged(i: Int?, j: Int): Boolean {
        if (i == 0) {
            return false
        }
        return i != j
    }

    /**
     * A null or empty server value leaves the field unconstrained; otherwise any difference,
     * including letter case, counts as a change.
     */
    private fun isStringChanged(str1: String?, str2: String?): Boolean {
        if (str1.isNullOrEmpty()) {
            return false
        }
        return str1 != str2
    }

    /**
     * Equal when both are the same reference or both null; exactly one null counts as different,
     * and otherwise the two serialized byte arrays must match.
     */
    private fun isDeviceInfoEqual(info1: NLConfigDeviceInfo?, info2: NLConfigDeviceInfo?): Boolean {
        if (info1 == info2) {
            return true// 相等的对象，肯定返回true
        }
        if (info1 == null || info2 == null) {
            return false // 其中一个为Null，也不同
        }
        val byteInfo1: ByteArray = MessageNano.toByteArray(info1)
        val byteInfo2: ByteArray = MessageNano.toByteArray(info2)
        return byteInfo1.contentEquals(byteInfo2)
    }

    /**
     * Every server field that is set must equal the request's, and then tagsMatch decides. Both
     * null returns true and exactly one null returns false.
     */
    private fun isDeviceInfoSame(req: NLConfigDeviceInfo?, svr: NLConfigDeviceInfo?): Boolean {
        if (req == svr) {
            return true
        }
        if (req != null && svr != null) {
            if (!isIntChanged(svr.screenWidth, req.screenWidth) && !isIntChanged(
                    svr.screenHeight,
                    req.screenHeight
                ) && !isIntChanged(svr.isRooted, req.isRooted) && !isIntChanged(
                    svr.isDualCard,
                    req.isDualCard
                ) && !isStringChanged(svr.system, req.system) && !isStringChanged(
                    svr.manufactory,
                    req.manufactory
                ) && !isStringChanged(svr.model, req.model) && !isStringChanged(
                    svr.imei,
                    req.imei
                ) && !isStringChanged(svr.imsi, req.imsi) && !isStringChanged(
                    svr.cpuType,
                    req.cpuType
                ) && !isStringChanged(svr.displayId, req.displayId) && !isStringChanged(
                    svr.versionIncremental,
                    req.versionIncremental
                ) && !isStringChanged(svr.apilevel, req.apilevel) && !isStringChanged(
                    svr.rom,
                    req.rom
                ) && !isStringChanged(svr.appversion, req.appversion) && !isStringChanged(
                    svr.deviceid,
                    req.deviceid
                )
            ) {
                // tags 字段只有当服务端的 tags 是请求端的子集的时候，才返回true
                return tagsMatch(req.tags, svr.tags)
            }
            return false
        }
        return false
    }

    /**
     * True when each server tag is met by a request tag with the same key and a value equal
     * ignoring case. For example, request [a=X, b=Y] matches server [a=x], but not server [a=x,
     * c=z]. The same reference, both null included, matches; exactly one null does not.
     */
    private fun tagsMatch(reqTags: Array<TagsCondition>?, serverTags: Array<TagsCondition>?): Boolean {
        if (reqTags === serverTags) {
            return true
        }
        if (reqTags == null || serverTags == null) {
            return false
        }
        // A request with fewer tags than the server cannot cover all of them.
        if (reqTags.size < serverTags.size) {
            return false
        }
        // 条件1：服务端的 tags 是请求端的子集
        // 条件2：reqTags 和 serverTags 的 key 一样，value 忽略大小写一样
        val mathTags = ArrayList<TagsCondition?>()
        for (tag1 in reqTags) {
            var tag2: TagsCondition? = null
            for (tag in serverTags) {
                if (tag1.key == tag.key && equalsIgnoreCase(tag1.value, tag.value)) {
                    tag2 = tag
                    break
                }
            }
            if (null != tag2) {
                mathTags.add(tag1)
            }
        }
        // Counts the request tags that found a partner; the check holds when that count equals the
        // number of server tags.
        return mathTags.size == serverTags.size
    }

    /**
     * 忽略大小写
     */
    private fun equalsIgnoreCase(str1: String?, str2: String?): Boolean {
        // The same reference, both null included, counts as equal; lowercasing uses the device's
        // default locale.
        if (str1 === str2) {
            return true
        }
        return if (str1 == null || str2 == null) {
            false
        } else str1.lowercase(Locale.getDefault()) == str2.lowercase(Locale.getDefault())
    }

    /**
     * Each non-blank key in the comma-separated option list adds a tag when its own option value
     * is non-blank. Hashed vid and corpId tags follow when their options parse as true.
     */
    private fun putReqTags(reqInfo: NLConfigDeviceInfo) {
        try {
            val configKeys = ConfigManager2.get().getCorpConfigOption("no_auth_config_tags_key")
            // 收集tags
            val tags: MutableList<TagsCondition?> = ArrayList()
            if (configKeys.isNotBlank()) {
                // KEY列表格式：key1,key2,...，英文逗号分割
                for (key in configKeys.split(",")) {
                    // Empty entries, such as from "a,,b" or a trailing comma, are skipped; keys
                    // are trimmed before the lookup and in the tag.
                    if (key.isBlank()) {
                        continue
                    }
                    val value: String = ConfigManager2.get().getCorpConfigOption(key.trim())
                    if (value.isNotBlank()) {
                        val tag = TagsCondition()
                        tag.key = key.trim()
                        tag.value = value
                        tags.add(tag)
                        Logger3.info(TAG, "putReqTags key:$key , value:$value")
                    } else {
                        Logger3.info(TAG, "key:$key value is empty!!!")
                    }
                }
            } else {
                Logger3.info(TAG, "putReqTags", "configKeys is empty!!!")
            }
            val useKeyVid = ConfigManager2.get().getCorpConfigOption("no_auth_config_key_vid")
            if (useKeyVid.isNotBlank()) {
                Logger3.info(TAG, "putReqTags", "NO_AUTH_CONFIG_KEY_VID value: $useKeyVid")
                // toBoolean is true only for "true" in any letter case, so any other non-blank
                // value is logged but adds no tag.
                if (useKeyVid.toBoolean()) {
                    val tag = TagsCondition()
                    tag.key = "no_auth_config_key_vid"
                    // The vid is sent folded through hashLong rather than as the raw value; corpId
                    // below is handled the same way.
                    tag.value = AccountProvider.get().currentVid.hashLong().toString()
                    tags.add(tag)
                }
            }
            val useKeyCorpId = ConfigManager2.get().getCorpConfigOption("no_auth_config_key_corpid")
            if (useKeyCorpId.isNotBlank()) {
                Logger3.info(TAG, "putReqTags", "NO_AUTH_CONFIG_KEY_CORPID value: $useKeyCorpId")
                if (useKeyCorpId.toBoolean()) {
                    val tag = TagsCondition()
                    tag.key = "no_auth_config_key_corpid"
                    tag.value = AccountProvider.get().corpId.hashLong().toString()
                    tags.add(tag)
                }
            }
            // Replaces any existing tags; if an exception comes earlier, reqInfo.tags is left
            // unchanged.
            reqInfo.tags = tags.toTypedArray()
        } catch (e: Exception) {
            Logger3.error(TAG, e)
        }
    }

    /**
     * Logs every received item, then reports the app version, the received keys joined by "|" and
     * extra info; any failure is only logged.
     */
    private fun reportConfigChange(rsp: NLGetConfigRsp?) {
        try {
            val builder = StringBuilder()
            Logger3.info(TAG, "config data has change!", "seq", rsp?.seq, "confItemsize", rsp?.item?.size)
            if (rsp != null && rsp.item != null) {
                for ((index, value) in rsp.item.withIndex()) {
                    Logger3.info(TAG,
                        "config data has change!",
                        "key",
                        value.confkey,
                        "value",
                        value.confvalue.toUtf8String())
                    // The last key gets no separator, so keys a, b and c give "a|b|c".
                    if (index == rsp.item.size - 1) {
                        builder.append(value.confkey)
                    } else {
                        builder.append(value.confkey + "|")
                    }
                }
            }
            val reportBean = NoAuthConfigReportInfo().also {
                it.appVersion = WwUtil.getAppVersion().toByteArray()
                it.configKeys = builder.toString().toByteArray()
                // Empty bytes are used when no extra info exists, so the field is never null.
                it.extraInfo = ReportUtils.getExtraInfo()?.toByteArray() ?: WireFormatNano.EMPTY_BYTES
            }
            SS.report(80001245, MessageNano.toByteArray(reportBean))
            builder.clear()
        } catch (e: Exception) {
            Logger3.info(TAG, "doReport", e.toString())
        }
    }

    // 将 long 折叠为 int 哈希值
    fun Long.hashLong(): Int = (this xor (this ushr 32)).toInt()
}
