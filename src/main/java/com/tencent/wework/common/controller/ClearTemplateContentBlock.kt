/*
 * Deletes every entry directly inside the "fun_view_engine/templates" directory under the files
 * directory, on the IO dispatcher, and logs the entry count before and after.
 */
package com.tencent.wework.common.controller

import com.tencent.wework.common.utils.FileUtil
import com.tencent.wxfun.monitor.VLog
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ClearTemplateContentBlock() {
    withContext(Dispatchers.IO) {
        val fileParentFile = File(FileUtil.getFilePathInFilesDir("fun_view_engine/templates"))
        if (fileParentFile.exists()) {
            val files: Array<File?>? = fileParentFile.listFiles()
            VLog.i("FunViewTemplateFileLoader", "before delete file size=${files?.size}")
            files?.forEach { file ->
                VLog.i("FunViewTemplateFileLoader", file?.name.toString())
                file?.delete()
            }
            // Listing again shows how many entries survived; File.delete fails on a non-empty
            // subdirectory, so the after-count can be above zero.
            val filesAfter: Array<File?>? = fileParentFile.listFiles()
            VLog.i("FunViewTemplateFileLoader", "after delete file size=${filesAfter?.size}")
        }
    }
}
