/*
 * Maps group names to ConfigRegistry instances and registers two groups at construction, both
 * using one connector. Reads, forced fetches and refresh-all calls go to the registry for the
 * group, and an unknown group gives an empty map or does nothing. Each registry gets a listener
 * that passes non-null snapshots to notifyConfigUpdated under its group name.
 */
package com.tencent.tdocsdk.config

import com.tencent.tdocsdk.OfflineSDK
import java.util.concurrent.ConcurrentHashMap
import unnamed.BaseConfigManager
import unnamed.ConfigConnectorFactory
import unnamed.OfflineConfigRegistry
import unnamed.OfflineVipReportConfigRegistry
import unnamed.getClassTag

class DefaultConfigProvider : BaseConfigManager() {
        private val connector = ConfigConnectorFactory.createConnector(OfflineSDK.rainbowBaseUrl)
        private val registries = ConcurrentHashMap<String, ConfigRegistry>()

        init {
            registerRegistry("Offline", OfflineConfigRegistry(connector))
            registerRegistry("OfflineVipReport", OfflineVipReportConfigRegistry(connector))
        }


        /**
         * After this, every group lookup misses until registerRegistry is called again.
         */
        override fun onReset() {
            registries.clear()
        }

        override fun forceRequestUpdateConfig(
            group: String,
            clientInfo: Map<String, String>,
            callback: ((Map<String, String>) -> Unit)?
        ) {
            // The callback fires only if the fetch produces a snapshot, so it may never be called.
            registries[group]?.getConfigFromServer("") { snapshot ->
                callback?.invoke(snapshot.config)
            }
        }

        override fun getConfig(
            group: String,
            clientInfo: Map<String, String>
        ): Map<String, String> {
            // A registered group with no cache returns an empty map and starts a fetch.
            return registries[group]?.getLocalConfig() ?: mapOf()
        }

        override fun updateAllConfigs(clientInfo: Map<String, String>) {
            registries.forEach {
                it.value.refreshConfig()
            }
        }

        /**
         * Registering the same group again replaces the stored registry.
         */
        fun registerRegistry(group: String, registry: ConfigRegistry) {
            registry.addListener(object : ConfigRegistry.ConfigUpdateListener {
                override fun onConfigChanged(
                    snapshot: ConfigRegistry.ConfigSnapshot?,
                    updated: Boolean
                ) {
                    // Null snapshots, from results that are not updated or cannot be parsed, are
                    // not forwarded.
                    snapshot?.let {
                        OfflineSDK.logger.d(
                            "tdocOfflineSdk_${this.getClassTag()}",
                            "config updated $group:${it.config}"
                        )
                        notifyConfigUpdated(group, it.config)
                    }
                }
            })
            registries[group] = registry
        }
    }
