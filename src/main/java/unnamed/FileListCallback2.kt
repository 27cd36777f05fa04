/*
 * Receives all files chosen in one selection as a single list.
 */
package unnamed

import java.io.File

/**
 * 文件列表回调
 */
interface FileListCallback2 {
    fun onFilesSelected(files: List<File>)
}
