/*
 * Startup task that unpacks the bundled openccdata.zip asset into two data directories, one for
 * each isSaas value, during application creation. Each unpack is skipped if s2t.json already
 * exists in that directory, so extraction runs once per directory.
 */
package unnamed

import android.app.Application
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import java.io.File
import org.wwchromium.base.PathUtils

class OpenccInitTask(sScene: Int, sProcess: Int, sThread: Int) : BaseTask2(sScene, sProcess, sThread) {
    override val spanName: String get() = "InitSearchOpenccTask"
    override fun onApplicationCreate(context: Application) {
        unzipOffline(isSaas = true)
        unzipOffline(isSaas = false)
    }

    fun ensureUnzipPath(isSaas: Boolean): String? {
        val path = getUnzipPath(isSaas)
        // Returns null when the directory cannot be created; unzipOffline passes this result
        // straight to unzip.
        if (!FileUtil.ensureDirectory(File(path))) {
            AppLog.error(spanName, "mkdir fail:${path}", isSaas)
            return null
        } else {
            return path
        }
    }

    fun getUnzipPath(isSaas: Boolean): String {
        // isSaas chooses the base: PathUtils' data directory or FileUtil's data directory for the
        // application context, both followed by /openccdata/.
        val path = if (isSaas) {
            PathUtils.getDataDirectory() + "/openccdata/"
        } else {
            FileUtil.getDataDir(WwUtil.APPLICATION_CONTEXT) + "/openccdata/"
        }
        AppLog.trace(spanName, "getUnzipPath isSaas:${isSaas} path:${path}")
        return path
    }


    fun unzipOffline(isSaas: Boolean) {
        try {
            // s2t.json serves as the marker that an earlier extraction finished.
            if (FileUtil.fileExists(getUnzipPath(isSaas) + "s2t.json")) {
                AppLog.info(spanName, "s2t.json file is exist", isSaas)
                return
            }
            val ins = WwUtil.APPLICATION_CONTEXT.resources.assets.open("openccdata.zip")
            if (ins == null) {
                return
            }
            val isSuccess = FileUtil.unzip(ins, ensureUnzipPath(isSaas))
            AppLog.info(spanName, "unzip isSuccess", isSuccess, "isSaas",isSaas)
        } catch (e: Exception) {
            AppLog.error(spanName, "unzipOffline error:", isSaas, e.toString())
        }
    }
}
