/*
 * Fetches the current account's allowed operations on a disk file, document or space, and answers
 * preview, download, share and similar checks from them. The request is sent from the constructor.
 * Each check reads permissionList, which stays empty until the ShareAuthOp callback replaces it
 * with the response's allowOperations. The callback then tells the optional listener whether
 * parsing worked, along with the result code, message and auth value.
 */
package unnamed

import com.google.common.primitives.Ints
import com.tencent.wework.qydisk.proto.QyDiskProto
import com.tencent.weworklocal.foundation.callback.ICommonResultDataISBsCallback
import com.tencent.weworklocal.foundation.logic.QyDiskService

class FileOpPermissionHelper(targetFileId: String, targetDocId: String, storeId: String, targetSpaceId: String, callback: FileOperPermissionCallback?) : DocPermission {
    override fun canPreview() : Boolean{
        return FileOperationAuth.hasAuth103(permissionList)
    }

    override fun canDownload() : Boolean{
        return FileOperationAuth.hasAuth100(permissionList)
    }

    override fun canShare() : Boolean{
        return FileOperationAuth.hasAuth104(permissionList)
    }

    override fun canComment() : Boolean{
        return FileOperationAuth.hasAuth112(permissionList)
    }

    override fun canPrint() : Boolean{
        return FileOperationAuth.hasAuth20(permissionList)
    }

    /**
     * Must stay above the init block. Kotlin runs initializers in declaration order, so moving it
     * below would leave it unset while requestPermissions runs.
     */
    var permissionList: List<Int> = mutableListOf()
    init {
        requestPermissions(targetFileId, targetDocId, storeId, targetSpaceId, callback)
    }

    override fun canUpload() : Boolean {
        return FileOperationAuth.hasAuth36(permissionList)
    }

    override fun canRename() : Boolean{
        return FileOperationAuth.hasAuth113(permissionList)
    }

    fun setShowWaterMark(showWaterMark: Boolean) {
        // The watermark flag is currently ignored.
    }

    override fun requestPermissions(fileId: String?, docId: String?, storeId: String?, spaceId: String?, callback: FileOperPermissionCallback?) {
        val isFileIdNullOrEmpty = fileId.isNullOrEmpty()
        val isSpaceIdNullOrEmpty = spaceId.isNullOrEmpty()
        val isDocIdNullOrEmpty = docId.isNullOrEmpty()
        // With no file, space or doc id, no request is sent: the list is emptied and the callback
        // is never called. A storeId alone does not count.
        if (isFileIdNullOrEmpty && isSpaceIdNullOrEmpty && isDocIdNullOrEmpty) {
            (permissionList as ArrayList<Int>).clear()
            return
        }
        // Type 7 together with the account's corp id and vid frames the query. Null ids stay null,
        // and the rest are encoded as UTF-8 bytes.
        val req = QyDiskProto.ShareAuthMgrReq().apply {
            type=7
            corpId = AccountProvider.getAccount().corpId
            vid = AccountProvider.getAccount().vid
            this.spaceId = spaceId?.toByteArray()
            this.fileId = fileId?.toByteArray()
            this.docId = docId?.toByteArray()
            this.storeId = storeId?.toByteArray()
        }


        QyDiskService.getService().ShareAuthOp(req, object : ICommonResultDataISBsCallback{
            override fun onResult(i: Int, s: String?, bytes: ByteArray?) {
                var success = true
                var permission = -1
                try {
                    // A nonzero code is only logged. Parsing still goes ahead, so a failing code
                    // with a parsable body still updates the list.
                    if (i != 0) {
                        Logger3.error(
                            "FileOperationPermissionHelper",
                            "get file operation permission error code ", i, " msg ", s
                        )
                    }
                    // A throw from parseFrom leaves permissionList unchanged and permission at -1.
                    // Any exception in this block sets success to false.
                    val rsp = QyDiskProto.ShareAuthMgrRsp.parseFrom(bytes)
                    permissionList = Ints.asList(*rsp.allowOperations)
                    permission = rsp.auth
                    setShowWaterMark(rsp.showWaterMark)
                } catch (e: Exception) {
                    Logger3.warn("FileOperationPermissionHelper", "updateFileOperation exception : ", e.toString())
                    success = false
                }
                Logger3.info(
                        "FileOperationPermissionHelper",
                        "updateFileOperation: " + permissionList.joinToString(",")
                )
                // Called once per response, whether or not parsing worked; the callback may be
                // null.
                callback?.onPermissionResult(success, i,s,permission)
            }
        })
    }
}
