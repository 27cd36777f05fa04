/*
 * Bridges the local GetRingings callback into a coroutine. It logs the code and item count, then
 * resumes the waiting continuation with the code and raw data.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.ICommonResultArrayDataCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import unnamed.Logger7

class GetRingsLocalCallback(private val continuation: Continuation<Pair<Int, Array<ByteArray>?>>) :
  ICommonResultArrayDataCallback {
  override fun onResult(errorCode: Int, data: Array<ByteArray>?) {
    Logger7.info(CalendarServiceDispatcher.TAG, "GetRingings local ", errorCode, data?.size)
    continuation.resume(Pair(errorCode, data))
  }

}
