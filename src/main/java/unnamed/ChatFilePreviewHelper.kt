/*
 * Opens the chat file preview screen for a file path, started from the given activity.
 */
package unnamed

import android.app.Activity

import com.tencent.wemeet.module.chat.activity.ChatFilePreviewActivity
import com.tencent.wemeet.sdk.util.log.LogTag

object ChatFilePreviewHelper {

    fun openFilePreview(activity: Activity, filePath: String) {
        LogTag.DEFAULT
        ChatFilePreviewActivity.start(activity, filePath)
    }
}
