/*
 * Counts how many day indices from startDay through endDay yield each string from
 * CalendarTimeUtil.formatDay, then calls onFrequentKey for each string counted more than 21 times;
 * a negative bound ends the check at once.
 */
package unnamed

import android.util.ArrayMap

/**
 * 统计区间内每天对应 key 的出现次数，超过阈值时回调
 */
abstract class KeyFrequencyChecker {
    abstract fun onFrequentKey(key: String)

    fun checkFrequency(startDay: Int, endDay: Int) {
        if (startDay < 0 || endDay < 0)
            return

        val countArray = ArrayMap<String, Int>()
        // An endDay below startDay gives an empty range and no callbacks.
        for (i in startDay..endDay) {
            val day = CalendarTimeUtil.Companion.formatDay(i)
            val count = countArray.getOrElse(day) { 0 }
            countArray[day] = count + 1
        }

        for ((key, count) in countArray) {
            if (count > 21) // 超过 21 次/天
                onFrequentKey(key)
        }
    }
}
