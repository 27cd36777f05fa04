/*
 * Storage-permission result for openDownloadedFile: on grant it copies downloadPath into downloads
 * through saveToDownloads; on denial it shows a long toast.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil

class DownloadPermitCallback(private val file: QyDiskFile) : PermissionHelper.PermissionCallback2() {

    override fun call(value: Boolean) {
        if (value) {
            EnterpriseDiskFileOptHelper.saveToDownloads(file.downloadPath);
        } else {
            ToastUtil2.showText(WwUtil.getString(RString.storage_permission_denied), 1);
        }
    }
}
