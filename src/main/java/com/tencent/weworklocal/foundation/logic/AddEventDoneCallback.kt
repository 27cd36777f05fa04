/*
 * Starts an add-schedule request once a preceding promise resolves, sending the stored request to
 * the SaaS calendar service and chaining the reply through AddEventResultCallback.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.CalendarCgi
import org.jdeferred.DoneCallback

class AddEventDoneCallback(private val req: CalendarCgi.AddScheduleReq, val callback: CalendarService.AddEventCallback?) : DoneCallback<CalendarCgi.AddScheduleReq> {
    override fun onDone(arg: CalendarCgi.AddScheduleReq?) {
        // The argument delivered by the promise is ignored and the constructor's req is sent. When
        // saasService is null nothing is sent and callback never fires.
        CalendarServiceDispatcher.saasService?.let {
            it.addEvent(req, AddEventResultCallback(this))
        }
    }
}
