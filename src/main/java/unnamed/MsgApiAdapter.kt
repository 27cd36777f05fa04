/*
 * Implements ActivityNavigator3 by forwarding each of its six members, arguments and results
 * unchanged, to the instance from ChatManager.get(). That instance is looked up again on every
 * call, so the adapter itself holds no state and always reflects whatever ChatManager.get()
 * currently returns.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View

import com.tencent.wework.msg.views.floatwindow.floatwindow.IEmergencyNotifyLayout

class MsgApiAdapter : ActivityNavigator3 {
    override fun obtainIntent_NoNetworkTipsActivity(context: Context): Intent {
        return ChatManager.get().obtainIntent_NoNetworkTipsActivity(context)
    }

    override fun obtainIntent_AvatarSelectAlbumActivity(context: Context): Intent {
        return ChatManager.get().obtainIntent_AvatarSelectAlbumActivity(context)
    }

    override fun get_EXTRA_KEY_ALBUM_SELECT_URI_AvatarSelectAlbumActivity(): String {
        return ChatManager.get().`_EXTRA_KEY_ALBUM_SELECT_URI_AvatarSelectAlbumActivity`
    }

    /**
     * The file state passes through as is; which states allow a download is decided by
     * ChatManager.
     */
    override fun enableDownload(fileState: Int): Boolean {
        return ChatManager.get().enableDownload(fileState)
    }

    override fun initExpressionPanel_CloudDiskCommentActivity(scrollPanel: View, listener: Activity) {
        ChatManager.get().initExpressionPanel_CloudDiskCommentActivity(scrollPanel, listener)
    }

    override fun getEmergencyNotifyLayout(): IEmergencyNotifyLayout {
        return ChatManager.get().emergencyNotifyLayout
    }
}
