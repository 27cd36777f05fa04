package unnamed

import android.content.Context
import com.tencent.wework.foundation.callback.ICommonBooleanCallback
import com.tencent.wework.qydisk.proto.QyDiskProto.FileItem

/**
 * @description: QyDiskFileOperator 文件直接操作
 */
interface QyDiskFileOperator {

    /**
     * @param context Context
     * @param shareItem FileItem
     * @param targetItems Array<out FileItem>
     * @param callback ICommonBooleanCallback
     */
    fun shareFiles(context: Context, shareItem: FileItem, targetItems: Array<out FileItem>, callback: ICommonBooleanCallback)

}
