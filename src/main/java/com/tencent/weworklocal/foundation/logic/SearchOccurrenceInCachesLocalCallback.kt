/*
 * Turns the local SearchOccurrenceInCaches callback into a coroutine result. It logs the code,
 * extend string and match count, then resumes the continuation with all three values as a Triple,
 * unfiltered.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCalendar
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import unnamed.Logger7

class SearchOccurrenceInCachesLocalCallback(
  private val continuation: Continuation<Triple<Int, String?, WwCalendar.OccurrenceSearchResult?>>
) : CalendarService.SearchOccurrenceInCachesCallback {
  override fun onResult(
    retCode: Int,
    extend: String?,
    result: WwCalendar.OccurrenceSearchResult?
  ) {
    Logger7.info(
      CalendarServiceDispatcher.TAG,
      "SearchOccurrenceInCaches local ",
      retCode,
      extend,
      result?.occurrenceSerach?.size
    )
    continuation.resume(Triple(retCode, extend, result))
  }

}
