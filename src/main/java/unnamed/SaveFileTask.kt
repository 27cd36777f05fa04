/*
 * Runnable that copies the file at path into TakePhotoUtil's save directory under the same file
 * name. It hands the copy to scanFile and toasts success or failure. Any throwable is only logged.
 */
package unnamed

import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil

class SaveFileTask(private val path: String) : Runnable {

    override fun run() {
        try {
            val output = TakePhotoUtil.getSaveDir() + FileUtil.getFileName(path)
            if (FileUtil.copyFile(path, output)) {
                TakePhotoUtil.scanFile(output, WwUtil.appContext)
                ToastUtil2.showText(WwUtil.getString(RString.save_success), 1)
            } else {
                ToastUtil2.showText(WwUtil.getString(RString.save_failed), 1)
            }
        } catch (e: Throwable) {
            Logger3.error(EnterpriseDiskFileOptHelper.TAG, "goSaveFile: ", e)
        }
    }
}
