/*
 * Turns the face-detection reply from the attendance service into a boolean on the shared
 * FaceViewModel by parsing the bytes as UserFaceDetectResp and publishing its detectPass flag.
 */
package com.tencent.wework.enterprise.attendance.view

import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback
import com.tencent.weworklocal.foundation.model.pb.WwAttendanceFaceRecg
import unnamed.Logger2

class DetectResultCallback(private val viewModel: FaceViewModel) : ICommonResultDataCallback {
    /**
     * errorCode is ignored; only the payload decides the result, and a parse failure leaves
     * detectPassResult unchanged.
     */
    override fun onResult(errorCode: Int, resultData: ByteArray?) {
        try {
            WwAttendanceFaceRecg.UserFaceDetectResp.parseFrom(resultData).run {
                Logger2.d(viewModel.tag, "detectUserFace,resp.detectPass: $this.detectPass")
                viewModel.detectPassResult.value = detectPass
            }
        } catch (e: InvalidProtocolBufferNanoException) {
            e.printStackTrace()
        }
    }
}
