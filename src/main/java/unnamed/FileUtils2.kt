/*
 * Checks whether a path points to something that exists and whether the app may read pictures,
 * using the application context. A path counts as present if it exists on disk or, on Android Q
 * and later, if the content resolver can open it as a URI for reading. Null or empty paths are
 * always reported as absent.
 */
package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build

import androidx.core.content.ContextCompat
import com.tencent.wework.common.utils.WwUtil

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

object FileUtils2 {
    @JvmStatic
    fun fileExists(filePath: String?): Boolean {
        val file = toFile(filePath)
        if (file != null) {
            // Checks the disk first; a path such as a content URI fails File.exists(), so the
            // resolver is tried next.
            return file.exists() || isContentUriAccessible(filePath)
        }
        return false
    }

    @JvmStatic
    fun isContentUriAccessible(filePath: String?): Boolean {
        // Below Android Q this returns false even for a readable content URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val afd = try {
                WwUtil.appContext.contentResolver
                    .openAssetFileDescriptor(Uri.parse(filePath), "r")
                    ?: return false
            } catch (e: FileNotFoundException) {
                return false
            }
            try {
                // The descriptor is opened only to test access; an error while closing it is
                // ignored because access was already shown.
                afd.close()
            } catch (e: IOException) {
            }
            return true
        }
        return false
    }

    /** Whether the phone's pictures may be read: the app holds the permission to read them. */
    @JvmStatic
    fun canOpenAlbum(): Boolean {
        val permission = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
        return ContextCompat.checkSelfPermission(WwUtil.appContext, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Returns null for null or empty input, so fileExists answers false without touching the file
     * system.
     */
    private fun toFile(filePath: String?): File? {
        if (!filePath.isNullOrEmpty()) {
            return File(filePath)
        }
        return null
    }
}
