/*
 * Holds two boolean switches as delegated properties on a key-value store, backed by a
 * multi-process MMKV instance when it opens and is valid and by MemoryStore otherwise. Each switch
 * starts from a build-config default. If the account observer is registered on first use of the
 * object, a login state of 2 re-reads both switches from the SaaS config options and writes them
 * back through the same delegates.
 */
package com.tencent.wework.common

import com.tencent.mmkv.MMKV
import com.tencent.wework.common.build.BuildConfig
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.setting.api.ISetting
import unnamed.AccountStateListener
import unnamed.Logger3
import unnamed.MemoryStore
import unnamed.MmkvDelegate
import unnamed.PreferenceDelegateFactory
import unnamed.ServiceHub
import unnamed.isMmkvValid

/**
 * 远程功能开关管理
 */
object FeatureFlags {
    
    /**
     * Any exception while opening MMKV also yields the MemoryStore, so reading a flag does not
     * fail on storage setup.
     */
    private val storeLazy = lazy<PreferenceDelegateFactory> {
        runCatching {
            val mmkv = MMKV.mmkvWithID("feature_flags", MMKV.MULTI_PROCESS_MODE)
            if (mmkv.isMmkvValid()) {
                MmkvDelegate("feature_flags_", mmkv)
            } else {
                MemoryStore("feature_flags_")
            }
        }.getOrElse {
            MemoryStore("feature_flags_")
        }
    }

    val store by storeLazy

    var activityLifecycleUseMultiProcessMode by store.createBooleanProperty(
        "activityLifecycleUseMultiProcessMode",
        BuildConfig.isBetaPackage || !BuildConfig.isPublish
    )

    var xlogEnabled by store.createBooleanProperty(
        "xlogEnabled",
        BuildConfig.isEnableXlog
    )

    private const val TAG = "FeatureFlags"

    init {
        if (WwUtil.shouldObserveAccountState()) ServiceHub.getAccount().registerWeworkAccountStateObserver(AccountStateObserver)
    }

    private object AccountStateObserver : AccountStateListener {
        override fun onLoginStateChanged(loginState: Int) {
            Logger3.d(TAG, "registerWeworkAccountStateObserver loginState=$loginState")
            when (loginState) {
                2 -> { loadFlags() }
                else -> {}
            }
        }
    }

    private fun loadFlags() {
        val serviceSetting = ServiceHub.getSetting()
        // These fallbacks match the property defaults, so a missing or unreadable option leaves
        // the value a fresh store would report.
        activityLifecycleUseMultiProcessMode = serviceSetting.readBooleanOption("activity_lifecycle_use_multi_process_mode", BuildConfig.isBetaPackage || !BuildConfig.isPublish)
        xlogEnabled = serviceSetting.readBooleanOption("xlog_enabled", BuildConfig.isEnableXlog)
    }

    /**
     * An option of "1" gives true and any other non-empty text gives false, so "true" yields
     * false. A null option, empty text or a thrown error gives default.
     */
    fun ISetting.readBooleanOption(key: String, default: Boolean): Boolean {
        return try {
            var result = default;
            val option = getSaasConfigOption(key)
            Logger3.i(TAG, "optBoolean $key=$option, default=$default")
            option?.run {
                result = if (isNotEmpty()) this == "1" else default
            }
            result
        } catch (t: Throwable) {
            default
        }
    }

}
