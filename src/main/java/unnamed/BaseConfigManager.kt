/*
 * Base for config managers: subclasses fetch and refresh string-keyed config groups, and the base
 * keeps per-group listener sets that notifyConfigUpdated fans updates out to. reset drops every
 * listener before running the onReset hook, and ConfigListener offers a wrapper that runs an
 * update handler and logs, rather than rethrows, its failure.
 */
package unnamed

import com.tencent.tdocsdk.OfflineSDK

abstract class BaseConfigManager {

    /**
     * Listeners keyed by config group; each group holds a set, so adding the same listener twice
     * to one group registers it once.
     */
    private val listeners = mutableMapOf<String, MutableSet<ConfigListener>>()

    fun reset() {
        listeners.clear()
        onReset()
    }

    open fun onReset() {}

    abstract fun getConfig(type: String, defaultConfig: Map<String, String> = mutableMapOf()): Map<String, String>

    /** The stats group's config ("OfflineVipReport", the group WebStatisticsCollector reads). */
    val statsConfig: StatsConfig
        get() = StatsConfig(getConfig("OfflineVipReport"))

    abstract fun updateAllConfigs(defaultConfig: Map<String, String> = mutableMapOf())

    abstract fun forceRequestUpdateConfig(type: String, defaultConfig: Map<String, String> = mutableMapOf(), doneCallback: ((result: Map<String, String>) -> Unit)? = null)

    fun notifyConfigUpdated(group: String, config: Map<String, String>) {
        // A group with no registered listeners is skipped without error.
        listeners[group]?.forEach {
            it.onConfigUpdated(config)
        }
    }

    fun addListener(group: String, listener: ConfigListener) {
        val listeners = listeners.getOrPut(group, { mutableSetOf() })
        listeners.add(listener)
        this.listeners[group] = listeners
    }

    fun removeListener(group: String, listener: ConfigListener) {
        // Removal leaves the group's set in the map even when it becomes empty.
        this.listeners[group]?.remove(listener)
    }

    interface ConfigListener {
        fun onConfigUpdated(config: Map<String, String>)

        /**
         * 应用配置更新
         * @param type 配置类型标识
         * @param handler 配置更新方法，以type为参数调用
         */
        fun handleConfigProtected(type: String, handler: (String) -> Unit) {
            // Any exception from handler is caught here and never reaches the caller.
            runCatching {
                handler(type)
            }.onFailure { error ->
                val msg = "update $type config failed"
                val tag = getTag()
                // Logging through the SDK logger is itself guarded; if it throws, the original
                // error's stack trace is printed instead.
                runCatching {
                    OfflineSDK.logger.printErrStackTrace("tdocOfflineSdk_$tag", error, msg)
                }.onFailure {
                    error.printStackTrace()
                }
            }.onSuccess {
                val msg = "$type config updated"
                OfflineSDK.logger.i("tdocOfflineSdk_${getClassTag()}", msg)
            }
        }
    }
}
