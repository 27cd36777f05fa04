/*
 * Delivers a permit reply to the local callback. A failure code goes through at once. On success
 * the bytes are parsed first, and the reply is held back until the listed party ids have been
 * checked and their departments fetched.
 */
package com.tencent.weworklocal.foundation.logic

import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.tencent.wework.foundation.callback.ICommonPbDataCallback
import com.tencent.wework.foundation.model.pb.Wxtimeline
import com.tencent.weworklocal.foundation.callback.CommonResultCallBack

class GetSnsPermitCallback(val callBack: com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback) : ICommonPbDataCallback {
    @Throws(InvalidProtocolBufferNanoException::class)
    override fun onResult(errCode: Int, errMsg: String?, data: ByteArray?) {
        if (errCode != 0) {
            callBack.onResult(errCode, errMsg, data)
            return
        }
        // Malformed bytes make parseFrom throw, so the exception leaves this method and the local
        // callback is never called.
        val rsq = Wxtimeline.GetSnsPermitRsp.parseFrom(data)
        // Load the permitted departments before handing the result on
        DepartmentServiceUtil.checkAndFetchDepts(rsq.partyid, object : CommonResultCallBack {
            // The department step's result code is ignored, and the original permit reply is
            // always what reaches the caller.
            override fun onResult(result: Int) {
                callBack.onResult(errCode, errMsg, data)
            }
        })
    }
}
