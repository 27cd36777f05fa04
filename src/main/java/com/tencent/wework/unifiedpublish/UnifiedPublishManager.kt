/*
 * Gathers match-config requests from every registered storage callback, sends them as one batch
 * and hands each response back to the callback whose request carried the same project alias.
 * tryUpdate allows at most one refresh per 20 minutes, and updateContentConfig skips a refresh
 * while the previous request has no result yet. Responses are dispatched on an IO coroutine: every
 * config in the snapshot gets onApiDetach, then the per-project callbacks, then onApiAttach.
 */
package com.tencent.wework.unifiedpublish

import android.os.SystemClock
import com.tencent.wework.foundation.model.pb.WwUnifiedpublish
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.AppConfig
import unnamed.FeatureSwitch
import unnamed.Logger3
import unnamed.MatchConfigCallback
import unnamed.toUtf8StringAlt

object UnifiedPublishManager {

    private var api: UnifiedPublishApi? = null //最近一次发起的请求，请求结束后置空
    private var nextUpdateTime = 0L //下次更新数据的时间
    private val lock = Object()
    private val configMap = ConcurrentHashMap<String, MatchConfigCallback>()

    init {
        registerConfig("CommonStorage", CommonConfig())
        registerConfig("CommonFileStorage", CommonFileConfig())
    }

    @JvmStatic
    fun registerConfig(storageName: String, storage: MatchConfigCallback) {
        // The first registration for a name wins; a later one is ignored in release builds and
        // throws in debug builds.
        synchronized(lock) {
            if (!configMap.containsKey(storageName)) {
                configMap[storageName] = storage
            } else if (AppConfig.isDebug()) {
                throw IllegalAccessException("Duplicate registration configuration")
            }
        }
    }

    @JvmStatic
    fun tryUpdate() {
        if (!FeatureSwitch.isEnabled()) return
        if (SystemClock.elapsedRealtime() < nextUpdateTime) {
            Logger3.info("UnifiedPublishManager", "update canceled, before the update time")
            return
        }
        // The next allowed time is set before any request is built, so a refresh with no requests,
        // or a failed one, still waits the full 20 minutes.
        nextUpdateTime = SystemClock.elapsedRealtime() + 1200000L //20分钟
        updateContentConfig()
    }

    private val configList: List<MatchConfigCallback>
        get() = configMap.values.toList()

    private fun updateContentConfig() {
        // The field is cleared only in the callback, so an existing api without a result means a
        // batch is still in flight.
        if (api != null && !api!!.hasResult()) {
            Logger3.info("UnifiedPublishManager", "update canceled, api is sending")
            return
        }

        Logger3.info("UnifiedPublishManager", "refresh data...")
        val requests = arrayListOf<WwUnifiedpublish.UniPub_MatchConfigReq>()
        val requestMap = hashMapOf<String, WwUnifiedpublish.UniPub_MatchConfigReq>()
        val callbackMap = hashMapOf<String, MatchConfigCallback>()
        // This snapshot is used later in the callback, so configs registered after this point are
        // not notified for this batch.
        val configs = configList

        configs.forEach { config ->
            config.getMatchConfigRequests().forEach { req ->
                req.projectAlias?.toUtf8StringAlt()?.let { projName ->
                    callbackMap[projName] = config
                    requestMap[projName] = req
                    requests.add(req)
                }
            }
        }

        if (requests.isEmpty()) return

        val newApi = UnifiedPublishApi().apply {
            addRequests(requests)
            setCallback { api ->
                UnifiedPublishManager.api = null
                if (api.getResultCode() == 0) {
                    // A size mismatch drops every response in the batch.
                    if (requests.size == api.getBatchResponse()?.rspList?.size) {
                        GlobalScope.launch(Dispatchers.IO) {
                            configs.forEach {
                                it.onApiDetach(api)
                            }

                            api.getBatchResponse()?.rspList?.forEach {
                                val projName = it?.projectAlias?.toUtf8StringAlt()
                                Logger3.info("UnifiedPublishManager", "save config:$projName status:${it?.status}")
                                it?.projectAlias?.toUtf8StringAlt()?.let { projName ->
                                    requestMap[projName]?.let { req ->
                                        callbackMap[projName]?.onMatchConfig(req, it, api.getCommonMatches())
                                    }
                                }
                            }

                            configs.forEach {
                                it.onApiAttach(api)
                            }
                        }
                    } else {
                        Logger3.error("UnifiedPublishManager", "fetch data error,req size is not equals rsp size")
                    }
                }
            }
            start()
        }

        api = newApi
    }
}
