/*
 * Callback receiving a status, info text and response when a document is created.
 */
package unnamed

import com.tencent.wework.qydisk.proto.QyDiskProto

interface CreateDocCallback {
    fun onCreateDocResult(status: Int, info: String, rsp: QyDiskProto.CreateDocRsp)
}
