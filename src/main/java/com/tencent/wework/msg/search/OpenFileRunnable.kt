/*
 * Opens the file download preview for one message item, inside the activity of the owning
 * fragment. run reads the file's type image, name text, sizes, ids, keys, session and content
 * fields from the MessageItem. It passes them, with fixed numeric arguments, to
 * FileDownloadPreviewActivity.openPreviewWithDefaults.
 */
package com.tencent.wework.msg.search

import com.tencent.wework.msg.controller.FileDownloadPreviewActivity
import com.tencent.wework.msg.model.MessageItem

class OpenFileRunnable(private val fileItem: FileItem, private val item: MessageItem<*>) : Runnable {
    override fun run() {
        val activity = fileItem.fragment.getActivity()
        var intValue = item.fileTypeImageId
        val charSequence = item.content.toString()
        val fileSize = item.fileSize
        val fileEncryptSize = item.fileEncryptSize
        val fileId = item.fileId
        val bs = item.getmAesKey()
        val contentType = item.contentType
        val fileEncryptKey = item.fileEncryptKey
        val fileRandomKey = item.fileRandomKey
        val fileSessionId = item.fileSessionId
        val fileContent = item.fileContent
        // This reads senderDevType through fileContent, so a null fileContent makes run fail here
        // rather than in the preview call.
        val senderDevType = item.fileContent.senderDevType
        val isFileSecret = item.isFileSecret
        // The SaaS flag is false when the item has no message.
        val message = item.message
        FileDownloadPreviewActivity.openPreviewWithDefaults(
            activity,
            0, 0, 0, 0,
            intValue,
            charSequence,
            fileSize,
            fileEncryptSize,
            fileId,
            1,
            bs,
            contentType,
            fileEncryptKey,
            fileRandomKey,
            fileSessionId,
            fileContent,
            senderDevType,
            isFileSecret, message?.isSaasMessage() ?: false
        )
    }

}
