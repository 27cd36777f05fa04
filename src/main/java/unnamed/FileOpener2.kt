/*
 * Opens a local file URI in whatever app handles its type. The file is turned into a shareable URI
 * by FileUriManager, and its MIME type is guessed from the extension. The view intent is then
 * started from the application context through ActivityStarter. When no app can handle it, the
 * failure is only logged.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.net.toFile

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

object FileOpener2 {

    fun openFile(uri: Uri) {
        try {
            val application = AppGlobals.application
            // The grant flags let the receiving app read and write the URI. FLAG_ACTIVITY_NEW_TASK
            // is needed because the start comes from the application context, not an activity.
            val intent = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
            // toFile requires uri to have the file scheme.
            val resultUri = FileUriManager.getUriFromFile(AppGlobals.application, uri.toFile())
            val extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            ActivityStarter.startActivity(
                application,
                intent.setDataAndType(resultUri, mimeType ?: "*/*"),
                null
            )
        } catch (e: ActivityNotFoundException) {
            // Only ActivityNotFoundException is caught here; the log call uses fixed placeholder
            // file and method names.
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "unknown_file", "unknown_method", 0)
        }
    }
}
