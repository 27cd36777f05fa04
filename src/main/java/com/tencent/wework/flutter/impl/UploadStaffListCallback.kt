/*
 * Finishes an upload after the request's member IDs have been converted. When VidConverter reports
 * its map, the request's vids are reordered against it and sent with the unchanged party IDs and
 * scene to UploadStaffList. The captcha callback's code then becomes the errorCode that resumes
 * the waiting coroutine. The request is kept as a field because the conversion callback receives
 * only the map.
 */
package com.tencent.wework.flutter.impl

import com.tencent.wework.flutter.rpc.protos.wework.WeworkService.UploadStaffListRequest
import com.tencent.wework.flutter.rpc.protos.wework.WeworkService.UploadStaffListResult
import com.tencent.weworklocal.foundation.callback.Callback1
import com.tencent.weworklocal.foundation.callback.CaptchaCallback
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import com.tencent.weworklocal.foundation.utils.VidConverter
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import unnamed.Logger3

class UploadStaffListCallback(
    private val continuation: Continuation<UploadStaffListResult>,
    private val imlp: WeWorkRpcServiceImlp,
    private val request: UploadStaffListRequest
) : Callback1<Map<Long, Long>> {
    override fun onResult(o: Map<Long, Long>?) {
        val origin = request.vids
        val map = o as Map<Long, Long>

        // This is the same reordering step FetchStaffListCallback uses, with the original vids and
        // the conversion map as inputs.
        val list = VidConverter.getSortedArray(origin, map)
        CustomerServiceToolService.service.UploadStaffList(
            list, request.partyIDs, request.scene,
            object :
                CaptchaCallback {
                override fun onResult(code: Int) {
                    Logger3.E(imlp.TAG, "uploadStaffList", code)
                    val uploadStaffListResult = UploadStaffListResult()
                    // The code is passed through unchanged, and no value is treated as failure
                    // here, so interpreting it is left to the caller.
                    uploadStaffListResult.errorCode = code

                    continuation.resume(uploadStaffListResult)
                }

            })
    }
}
