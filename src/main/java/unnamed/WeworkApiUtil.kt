/*
 * Opens a file preview for a URL after checking and tidying its inputs. A URL that is empty, or
 * does not start with "http", and a size of 0 or less are all rejected with false, and nothing
 * opens. The shown name is reduced to its last path segment. ActivityStackManager2 is given both
 * the cleaned and the raw URL.
 */
package unnamed

import android.app.Activity
import java.util.Locale

object WeworkApiUtil {
    fun previewFile(activity: Activity, url: String, name: String, size: Long): Boolean {
        Logger.print("TenOfficeFlutter.WeworkApiUtil", "previewFile url=" + url + " name=" + name + " size=" + size)
        if (StringUtil.isEmpty(url)) {
            return false
        }
        if (size <= 0) {
            return false
        }
        var name = name
        if (StringUtil.isEmpty(name)) {
            name = url.substring(url.lastIndexOf('/') + 1)
        } else {
            val index = name.lastIndexOf('/')
            if (index >= 0) {
                name = name.substring(index + 1)
            }
        }

        // Spaces are encoded and "/.." is removed, e.g. "a b/../c" becomes "a%20b/c".
        val fixUrl = url.replace(" ", "%20").replace("/..", "")
        var fixName = name

        // The raw URL is checked, not fixUrl, and the prefix test also passes "https".
        if (!url.lowercase(Locale.getDefault()).startsWith("http")) {
            return false
        }

        Logger.print(
            "TenOfficeFlutter.WeworkApiUtil",
            "previewFile fixUrl=" + fixUrl + " fixName=" + fixName + " size=" + size
        )
        val stackMgr = ActivityStackManager2.get()
        stackMgr.startFilePreview(activity, fixName, fixUrl, size, url, "")
        Logger.print("TenOfficeFlutter.WeworkApiUtil", "previewFile done")
        return true
    }
}
