/*
 * Answers openFileLocation's GetSpaceById call. The first space item becomes the parent folder,
 * and a single-file intent for parent and file starts with request code 0x102.
 */
package unnamed

import android.app.Activity
import com.tencent.wework.qydisk.controller.QyDiskFragmentActivity
import com.tencent.wework.qydisk.proto.QyDiskProto
import com.tencent.weworklocal.foundation.logic.QyDiskService

class SpaceListCallback(
    private val activity: Activity,
    private val file: QyDiskFile
) : QyDiskService.IQyDiskSpaceListCallback {

    override fun onResult(errorCode: Int, errorMsg: String?, spaceItems: Array<out QyDiskProto.SpaceItem>) {
        if (errorCode != 0) {
            // Returns the Unit result of the error log, so an error ends the method here.
            return Logger3.error(
                EnterpriseDiskFileOptHelper.TAG, "GetSpaceById error: " + errorCode + ", msg: "
                        + errorMsg
            )
        }
        val parentFile = QyDiskFile.fromSpaceItem(spaceItems[0])
        val intent = QyDiskFragmentActivity.createSingleFileIntent(activity, parentFile, file)
        activity.startActivityForResult(intent, 0x102)
    }
}
