/*
 * Picks one readable file path for a local media item, or returns null when it has none.
 */
package unnamed

import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.entity.LocalMedia
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.tools.SdkVersionUtils

/**
 * 本地媒体路径解析工具类
 *
 * 根据压缩、Android Q、原始路径的优先级返回媒体文件可访问的路径。
 * 调用方需自行保证 media 非空。
 */
object LocalMediaPathResolver {

    fun resolvePath(media: LocalMedia): String? {
        // The checks run in a fixed order: the compressed path when isCompressed is set, then the
        // Android Q path on Q, then the plain path. An empty string counts as missing, so it falls
        // through to the next check.
        return when {
            media.isCompressed && !media.getCompressPath().isNullOrEmpty() -> {
                media.getCompressPath()
            }
            SdkVersionUtils.checkedAndroid_Q() && !media.getAndroidQToPath().isNullOrEmpty() -> {
                media.getAndroidQToPath()
            }
            !media.getPath().isNullOrEmpty() -> {
                media.getPath()
            }
            else -> {
                null
            }
        }
    }
}
