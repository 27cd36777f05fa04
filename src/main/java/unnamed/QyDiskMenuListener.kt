package unnamed

import android.content.Intent
import com.tencent.wework.qydisk.api.IQyDiskFile

interface QyDiskMenuListener {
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
