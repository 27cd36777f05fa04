/*
 * Holds process-wide memory figures as one mutable singleton, filled by MemoryUtil, passed to the
 * memory info callback, and serialized to JSON by toString through Gson.
 */
package com.tencent.wework.apm.sample.memory

import com.google.gson.Gson
import unnamed.OomMonitor

object ProcessMemoryInfo {
    var hasDumpOOMHeap = false
    var hprofSize = 0L
    var javaOOMStatus: OomMonitor.HeapStatus = OomMonitor.HeapStatus()
    var pssMemInfo: PssMemInfo? = null
    var systemStatus: SystemMemInfo? = null
    var vmPeak = ""
    var vmSize = ""
    var rss = ""
    var javaHeap = ""
    var nativeHeap = ""
    var threadCount = "0"

    override fun toString(): String {
        return Gson().toJson(this)
    }
}
