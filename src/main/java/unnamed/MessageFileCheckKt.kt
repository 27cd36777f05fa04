/*
 * Warns before forwarding large files, and converts a message item's message to the local model.
 * showLargeFileWarning gathers the sizes of file messages plus an optional local file and shows a
 * dialog if any size exceeds 100 MiB. It returns true only when the dialog was actually shown.
 */
@file:JvmName("MessageFileCheckKt")

package unnamed

import android.app.Activity
import android.content.Context
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.msg.model.MessageItem
import com.tencent.weworklocal.foundation.model.Conversation
import com.tencent.weworklocal.foundation.model.newMessageAndConvertToLocalModelMessage

/**
 * 检查文件消息弹出对话框
 */
@JvmOverloads
fun showLargeFileWarning(context: Context, messageItemList: List<MessageItem<*>>?, modelConversations: Collection<Conversation>?, filepath: String? = null): Boolean {
    // The size check runs only when at least one conversation is SaaS; null or all non-SaaS input
    // returns false.
    if (modelConversations != null
            && modelConversations.firstOrNull { it.isSaasConversation } != null
    ) {
        // 100 * 1024 * 1024 is 104,857,600 bytes; the test is strictly greater, so a file of
        // exactly that size passes.
        val tooLarge = 100 * 1024 * 1024L
        val filesSizeInByte = messageItemList?.filter { MessageItem.isFileMessage(it.contentType) }?.map { it.fileSize } ?: emptyList()
        val localFileSizeInByte = mutableListOf<Long>()
        localFileSizeInByte.addAll(filesSizeInByte)
        if (!filepath.isNullOrEmpty()) {
            localFileSizeInByte.add(FileUtil.getFileSize(filepath))
        }
        var isLargeFile = false
        // The labeled run lets return@loop end the scan at the first oversized file.
        run loop@ {
            localFileSizeInByte.forEach {
                if (it > tooLarge) {
                    isLargeFile = true
                    return@loop
                }
            }
        }
        val activity = context as? Activity
        // A large file with a non-Activity or destroyed Activity context still returns false,
        // since no dialog is shown.
        if (isLargeFile && activity != null && !activity.isDestroyed) {
            DialogUtil.showMessageDialog(
                    context,
                    WwUtil.getString(ResourceIds11.largeFileForwardTip),
                    null,
                    WwUtil.getString(ResourceIds.confirm),
                    null,
                    null
            )
            return true
        }
    }
    return false
}

/**
 * Changes the passed item in place and returns that same instance.
 */
fun newMessageAndConvertToLocalModelMessageAndIncludeModelMessage(messageItem: MessageItem<*>): MessageItem<*> {
    messageItem.message = newMessageAndConvertToLocalModelMessage(messageItem.message)
    return messageItem
}
