/*
 * Converts a file-scheme Uri to a File, throwing IllegalArgumentException for any other scheme or
 * a null path.
 */
package unnamed

import android.content.ContentResolver
import android.net.Uri
import java.io.File

fun Uri.uriToFile(): File {
    require(scheme == ContentResolver.SCHEME_FILE) { "Uri lacks 'file' scheme: $this" }
    val filepath = path ?: throw IllegalArgumentException("Uri path is null: $this")
    return File(filepath)
}
