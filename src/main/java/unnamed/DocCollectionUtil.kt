/*
 * Builds a DocCollectionReq for one file or doc, tagged with the current account's vid and corp
 * id. It sends the request to TcntDocService2 as an add-to-collection operation, and
 * DocCollectionCallback relays the outcome.
 */
package unnamed

import com.tencent.wework.tcntdoc2.proto.WeDocProto
import com.tencent.weworklocal.foundation.callback.ICommonBooleanCallback3
import com.tencent.weworklocal.foundation.logic.TcntDocService2

object DocCollectionUtil {
    /**
     * docId 或者fileId
     */
    fun addToCollection(fileId: String = "", docId: String = "", callback: ICommonBooleanCallback3?) {
        if (fileId.isEmpty() && docId.isEmpty()) {
        }

        val req = buildRequest(fileId, docId)
        // 1: 添加到收藏
        req.func = 1
        TcntDocService2.getService().DocCollectionOperation(req, DocCollectionCallback(callback))
    }

    fun buildRequest(fileId: String, docId: String): WeDocProto.DocCollectionReq {
        val req = WeDocProto.DocCollectionReq()
        // fileId takes precedence when both are given; docId is used only when fileId is empty.
        if (fileId.isNotEmpty()) {
            req.fileId = fileId.toByteArray()
        } else {
            req.docId = docId.toByteArray()
        }
        req.vid = AccountProvider.getAccount().vid
        req.corpid = AccountProvider.getAccount().corpId
        return req
    }
}
