/*
 * Reads and writes global settings in one multi-process MMKV store, opened lazily with the ID TMKV
 * on first access. Every key gets the prefix tm_global_ before it reaches the store. If opening
 * the store throws, reads return the caller's default and writes do nothing.
 */
package com.tencent.wework.meeting.tencent_meeting.model

import com.tencent.mmkv.MMKV
import unnamed.Logger3
import unnamed.MeetingKVStore

object MeetingKVWrapper : MeetingKVStore {
    /**
     * Opening errors are caught and turned into null, so the null result is cached and later calls
     * do not retry opening.
     */
    private val mmkvLazy = lazy {
        try {
            MMKV.mmkvWithID("TMKV", MMKV.MULTI_PROCESS_MODE)
        } catch (e: Throwable) {
            Logger3.h("MeetingKVWrapper", e.message)
            null
        }
    }
    private val mmkv by mmkvLazy

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return mmkv?.getBoolean("tm_global_$key", defaultValue) ?: defaultValue
    }

    override fun putValue(key: String, value: Any) {
        val innerKey = "tm_global_$key"

        Logger3.h("MeetingKVWrapper", "setTMKV:", innerKey, value)
        // Only Int, Boolean, Long and String values are stored; a value of any other type is
        // logged but not written.
        when (value) {
            is Int -> mmkv?.putInt(innerKey, value)
            is Boolean -> mmkv?.putBoolean(innerKey, value)
            is Long -> mmkv?.putLong(innerKey, value)
            is String -> mmkv?.putString(innerKey, value)
        }
    }
}
