package unnamed

import android.net.Uri
import android.os.Build

import com.tencent.wework.common.utils.WwUtil

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

object FileUtils2 {
    @JvmStatic
    fun fileExists(filePath: String?): Boolean {
        val file = toFile(filePath)
        if (file != null) {
            return file.exists() || isContentUriAccessible(filePath)
        }
        return false
    }

    @JvmStatic
    fun isContentUriAccessible(filePath: String?): Boolean {
        // Below Android Q only the plain-file check in fileExists can succeed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The descriptor is opened only to probe access. A null result or
            // FileNotFoundException means not accessible. Other exceptions propagate.
            val afd = try {
                WwUtil.appContext.contentResolver
                    .openAssetFileDescriptor(Uri.parse(filePath), "r")
                    ?: return false
            } catch (e: FileNotFoundException) {
                return false
            }
            // Access is already proven, so a failure when closing is ignored.
            try {
                afd.close()
            } catch (e: IOException) {
            }
            return true
        }
        return false
    }

    private fun toFile(filePath: String?): File? {
        if (!filePath.isNullOrEmpty()) {
            return File(filePath)
        }
        return null
    }
}
