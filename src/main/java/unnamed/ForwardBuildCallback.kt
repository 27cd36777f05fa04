/*
 * Receives the message items built for a file forward and opens the contact picker with the
 * prepared text. A non-zero code or an empty list is only logged.
 */
package unnamed

import android.app.Activity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.msg.api.IMsgItem

class ForwardBuildCallback(
    val activity: Activity,
    val message: String
) : DiskMessageItemsCallback {

    override fun onBuildCloudDiskMessageItem(errorCode: Int, errorMsg: String?, items: MutableList<IMsgItem>?) {
        Logger3.info(
            EnterpriseDiskFileOptHelper.TAG,
            "doSingleForward()->onBuildCloudDiskMessageItem:",
            errorCode,
            WwUtil.sizeOf(items)
        )

        if (errorCode != 0 || WwUtil.isEmpty(items)) {
            return
        }

        // Items is non-empty here, so the !! and index 0 hold; only the first item is forwarded.
        MessageManager.get().setForwardMessage(items!!.get(0))
        ContactSelectRouter.get().openSelectForMsgForwardSurpportMulti(
            activity,
            0x101,
            1,
            0, 0,
            "", null, message, null
        )
    }
}
