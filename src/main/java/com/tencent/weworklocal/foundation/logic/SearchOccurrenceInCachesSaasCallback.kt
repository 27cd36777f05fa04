/*
 * Receives saas SearchOccurrenceInCaches results and logs the code, extend string and match count.
 * It then resumes the waiting continuation with a Triple of those values.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCalendar
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import unnamed.toUtf8String
import unnamed.Logger7

class SearchOccurrenceInCachesSaasCallback(
  private val continuation: Continuation<Triple<Int, String?, WwCalendar.OccurrenceSearchResult?>>,
  private val dispatcher: CalendarServiceDispatcher
) :
  com.tencent.wework.foundation.logic.CalendarService.SearchOccurrenceInCachesCallback {
  override fun onResult(
    retCode: Int,
    extend: String?,
    result: WwCalendar.OccurrenceSearchResult?
  ) {
    Logger7.info(
      CalendarServiceDispatcher.TAG,
      "SearchOccurrenceInCaches saas ",
      retCode,
      extend,
      result?.occurrenceSerach?.size
    )
    if (retCode == 0 && result != null) {
      result.occurrenceSerach?.toList()?.ifEmpty { null }?.filter {
        dispatcher.isSaasDefualtCalId(it?.occurrence?.calendarBook?.id?.toUtf8String()) &&
          (it?.occurrence?.event?.sourceInfo?.txmeeting?.meetingid ?: 0L) != 0L
      }
    }
    // Resumes on every outcome, including failure codes and a null result, so the suspended caller
    // always gets its Triple.
    continuation.resume(Triple(retCode, extend, result))
  }

}
