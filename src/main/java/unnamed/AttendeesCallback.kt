/*
 * Listener that receives the full attendee array when attendees change.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.CalendarCgi

interface AttendeesCallback {
    fun onAttendeesChanged(
        attendees: Array<CalendarCgi.Attendees>
    )
}
