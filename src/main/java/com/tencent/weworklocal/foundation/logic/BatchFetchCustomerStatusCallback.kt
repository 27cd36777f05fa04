/*
 * Decodes the raw result of a batch customer-status request as a BatchGetCustomerStatRsp and
 * converts its vids to local form. It then re-encodes the response and hands it, with the original
 * error code, to the task's callback.
 */
package com.tencent.weworklocal.foundation.logic

import com.google.protobuf.nano.MessageNano
import com.tencent.wework.foundation.callback.ICommonResultDataCallback
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.weworklocal.foundation.utils.VidConverter

class BatchFetchCustomerStatusCallback(
    private val task: BatchFetchCustomerStatusCoroutine
) : ICommonResultDataCallback {

    override fun onResult(errorCode: Int, data: ByteArray?) {
        // An empty response is used when the data cannot be parsed
        val rsp = try {
            WwCrmRoom.BatchGetCustomerStatRsp.parseFrom(data)
        } catch (e: Exception) {
            e.printStackTrace()
            WwCrmRoom.BatchGetCustomerStatRsp()
        }

        // Conversion and reply are handed to task.service.launch instead of running here. The
        // error code is forwarded even when parsing fell back to an empty response.
        task.service.launch {
            val convRsp = VidConverter.convertVidToLocalForBatchGetCustomerStatRsp(rsp)
            task.callback?.onResult(errorCode, MessageNano.toByteArray(convRsp))
        }
    }
}
