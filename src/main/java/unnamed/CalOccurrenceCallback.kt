/*
 * Callback that receives a calendar occurrence, possibly null, and its schedule time.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.WwCalendar

interface CalOccurrenceCallback {
        fun onOccurrence(calOccurrence: WwCalendar.CalOccurrence?, scheduleTime: Long)
    }
