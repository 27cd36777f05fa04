/*
 * Suspends until saas ringings arrive. Only reminders in the saas default calendar that carry a
 * nonzero meeting id are kept. When the feature is off or saasService is null, it returns code 1
 * with an empty array.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.ICommonResultArrayDataCallback
import com.tencent.wework.foundation.model.pb.WwCalendar
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import com.tencent.wework.common.utils.toUtf8String
import unnamed.Logger7

suspend fun CalendarServiceDispatcher.getRingsSaas(): Pair<Int, Array<ByteArray>?> = suspendCoroutine { continuation ->
  if (!isMeetingCalBookEnable()) {
    continuation.resume(Pair(1, arrayOf()))
    return@suspendCoroutine
  }
  // If saasService is null, the elvis branch after this call resumes with (1, empty).
  CalendarServiceDispatcher.saasService?.GetRingings(object : ICommonResultArrayDataCallback {
    override fun onResult(errorCode: Int, data: Array<ByteArray>?) {
      Logger7.info(CalendarServiceDispatcher.TAG, "GetRingings saas ", errorCode, data?.size)
      var result = data
      // Filtering runs only on success with data; otherwise the code and data pass through as
      // received.
      if (errorCode == 0 && data != null) {
        result = data.filter { b ->
          try {
            val reminder = WwCalendar.CalReminder.parseFrom(b)
            isSaasDefualtCalId(reminder?.occurrence?.calendarBook?.id?.toUtf8String()) &&
              (reminder?.occurrence?.event?.sourceInfo?.txmeeting?.meetingid ?: 0L) != 0L
          } catch (e: Exception) {
            Logger7.warn(CalendarServiceDispatcher.TAG, "GetRingings", e)
            // A reminder that fails to parse is dropped, not treated as an error.
            false
          }
        }.toTypedArray()
      }
      continuation.resume(Pair(errorCode, result))
    }
  }) ?: continuation.resume(Pair(1, arrayOf()))
}
