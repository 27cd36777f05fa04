package unnamed

import com.tencent.wework.common.web.zipApp.ZipAppDebug
import com.tencent.wework.common.web.zipApp.ZipAppManager

import java.io.File

object ZipAppPaths {
    val assetRootUrl: String
        get() {
            return "file:///android_asset"
        }

    val zipAppRootPath: String
        get() {
            return ZipAppManager.getZipAppRootDir()
        }

    val fileRootUrl: String
        get() {
            return "file://${zipAppRootPath}"
        }


    fun extractPackageName(url: String): String {
        val assetRootUrl = assetRootUrl + File.separator
        val sdcardRootUrl = fileRootUrl + File.separator
        val debugRootUrl = ZipAppDebug.rootUrl + File.separator

        // The roots carry a trailing separator here, so a bare root URL with no path after it
        // yields "".
        return if (url.startsWith(sdcardRootUrl)
            || url.startsWith(assetRootUrl)
            || url.startsWith("zipapp://appid.")
            || url.startsWith(debugRootUrl)
        ) {
            val path: String
            path = if (url.startsWith(sdcardRootUrl)) {
                url.replace(sdcardRootUrl, "")
            } else if (url.startsWith("zipapp://appid.")) {
                url.replace("zipapp://appid.", "")
            } else if (url.startsWith(debugRootUrl)) {
                url.replace(debugRootUrl, "")
            } else {
                url.replace(assetRootUrl, "")
            }

            val ss = path.split(File.separator)
            return if (ss.isEmpty()) {
                path
            } else {
                ss[0]
            }
        } else {
            ""
        }
    }

    fun resolveLocalPath(url: String): String {
        // The root is chosen by prefix and the package name is appended; an unrecognized URL falls
        // to the file root with an empty name, ending in a bare separator.
        return if (url.startsWith(assetRootUrl)) {
            assetRootUrl + File.separator + extractPackageName(url)
        } else if (url.startsWith(ZipAppDebug.rootUrl)) {
            ZipAppDebug.rootUrl + File.separator + extractPackageName(url)
        } else {
            fileRootUrl + File.separator + extractPackageName(url)
        }
    }

    fun isExternalUrl(url: String): Boolean {
        val rootUrl = fileRootUrl
        val assetUrl = assetRootUrl
        val debugUrl = ZipAppDebug.rootUrl
        return !(url.startsWith(rootUrl) || url.startsWith(assetUrl) || url.startsWith(
            debugUrl
        ))
    }
}
