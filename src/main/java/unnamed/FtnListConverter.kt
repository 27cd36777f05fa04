/*
 * Converts server FtnFileInfo records into FtnFileItem objects and keeps only records whose status
 * equals FileStatus.KUPLOADSUC. Missing numeric fields become 0, and a missing key or code becomes
 * an empty string. The item type is taken from the file name, not from the server record.
 */
package unnamed

import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.xmail.datasource.net.model.xmftncomm.FileStatus
import com.tencent.qqmail.xmail.datasource.net.model.xmftncomm.FtnFileInfo

object FtnListConverter {

    @JvmStatic
    fun convert(fileInfoList: ArrayList<FtnFileInfo>): List<FtnFileItem> {
        val list: MutableList<FtnFileItem> = ArrayList()
        for (fileInfo in fileInfoList) {
            // A record with a null status or any other status is skipped. The output can therefore
            // be shorter than the input, and it keeps the input order.
            if (fileInfo.status != null && fileInfo.status == FileStatus.KUPLOADSUC.value) {
                val ftnFileItem = FtnFileItem()
                ftnFileItem.fileId = fileInfo.fileid
                ftnFileItem.sha = fileInfo.sha
                ftnFileItem.md5 = fileInfo.md5
                ftnFileItem.name = fileInfo.name
                ftnFileItem.displayName = fileInfo.name
                // Times and counts are converted from Long to Int, so values beyond the Int range
                // are truncated.
                ftnFileItem.createTime = (fileInfo.ctime ?: 0L).toInt()
                // 过期时间缺失或为 0 时记为 -1
                ftnFileItem.expireTime = fileInfo.expired_time?.toInt()?.takeIf { it != 0 } ?: -1
                ftnFileItem.size = fileInfo.size ?: 0L
                ftnFileItem.uploadSize = fileInfo.upload_size ?: 0L
                ftnFileItem.downloadTimes = (fileInfo.download_times ?: 0L).toInt()
                val type = fileInfo.type?.toLong()
                val fileType = AttachUtil.getFileType(ftnFileItem.name)
                // The type is 1 when FileTypeUtil marks the type that AttachUtil derives from the
                // name as special, and 0 otherwise.
                ftnFileItem.type = if (FileTypeUtil.isSpecialType(fileType)) 1 else 0
                QMLog.log(4, "FtnListConverter",
                    "filename: " + ftnFileItem.name + ", type: " + ftnFileItem.type)
                ftnFileItem.key = fileInfo.key ?: ""
                ftnFileItem.code = fileInfo.code ?: ""
                list.add(ftnFileItem)
            }
        }
        return list
    }

}
