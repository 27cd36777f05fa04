/*
 * Declares one callback method that takes a single QyDiskProto.FileItem.
 */
package unnamed

import com.tencent.wework.qydisk.proto.QyDiskProto

interface FileItemCallback {
    fun onFileItemSelected(fileItem : QyDiskProto.FileItem)
}
