/*
 * Turns the staff-list callback into a coroutine result. The member IDs in b are first converted
 * asynchronously by VidConverter and then reordered by getSortedArray against the returned map.
 * The party IDs in d pass through unchanged. The continuation is resumed only once the conversion
 * callback fires, and result is only logged, never copied into the response.
 */
package com.tencent.wework.flutter.impl

import com.tencent.wework.flutter.rpc.protos.wework.WeworkService.FetchStaffListResult
import com.tencent.weworklocal.foundation.callback.Callback1
import com.tencent.weworklocal.foundation.callback.ICommonResult2DataLongCallback
import com.tencent.weworklocal.foundation.utils.VidConverter
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import unnamed.Logger3

class FetchStaffListCallback(
    private val continuation: Continuation<FetchStaffListResult>,
    private val imlp: WeWorkRpcServiceImlp
) : ICommonResult2DataLongCallback {
    override fun onResult(
        result: Int,
        b: LongArray?,
        d: LongArray?
    ) {
        Logger3.E(imlp.TAG, "fetchStaffList callback ", result)
        val fetchStaffListResult = FetchStaffListResult()

        // The outer onResult returns right after starting the conversion, and the suspended caller
        // waits until this inner callback runs.
        VidConverter.convertVidsToSaas(b, object : Callback1<Map<Long, Long>> {
            override fun onResult(o: Map<Long, Long>?) {
                val origin = b
                // A null map makes this cast throw before any resume.
                val map = o as Map<Long, Long>
                val list = VidConverter.getSortedArray(origin, map)

                fetchStaffListResult.vids = list
                fetchStaffListResult.partyIDs = d
                continuation.resume(fetchStaffListResult)
            }
        });
    }
}
