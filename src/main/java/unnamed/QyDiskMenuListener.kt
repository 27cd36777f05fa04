package unnamed

import android.content.Intent
import com.tencent.wework.qydisk.api.IQyDiskFile
import kotlinx.coroutines.Job

interface QyDiskMenuListener {
    /** Opens the file for reading. */
    fun previewFile(file: QyDiskFile)

    /** Forwards the file to a chat; the returned job runs the forward. */
    fun forwardSingleFile(file: QyDiskFile): Job

    /**
     * 结果回调
     */
    interface Callback4 {

        fun onMenuClickResult(
            requestCode: Int,
            resultCode: Int,
            errorMsg: String,
            diskFile: IQyDiskFile,
            data: Intent? = null
        ) { }

        fun onFileSelected(position: Int, qydiskFile: IQyDiskFile) {}
    }

}
