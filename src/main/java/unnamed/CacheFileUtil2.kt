/*
 * Builds per-user cache paths under the app cache directory: a fixed MD5-named root, then an MD5
 * of the user id, then an MD5 of a URL or a download folder. Only File objects are built; no
 * directory is created.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import java.io.File

/**
 * 缓存文件的获取工具类
 */
class CacheFileUtil2 {
    companion object {


        /**
         * 获取缓存文件
         */
        @JvmStatic
        fun getCacheFile(id: Long, url: String): File {
            // Hashing the URL gives a name with no path separators, and the same id and URL always
            // give the same file.
            return File(getUserCacheDir(id), Md5Util.md5(url.toByteArray()))
        }

        /**
         * 获取用户的下载目录
         */
        fun getDownloadDir(id: Long): File {
            return File(getUserCacheDir(id), "download")
        }

        /**
         * 获取安全文件cache目录
         */
        fun getSafeImageDir(): File {
            return File(WwUtil.APPLICATION_CONTEXT.cacheDir, Md5Util.md5("safe_image".toByteArray()))
        }

        /**
         * 用户的文件缓存目录
         */
        @JvmStatic
        fun getUserCacheDir(id: Long): File {
            return File(
                getSafeImageDir(),
                Md5Util.md5(id.toString().toByteArray())
            )
        }

    }
}
