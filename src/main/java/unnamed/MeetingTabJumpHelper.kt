/*
 * Opens the target of a meeting tab notification. jumpType 1 parses jumpUrl as a URI and starts
 * the in-app scheme activity, jumpType 2 opens the URL in a web page, and any other type is only
 * logged.
 */
package unnamed

import android.net.Uri
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol

/**
 * 会议tab通知的跳转处理
 */
object MeetingTabJumpHelper {

    fun handleJump(notify: TencentMeetingProtocol.MeetingTabNotify) {

        // A blank URL is logged and nothing opens.
        val jumpUrl = notify.jumpUrl.orEmpty()

        // orEmpty turns a null jumpUrl into "", so this check catches null, empty and
        // whitespace-only URLs alike.
        if (jumpUrl.isBlank()) {
            Logger.warn("MessageJumpHelper", "jumpUrl is blank")
            return
        }

        when (notify.jumpType) {
            1 -> { // APP应用内跳转
                val uri = Uri.parse(jumpUrl)
                val intent = ActivityStackManager2.getInstance().buildIntent_AppSchemeLaunchActivity(uri)
                WwUtil.startActivity(intent)
            }
            2 -> { // H5页面
                // Passes an empty string and 0 along with the URL, using the application context.
                WebNavigator.getInstance().startWebActivityForCommon(WwUtil.appContext, "", jumpUrl, 0)
            }
            else -> {
                Logger.warn("MessageJumpHelper", "jumpType is not support")
            }
        }
    }
}
