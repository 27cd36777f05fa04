/*
 * Turns a file into a Uri for a context, or null.
 */
package unnamed

import android.content.Context
import android.net.Uri
import java.io.File

interface FileUriProvider {
    fun getUriFromFile(context: Context, file: File): Uri?
}
