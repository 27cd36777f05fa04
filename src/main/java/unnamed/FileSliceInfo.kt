package unnamed

/**
 * @property partNumber 文件的分片
 * @property fileOffset 分片在文件中的偏移量
 * @property size 分片的大小
 */
data class FileSliceInfo(
    val partNumber: Int,
    val fileOffset: Long,
    val size: Long,
    var sha: String,
    var eTag: String = ""
)
