/*
 * Holds process-wide monitoring state in one companion object: block history, thread records, file
 * names, battery use samples, page names and the performance config. Block calls go to the block
 * monitor of ApmMonitor.instance.getCurrent(). When there is no current monitor, or a call throws,
 * they do nothing or return an empty list. initBlockHistoryInfo turns the last 500 recorded blocks
 * into counted entries in blockHistoryInfos, ordered from most to least frequent. Battery state is
 * read from the sticky battery broadcast.
 */
package com.tencent.wework.apm.model

import android.content.Intent
import android.content.IntentFilter
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.tencent.wework.apm.sample.battery.BatteryChangeReceiver
import unnamed.ApmConfig
import unnamed.ApmMonitor
import unnamed.ApmSwitches
import unnamed.BatteryInfo
import unnamed.BatteryUseInfo
import unnamed.BlockInfo
import unnamed.ParcelItem
import unnamed.PerformanceConfig
import unnamed.ThreadInfo

class ApmInfo {
    companion object {
        // 保存历史页面的卡顿信息
        val blockHistoryInfos: MutableList<ParcelItem> = ArrayList()

        val threadInfos =
            // NOTE: 创建一个线程安全的集合
            Collections.synchronizedList(mutableListOf<ThreadInfo>())

        val fileNames: MutableList<String> = Collections.synchronizedList(mutableListOf<String>())

        val batteryUseInfos: MutableList<BatteryUseInfo> = mutableListOf()

        @JvmStatic
        fun addBatteryUseInfo(batteryUseInfo: BatteryUseInfo) {
            // The flag is only ever set to true here, so with switches off a sample keeps the
            // enabled value it arrived with.
            if (ApmSwitches.instance.isEnabled()) {
                batteryUseInfo.enabled = true
            }

            // Keeps a sliding window of 100: on the 101st call the oldest sample at index 0 is
            // dropped first, so the size stays 100.
            if (batteryUseInfos.size == 100) {
                batteryUseInfos.removeAt(0)
            }
            batteryUseInfos.add(batteryUseInfo)
        }

        /** The battery's state now, read from the sticky battery broadcast as BatteryChangeReceiver reads it. */
        @JvmStatic
        fun getBatteryInfo(): BatteryInfo {
            // A null receiver returns the current sticky intent without registering anything; a
            // missing context or intent yields a default BatteryInfo.
            val intent = ApmConfig.getContext()?.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
                ?: return BatteryInfo()
            return BatteryChangeReceiver.batteryInfoOf(intent)
        }

        @JvmStatic
        fun addBlockInfo(blockInfo: BlockInfo) {
            try {
                // Callers never see failures from reporting, and with no current monitor nothing
                // is reported.
                ApmMonitor.instance.getCurrent()?.report(blockInfo)
            } catch (e: Exception) {
            }
        }

        @JvmStatic
        fun addFileName(fileName: String) {
            fileNames.add(fileName)
        }

        @JvmStatic
        fun addThreadInfo(threadInfo: ThreadInfo) {
            threadInfos.add(threadInfo)
        }

        @JvmStatic
        fun flushBlockInfos() {
            try {
                ApmMonitor.instance.getCurrent()?.getBlockMonitor()?.flush()
            } catch (e: Exception) {
            }
        }

        @JvmStatic
        fun getRecentBlockInfos(): MutableList<BlockInfo> {
            try {
                val blocks = ApmMonitor.instance.getCurrent()?.getBlockMonitor()?.getBlockInfos()
                // takeLast keeps the newest 500 in their original order; a null or empty result
                // becomes a new empty ArrayList.
                val res = blocks?.takeLast(500)
                return if (!res.isNullOrEmpty()) res as MutableList<BlockInfo> else ArrayList()
            } catch (e: Exception) {
                return ArrayList()
            }
        }

        private val blockHistoryCounts = HashMap<BlockInfo, Int>()

        suspend fun initBlockHistoryInfo() {
            withContext(Dispatchers.IO) {
                try {
                    // Clearing both first makes each call rebuild the history rather than add to
                    // the previous one.
                    blockHistoryCounts.clear()
                    blockHistoryInfos.clear()
                    val blocks = ApmMonitor.instance.getCurrent()?.getBlockMonitor()?.getBlockInfos()
                        ?: arrayListOf()
                    // Counts are grouped by BlockInfo equality, e.g. blocks [A, B, A] give A→2 and
                    // B→1.
                    for (block in blocks.takeLast(500)) {
                        if (blockHistoryCounts.containsKey(block)) {
                            blockHistoryCounts[block] = blockHistoryCounts[block]!! + 1
                        } else {
                            blockHistoryCounts[block] = 1
                        }
                    }
                    // NOTE: 将 Map 转换为列表并排序
                    for ((k, v) in blockHistoryCounts.entries.sortedByDescending { it.value }) {
                        blockHistoryInfos.add(
                            ParcelItem(
                                0L,
                                k.getPageName(),
                                k.getStackTrace(),
                                v
                            )
                        )
                    }
                } catch (e: Exception) {
                }
            }
        }

        @JvmField
        val pageNameSet: MutableSet<String> = mutableSetOf()

        val pageNames: MutableList<String> = mutableListOf()

        /**
         * Replaces the contents in place, so any code holding pageNames sees the new entries.
         */
        fun setPageNames(list: List<String>) {
            this.pageNames.clear()
            this.pageNames.addAll(list)
        }

        /**
         * Starts as a default config but can become null through applyPerformanceConfig.
         */
        var performanceConfig: PerformanceConfig? = PerformanceConfig()

        @JvmStatic
        fun applyPerformanceConfig(config: PerformanceConfig?) {
            performanceConfig = config
        }
    }
}
