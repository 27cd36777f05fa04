/*
 * Holds lifecycle flags as properties backed by one lazily chosen store: the foreground pid, the
 * background states, the foreground activity flags and the background time. When the multi-process
 * MMKV store is in use, these values are shared across processes. reportEvent posts an
 * ActivityEventReporter only when that MMKV store is active. The reporter counts the event and
 * records whether the background flags and the pid agree. Each reporter reads the flags when it
 * runs, not when it was posted.
 */
package com.tencent.wework.launch.lifecycle

import com.tencent.mmkv.MMKV
import com.tencent.wework.common.FeatureFlags
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.statistics.SS
import unnamed.Logger3
import unnamed.MemoryStore
import unnamed.MmkvDelegate
import unnamed.PreferenceDelegateFactory
import unnamed.ThreadUtil
import unnamed.isMmkvValid

object ActivityLifecycleState {
    private val TAG: String = "ActivityLifecycleState"

    // Multi-process MMKV store when enabled and valid, otherwise an in-memory store
    private val store: Lazy<PreferenceDelegateFactory> = lazy {
        // The memory store is per process. It is used when the flag is off, when the MMKV instance
        // is not valid, or when opening it throws.
        if (!FeatureFlags.activityLifecycleUseMultiProcessMode) {
            return@lazy MemoryStore("amkv_")
        }
        try {
            val mmkv = MMKV.mmkvWithID("AMKV", MMKV.MULTI_PROCESS_MODE)
            if (mmkv.isMmkvValid()) {
                // Clearing happens only while the store is being created, before any property
                // delegate below reads from it.
                if (WwUtil.shouldClearAmkv()) {
                    mmkv.clearAll()
                }
                MmkvDelegate("amkv_", mmkv)
            } else {
                MemoryStore("amkv_")
            }
        } catch (t: Throwable) {
            MemoryStore("amkv_")
        }
    }

    /**
     * Each delegate initializer calls store.value, so the first access to this object forces the
     * store choice; 0 means no foreground pid is recorded.
     */
    private val foregroundPidDelegate = store.value.createIntProperty("foregroundPid", 0)
    var foregroundPid by foregroundPidDelegate

    private val isBackgroundDelegate = store.value.createBooleanProperty("isBackground", true)
    var isBackground by isBackgroundDelegate

    private val hasForegroundActivityDelegate = store.value.createBooleanProperty("hasForegroundActivity", false)
    var hasForegroundActivity by hasForegroundActivityDelegate

    private val hasAndroid10ForegroundActivityDelegate =
        store.value.createBooleanProperty("hasAndroid10ForegroundActivity", false)
    var hasAndroid10ForegroundActivity by hasAndroid10ForegroundActivityDelegate

    private val isAndroid10BackgroundDelegate =
        store.value.createBooleanProperty("isAndroid10Background", true)
    var isAndroid10Background by isAndroid10BackgroundDelegate

    private val backgroundTimeDelegate =
        store.value.createLongProperty("backgroundTime", 0L)
    var backgroundTime by backgroundTimeDelegate

    private fun getStore(): PreferenceDelegateFactory = store.value

    /**
     * True only when every element has the same value. For example, [true, true] has one key and
     * gives true, while [true, false] has two keys and gives false. An empty array has zero keys
     * and gives false.
     */
    fun areAllTheSame(items: Array<Boolean>): Boolean {
        val grouped = items.groupBy { it }
        return grouped.keys.size == 1
    }

    fun hasForegroundPid(): Boolean = foregroundPid != 0

    fun isMmkvStore(): Boolean = getStore() is MmkvDelegate

    fun reportEvent(name: String) {
        if (!isMmkvStore()) {
            return
        }
        // Foreground events are reported at once, others after a short delay
        val delayTime = if (name.contains("Foreground")) 0L else 1000L
        ThreadUtil.postDelayed(ActivityEventReporter(name), delayTime)
    }

    class ActivityEventReporter(private val name: String) : Runnable {
        override fun run() {
            // If the total counter throws, the reporter returns without sending any of the
            // breakdown counters.
            kotlin.runCatching {
                SS.g(79506261, "Event_${name}_total", 1)
            }.onFailure { return }

            kotlin.runCatching {
                when {
                    // match2/other2 checks only whether the two background flags agree.
                    ActivityLifecycleState.areAllTheSame(
                        arrayOf(
                            ActivityLifecycleState.isBackground,
                            ActivityLifecycleState.isAndroid10Background
                        )
                    ) -> {
                        SS.g(79506261, "Event_${name}_match2", 1)
                    }
                    else -> {
                        SS.g(79506261, "Event_${name}_other2", 1)
                    }
                }

                when {
                    // match3/other3 adds "no foreground pid" as a third signal that should agree
                    // with both background flags.
                    ActivityLifecycleState.areAllTheSame(
                        arrayOf(
                            ActivityLifecycleState.isBackground,
                            ActivityLifecycleState.isAndroid10Background,
                            !ActivityLifecycleState.hasForegroundPid()
                        )
                    ) -> {
                        SS.g(79506261, "Event_${name}_match3", 1)
                    }
                    else -> {
                        SS.g(79506261, "Event_${name}_other3", 1)
                    }
                }

                val result = arrayOf(
                    ActivityLifecycleState.isBackground,
                    ActivityLifecycleState.isAndroid10Background,
                    !ActivityLifecycleState.hasForegroundPid()
                )
                // Encodes the three signals in order as digits. For example, background true,
                // Android 10 background false and no pid true give "101", so the key for
                // onBackground is "Event_onBackground_101".
                val tag = result.map { if (it) "1" else "0" }.joinToString("")
                SS.g(79506261, "Event_${name}_$tag", 1)
                Logger3.E(
                    TAG,
                    "reportEventInMainProc:",
                    name,
                    ActivityLifecycleState.isBackground,
                    ActivityLifecycleState.isAndroid10Background,
                    !ActivityLifecycleState.hasForegroundPid()
                )
            }.onFailure { e ->
                SS.g(79506261, "Event_${name}_fail", 1)
            }
        }
    }
}
