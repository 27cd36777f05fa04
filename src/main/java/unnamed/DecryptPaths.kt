/*
 * Provides two path lookups from a class that cannot be instantiated. One is a "decript/"
 * directory under the application's cache directory and the other is the app's base directory from
 * FileUtil.
 */
package unnamed

import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import java.io.File

class DecryptPaths {

    private constructor()

    companion object {

        // A new File is built on every read, and nothing here creates the directory.
        val decryptDir: File
            get() = File(WwUtil.APPLICATION_CONTEXT.cacheDir, "decript/")

        fun getRootDirPath(): String {
            return FileUtil.getBaseAppDir()
        }
    }
}
