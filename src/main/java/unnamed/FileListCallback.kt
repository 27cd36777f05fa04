/*
 * Single-method callback that hands the implementer a List of File objects.
 */
package unnamed

import java.io.File

interface FileListCallback {
    fun onFilesSelected(selectedFiles: List<File>)
}
