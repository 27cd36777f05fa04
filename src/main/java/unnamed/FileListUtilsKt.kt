/*
 * Checks that every path exists, stopping at the first missing one. An empty list passes.
 */
package unnamed

import com.tencent.wework.common.utils.FileUtil

fun allFilesExist(filePathList: List<String>): Boolean {
    for (filePath in filePathList) {
        if (!FileUtil.exists(filePath)) return false
    }
    return true
}
