/*
 * Wraps an optional ICalendarCallback3 and forwards each onGetCalendar call unchanged, with the
 * same detail, code and extend string; with a null callback the result is discarded.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.logic.CalendarService.ICalendarCallback3
import com.tencent.wework.foundation.model.pb.CalendarCgi

class ModifyCalendarCallback(private val callback: ICalendarCallback3?) : ICalendarCallback3 {
  override fun onGetCalendar(
    info: CalendarCgi.CalendarDetail?,
    retCode: Int,
    extend: String?
  ) {
    callback?.onGetCalendar(info, retCode, extend)
  }
}
