/*
 * View model for choosing files. It supplies ChooseFileRepository as its data source, holds a
 * loading LiveData that starts as true, and opens the download-preview screen for a chosen file
 * message.
 */
package unnamed

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.msg.model.FileMessageItem
import com.tencent.wework.msg.model.MessageBaseItem

class FileChooseViewModel : EasyViewModel<ChooseFileParam, ChooseFileResp>() {
    val loading = MutableLiveData(true)
    override fun initEaysRepository(): DataRepository<ChooseFileParam, ChooseFileResp> {
        return ChooseFileRepository().get()
    }

    fun previewFile(activity: Activity, item: MessageBaseItem) {
        // The content's string form serves as the vid; null content gives an empty string.
        val vid = item.content?.toString() ?: ""
        // The cast throws ClassCastException unless item is a FileMessageItem. After it, item is
        // smart-cast, which lets the later file fields be read.
        Logger3.debug("ChooseFileViewModel", "devtest isSaas", (item as FileMessageItem).isSaas)
        FileDownloadManager.get().startFileDownloadPreviewActivity(activity,
            item.conversationId, item.id, item.remoteId, item.subId.toLong(), item.fileTypeImageId, vid, item.fileSize, item.fileEncryptSize, item.fileId, 2,
            item.getmAesKey(), item.contentType, item.fileEncryptKey, item.fileRandomKey, item.fileSessionId, item.md5
        )
    }

    fun setLoading(isLoading: Boolean) {
        // The update is skipped when loading already holds the requested value.
        if (loading.value != isLoading) {
            loading.p(isLoading)
        }
    }
}
