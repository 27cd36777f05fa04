/*
 * Builds a file message from an uploaded file's local path, key, id and digest, marks it as sent
 * now by the logged-in user, and hands it to the favorite manager to save as a single favorite
 * item.
 */
package unnamed

import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.foundation.model.pb.WwRichmessage
import com.tencent.wework.msg.model.MessageItem

class FileFavoriteSender: FileDataHandler {
    override fun handleFileData(
        localPath: String,
        aeskey: ByteArray,
        fileid: String,
        md5: String,
        activity: SuperActivity
    ) {
        val item = MessageItem<WwRichmessage.FileMessage>()
        item.senderId = AccountProvider.getInstance().loginUserId
        // Milliseconds are divided by 1000 and truncated to whole seconds.
        item.sendTime = System.currentTimeMillis() / 1000
        item.contentType = 14
        val file_msg = WwRichmessage.FileMessage()
        // If reading the name or size throws, the error is dropped and the message keeps only the
        // fields already set.
        try {
            file_msg.url = localPath.toByteArray(charset("UTF-8"))
            val name = FileUtil.getFileName(localPath)
            file_msg.fileName = name.toByteArray(charset("UTF-8"))
            file_msg.size = FileUtil.getFileSize(localPath)
            Logger.info(
                "fileupanddownloadengine",
                "FileMsgSizeAssigned",
                "onUploadCompleted size",
                file_msg.size
            )
        } catch (e: Throwable) {
        }
        file_msg.aesKey = aeskey
        // These bytes use the platform default charset, unlike the UTF-8 used for the path and the
        // name.
        file_msg.fileId = fileid.toByteArray()
        file_msg.md5 = md5.toByteArray()
        item.fileContent = file_msg
        FavoriteManager.getInstance().addSingleFavoriteItem(item, activity)
    }
}
