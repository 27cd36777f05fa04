/*
 * Adapts the ICalendarService interface onto the CalendarService singleton, forwarding fetchEvent
 * and relaying the result and event to the optional callback, which may be null.
 */
package com.tencent.wework.foundation.impl

import com.tencent.wework.foundation.api.ICalendarService
import com.tencent.wework.foundation.api.callback.ICommonResultDataCallback
import com.tencent.wework.foundation.logic.CalendarService

class ImplApiCalendarService : ICalendarService {
  override fun fetchEvent(eventDetailId: String?, callback: ICommonResultDataCallback?) {
    CalendarService.getService().fetchEvent(eventDetailId) { result, evt ->
      callback?.onResult(result, evt)
    }
  }
}
