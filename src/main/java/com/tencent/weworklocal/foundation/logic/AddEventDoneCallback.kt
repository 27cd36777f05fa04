package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.CalendarCgi
import unnamed.Callback5

/**
 * On done, adds the request given at construction through the SaaS service, if one exists.
 */
class AddEventDoneCallback(private val req: CalendarCgi.AddScheduleReq, val callback: CalendarService.AddEventCallback?) : Callback5<CalendarCgi.AddScheduleReq> {
    override fun onDone(arg: CalendarCgi.AddScheduleReq?) {
        CalendarServiceDispatcher.saasService?.let {
            it.addEvent(req, AddEventResultCallback(this))
        }
    }
}
