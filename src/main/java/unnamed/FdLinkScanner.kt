/*
 * Lists this process's open file descriptors, grouped by the target each one links to. Each group
 * becomes one line that holds a count, the target and the fd names.
 */
package unnamed

import android.system.Os
import java.io.File

/**
 * 进程 fd 链接信息扫描
 */
object FdLinkScanner {
    fun scanFdLinks(): List<String> {
        val linkToFdMap: MutableMap<String, MutableList<String>> = mutableMapOf()
        val resultList = mutableListOf<String>()
        //链接形式 /proc/10035/fd/10 -> 你好 (注：部分系统fd无法访问，会抛出异常)
        val catchResult = runCatching { File("/proc/self/fd").listFiles()?.toList() }
        // If listing /proc/self/fd throws, the result is empty. A null array, where the directory
        // is unreadable, also gives an empty result.
        if (catchResult.isFailure) return resultList
        val fdList = catchResult.getOrNull() ?: return resultList


        for (file in fdList) {
            file ?: continue
            //先尝试读取symlink里链接的地址
            val runResult = runCatching { Os.readlink(file.path) }
            if (runResult.isSuccess) {
                val symlinkAddress = runResult.getOrThrow()
                val linkedFdList = linkToFdMap[symlinkAddress] ?: mutableListOf()
                linkedFdList.add(file.name)
                linkToFdMap[symlinkAddress] = linkedFdList
            }
            if (runResult.isFailure) {
                // The key includes the fd path, so each failed fd gets its own group with a count
                // of 1.
                val key = "failed:${file.path}"
                val linkedFdList = linkToFdMap[key] ?: mutableListOf()
                linkedFdList.add(file.name)
                linkToFdMap[key] = linkedFdList
            }
        }

        linkToFdMap.entries.forEach {
            // For example, fds 3 and 7 linked to target T give "[2]T->[3, 7]\n".
            resultList.add("[${it.value.size}]${it.key}->${it.value}\n")
        }

        // This is a plain string sort, so "[10]..." sorts before "[2]...".
        return resultList.sorted()
    }
}
