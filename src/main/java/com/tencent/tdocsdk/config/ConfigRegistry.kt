/*
 * Defines the base for one remote configuration group: it fetches the group's config through the
 * connector, turns the reply into a snapshot, saves it through the subclass and notifies
 * listeners. getLocalConfig reads the subclass cache and, when it is empty, starts a server fetch.
 * Every request merges the client info with one parameter map held in the companion and shared by
 * all registries. handleResponse builds a snapshot only for updated results and calls every
 * listener whether or not a snapshot was built.
 */
package com.tencent.tdocsdk.config

import com.tencent.tdocsdk.OfflineSDK
import com.tencent.tdocsdk.stats.WebStatisticsCollector
import java.util.concurrent.ConcurrentHashMap
import unnamed.getClassTag

/**
 * 配置类型注册器
 *
 * 所有远程配置类型都必须继承此基类，由 [DefaultConfigProvider] 统一管理。
 *
 * ## 新增配置类型步骤
 * 1. 继承 [ConfigRegistry]，实现 [getGroupName]、[getCachedConfig]、[saveConfig]、[isConfigValid]
 * 2. 如需解析 Table 接口返回，override [parseResponseBody]
 * 3. 在 [DefaultConfigProvider] 中通过 `registerRegistry` 注册
 *
 * @property connector 配置连接器
 * @property clientInfo 客户端信息
 */
abstract class ConfigRegistry(
    private val connector: ConfigConnector,
    val clientInfo: Map<String, String> = WebStatisticsCollector.deviceInfo
) {
    companion object {
        /**
         * 所有注册器共享的附加请求参数
         */
        private val sharedCache = ConcurrentHashMap<String, String>()

        /**
         * Returns the live map rather than a copy, so entries callers put here are sent with every
         * later request from every registry.
         */
        fun getSharedCache(): ConcurrentHashMap<String, String> {
            return sharedCache
        }
    }

    /** 监听器集合：配置变更时通知所有已注册的监听器 */
    private val listeners = mutableSetOf<ConfigUpdateListener>()

    // ========== 子类必须实现 ==========

    /** 返回配置组名，用于本地存储和监听区分 */
    abstract fun getGroupName(): String

    /**
     * 获取当前缓存的配置快照
     */
    abstract fun getCachedConfig(): ConfigSnapshot?

    /**
     * 保存配置到本地存储
     * @param snapshot 待保存的配置快照
     * @return 是否保存成功
     */
    abstract fun saveConfig(snapshot: ConfigSnapshot?): Boolean

    /** 判断当前缓存的配置是否有效 */
    abstract fun isConfigValid(): Boolean

    /**
     * 配置快照
     * 包含配置内容和版本信息
     */
    inner class ConfigSnapshot(
        group: String,
        val config: Map<String, String>,
        val version: String? = null,
        versionName: String? = null,
        versionId: String? = null
    )

    /**
     * 配置更新监听器接口
     */
    interface ConfigUpdateListener {
        /**
         * 配置发生变化时回调
         */
        fun onConfigChanged(snapshot: ConfigSnapshot?, updated: Boolean)
    }

    /**
     * 添加配置更新监听器，由外部注册
     */
    fun addListener(listener: ConfigUpdateListener) {
        listeners.add(listener)
    }

    // ========== 提供给外部调用方法 ==========

    /**
     * 获取本地缓存的配置
     * @return 配置Map，若本地没有则为null（同时触发从服务端拉取）
     */
    fun getLocalConfig(): Map<String, String>? {
        // On a cache miss this returns null while the fetch runs in the background; the fetched
        // value reaches callers only on a later call or through listeners.
        val localConfig = getCachedConfig()?.config
        if (localConfig == null) {
            OfflineSDK.logger.d("tdocOfflineSdk_${this.getClassTag()}", "local config is null, getConfigFromServer")
            refreshConfig()
        }
        return localConfig
    }

    fun refreshConfig() {
        // The empty callback means the result is used only by saveConfig and the listeners.
        getConfigFromServer(callback = {})
    }

    // ========== 子类可选 override 方法 ==========

    /**
     * 从服务端获取配置
     * @param version 配置版本
     * @param callback 获取结果回调，返回 [ConfigSnapshot]
     */
    open fun getConfigFromServer(version: String? = null, callback: (ConfigSnapshot) -> Unit) {
        OfflineSDK.logger.d(
            "tdocOfflineSdk_${this.getClassTag()}",
            "getConfigFromServer begin, version : $version"
        )
        // Shared entries are added after client info, so a key in both, such as "uid", takes the
        // shared value.
        val finalExtraInfo = mutableMapOf<String, String>().apply {
            putAll(clientInfo)
            putAll(getSharedCache())
        }
        // The callback runs only when handleResponse yields a snapshot, and saveConfig runs before
        // it so the cache already holds the new value.
        connector.fetchConfig(finalExtraInfo, null, getGroupName()) { result ->
            handleResponse(result)?.let {
                saveConfig(it)
                callback(it)
            }
        }
    }

    /**
     * 解析单次配置请求结果，并通知监听者
     */
    fun handleResponse(result: ConfigConnector.ConfigResult<*>): ConfigSnapshot? {
        var config: ConfigSnapshot? = null
        // A result that is not updated leaves config null, but listeners are still called with
        // updated set to false.
        if (result.isUpdated) {
            isConfigValid()
            // Map results are used as they are, table bodies go through parseResponseBody, and any
            // other result type or a null value gives no snapshot.
            val configJson = when (result) {
                is ConfigConnector.MapConfigResult -> result.value
                is ConfigConnector.TableConfigResult -> result.value?.let { parseResponseBody(it) }
                else -> null
            }
            if (configJson != null) {
                config = ConfigSnapshot(getGroupName(), configJson, result.version, result.versionName, result.versionId)
            }
        }
        listeners.forEach { it.onConfigChanged(config, result.isUpdated) }
        return config
    }

    /**
     * Table接口解析返回结果
     * @param response 接口响应字符串
     */
    open fun parseResponseBody(response: String): Map<String, String>? {
        // The default gives an empty map, so a table result still yields a snapshot with no
        // entries unless a subclass overrides this.
        return mapOf()
    }

}
