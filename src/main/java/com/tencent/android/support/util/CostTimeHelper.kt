/*
 * Measures elapsed time between successive calls for each tag; it is a singleton that only works
 * in debug builds. resetTimer stores a start mark and an empty lap list for a tag. Each later
 * recordCostDefault call then logs and stores the time since the previous mark, and moves the mark
 * forward, so the calls measure consecutive laps. When a tag has no start mark, recordCost instead
 * logs the average of the stored laps and clears them. removeTag drops both the mark and the laps.
 * Every public method returns early when WwUtil.isDebugEnabled() is false.
 */
package com.tencent.android.support.util

import com.tencent.wework.common.utils.WwUtil
import kotlin.math.roundToLong
import unnamed.Logger3
import unnamed.StringUtils3

/**
 * Record time cost
 */
class CostTimeHelper private constructor() {

    private val timeRecords: MutableMap<String, MutableList<Long>> = mutableMapOf()

    private val startTimes = hashMapOf<String, Long>()

    /**
     * Returns -2 when debugging is off, 0 for an empty tag, and -1 when the tag has neither a
     * start mark nor stored laps; otherwise it returns one lap, or the rounded average of the
     * laps, in milliseconds.
     */
    private fun recordCost(tag: String, msg: String?, isWarn: Boolean): Long {
        if (!WwUtil.isDebugEnabled() ) {
            return -2L
        }

        if (StringUtils3.isEmpty(tag)) {
            return 0L
        }

        val tagRecord = startTimes[tag]
        val currentTime = System.currentTimeMillis()
        if (tagRecord == null) {
            // No tag exist
            timeRecords[tag].let { startTimes ->
                if (startTimes == null || startTimes.isEmpty()) {
                    return -1L
                }

                val averageCost = startTimes.average()
                if (isWarn) {
                    Logger3.warn("CostTimeHelper", tag, msg, "avg cost:", "%.2f".format(averageCost), "ms", "count", startTimes.size)
                } else {
                    Logger3.info("CostTimeHelper", tag, msg, "avg cost:", "%.2f".format(averageCost), "ms", "count", startTimes.size)
                }
                startTimes.clear()
                return averageCost.roundToLong()
            }
        } else {
            val cost = currentTime - tagRecord
            timeRecords.getOrPut(tag) { mutableListOf() }.add(cost)
            // Moving the mark makes each call time only the span since the previous call: after a
            // reset at 1000, calls at 1250 and 1400 return 250 and then 150.
            startTimes[tag] = currentTime
            if (isWarn) {
                Logger3.warn("CostTimeHelper", tag, msg, "cost:", cost, "ms")
            } else {
                Logger3.info("CostTimeHelper", tag, msg, "cost:", cost, "ms")
            }
            return cost
        }
    }


    fun recordCostDefault(tag: String, msg: String?) = recordCost(tag, msg, false)

    fun resetTimer(tag: String, needLog: Boolean = true) {
        if (!WwUtil.isDebugEnabled()) {
            return
        }

        startTimes[tag] = System.currentTimeMillis()
        timeRecords[tag] = mutableListOf()
        if (needLog) {
            Logger3.info("CostTimeHelper", "reset", tag)
        }
    }


    fun removeTag(tag: String) {
        if (!WwUtil.isDebugEnabled()) {
            return
        }

        startTimes.remove(tag)
        timeRecords.remove(tag)
        Logger3.info("CostTimeHelper", "remove", tag)
    }

    companion object {
        @JvmStatic
        val INSTANCE: CostTimeHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CostTimeHelper()
        }

        /** The form most callers use. */
        @JvmStatic
        fun getInstance(): CostTimeHelper = INSTANCE
    }
}
