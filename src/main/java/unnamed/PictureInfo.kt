package unnamed

/** 图片信息 */
data class PictureInfo(
    /** 本地图片路径 */
    val localPath: String,

    /** 图片宽 */
    val width: Int,

    /** 图片高 */
    val height: Int
)
