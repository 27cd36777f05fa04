/*
 * Forwards calendar changes from the calendar service to RedPointManager so red points are
 * recomputed. Appointment and third-party account events are ignored.
 */
package com.tencent.wework.enterprise.todo.tips

import com.tencent.wework.foundation.observer.ICalendarServiceObserver

object CalendarObserver : ICalendarServiceObserver {
    override fun OnAppointmentChange(appointmentBytes: ByteArray?) {}

    override fun OnCalendarChange() {
       RedPointManager.handleCalendarEventChanged()
    }

    override fun OnThirdPartyAccountChanged() {}

}
