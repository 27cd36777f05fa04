package unnamed

/**
 * 数据类，用于存储下载进度状态
 */
data class DownloadState(
     val isSuccess: Boolean,
     val errorCode: Int,
     val now: Long,
     val total: Long
)
