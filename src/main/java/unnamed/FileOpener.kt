/*
 * Opens files in another app. openFile sets the disk engine's root folder to the file, then asks
 * the download manager for the file's download path asynchronously. FileOpenCallback receives that
 * cached path and opens a path resolved from the file's owner, name and size. It decrypts first
 * when the cached file's size differs from the expected size. It shows a not-exist toast when no
 * file is found. open hands message items to the message-list file handler.
 */
package unnamed

import android.app.Activity
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.msg.model.MessageItem
import com.tencent.wework.msg.views.MessageListFileBaseItemView
import rx.functions.Action1

object FileOpener {
    fun openFile(activity: Activity, file: QyDiskFile) {
        val instance: QyDiskEngine = QyDiskEngine.getInstance()
        instance.setRootFolder(file)
        // The result arrives in FileOpenCallback.call with the cached path; nothing here waits for
        // it.
        FileDownloadManager.get().getDownloadFilePathAsync(
            file.getOwnerId(), file.getName(), false, FileOpenCallback<Any>(
                file
            )
        )
    }

    /** Opens a file message's downloaded file in another app, as the file rows open it. */
    @JvmStatic
    fun open(activity: Activity?, item: MessageItem<*>?) {
        MessageListFileBaseItemView.handleFileAction(activity, item)
    }

    private class FileOpenCallback<T> internal constructor(private val file: QyDiskFile) :
        Action1<String> {
        private fun openDownloadedFile(_cachedFilePath: String?) {
            val size = file.fileSize
            // The path that gets opened comes from getDownloadFilePath. The cached path is used
            // only for the size check below.
            var filePath = FileDownloadManager.get()
                .getDownloadFilePath(file.getOwnerId(), file.getName(), file.getFileSize())
            // If the file at the cached path is not the expected size, the resolved path goes
            // through decryptCachedFile and its result is used. If the sizes match, the resolved
            // path is used as is.
            if (size != FileUtil.getFileSize(_cachedFilePath)) {
                filePath = WwFileCrypto.decryptCachedFile(file.getOwnerId(), filePath, true)
            }
            // If no file exists after either branch, a toast is shown instead of launching a
            // preview.
            if (FileUtil.fileExists(filePath)) {
                FileDownloadManager.get().previewFileWithThirdApp(filePath)
            } else {
                ToastUtil2.show(WwUtil.getString(StringRes3.file_not_exist))
            }
        }

        override fun call(cachedFilePath: String) {
            openDownloadedFile(cachedFilePath)
        }
    }
}
