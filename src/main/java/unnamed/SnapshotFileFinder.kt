/*
 * Finds a stored web snapshot file for a document. The snapshot directory and document type select
 * a folder, and file names are matched by secret ID and width. release does nothing.
 */
package unnamed

import android.util.Size

import com.tencent.tdocsdk.OfflineSDK
import com.tencent.tdocsdk.snapshot.WebSnapShotManager

import java.io.File

class SnapshotFileFinder : SnapshotHandle<String> {
    fun getSnapshotPath(documentUrlMeta: DocumentUrlMeta, size: Size, metricParams: Map<String, Any>): String? {
        val width = size.width
        val height = size.height
        OfflineSDK.logger.d(
            "tdocOfflineSdk_" + getClassTag(this),
            "getSnapShot for ${documentUrlMeta.url}, width: $width, height: $height"
        )
        val path = WebSnapShotManager.snapshotDir + documentUrlMeta.documentType + File.separator
        val dirFile = File(path)
        // Returns null when the folder is missing, cannot be listed, or holds no matching name.
        return if (!dirFile.exists()) {
            null
        } else {
            dirFile.list()
                ?.firstOrNull { it.startsWith("${documentUrlMeta.secretID}_$width", false) }
                ?.let {
                    path + it
                }
        }
    }

    override fun release() {

    }
}
