/*
 * Measures elapsed time per label: startTimer records the start, overwriting any earlier one, and
 * stopTimer removes it, logs seconds and returns milliseconds.
 */
package unnamed

import com.tencent.qqmail.utilities.log.QMLog
import java.util.HashMap

object TimeCostHelper {

    private val labelStartTimeMap = HashMap<String, Long>()

    fun startTimer(label: String) {
        labelStartTimeMap[label] = System.currentTimeMillis()
    }

    fun stopTimer(label: String): Long {
        labelStartTimeMap[label]?.let {
            labelStartTimeMap.remove(label)
            val t = (System.currentTimeMillis() - it)
            // For example, 1500 ms is logged as 1.5.
            QMLog.log(4, "TimeCostHelper", "mail plugin $label Android: ${1.0f * t / 1000}")
            return t
        }
        // Returned for an unknown label or a second stop.
        return 0
    }
}
