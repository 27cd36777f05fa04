/*
 * Persists a user-privacy-allowed flag that is only ever set to true, in its own MMKV store opened
 * lazily, logging the caller's tag each time.
 */
package com.tencent.wework.launch.init.util

import com.tencent.mmkv.MMKV
import unnamed.Logger3

object PluginSecuritySettings {
    private val mmkv: Lazy<MMKV> = lazy {
        MMKV.mmkvWithID("plugin_security_settings", 2)
    }

    fun getMmkv(): MMKV = mmkv.value

    fun markUserPrivacyAllowed(where: String) {
        Logger3.m("PluginSecuritySettings", "setUserPrivacyAllowed: $where")
        getMmkv().putBoolean("user_privacy_allowed", true)
    }
}
