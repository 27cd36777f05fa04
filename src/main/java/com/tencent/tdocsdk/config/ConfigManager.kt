/*
 * Holds the config provider for a Manager and lets a process-wide switch replace it with one that
 * returns empty configs. While the switch is on, every read of configProvider yields a fresh
 * DisabledConfigProvider, so the stored provider is bypassed but kept.
 */
package com.tencent.tdocsdk.config

import android.content.Context
import androidx.annotation.Keep
import com.tencent.tdocsdk.core.Manager
import unnamed.BaseConfigManager

@Keep
class ConfigManager(context: Context) : Manager(context) {

    companion object {
        /**
         * Shared by all instances through the companion; a change affects the next read of
         * configProvider on every manager.
         */
        private var disableConfig: Boolean = false
        fun setDisableConfig(disable: Boolean) {
            disableConfig = disable
        }
    }

    var configProvider: BaseConfigManager = DefaultConfigProvider()
        get() {
            return when {
                disableConfig -> DisabledConfigProvider()
                else -> field
            }
        }

    /**
     * Resets whichever provider the getter returns, so with config disabled the reset goes to a
     * new disabled instance, not the stored one.
     */
    override fun destroy() {
        configProvider.reset()
    }

    /**
     * Answers every call with an empty map and invokes a supplied callback at once on the caller's
     * thread, without any network request.
     */
    class DisabledConfigProvider : BaseConfigManager() {
        override fun getConfig(group: String, clientInfo: Map<String, String>): Map<String, String> {
            return emptyMap()
        }

        override fun forceRequestUpdateConfig(
            group: String,
            clientInfo: Map<String, String>,
            function: ((Map<String, String>) -> Unit)?
        ) {
            function?.invoke(emptyMap())
        }

        override fun updateAllConfigs(clientInfo: Map<String, String>) {}
    }
}
