/*
 * Declares navigation and UI hooks: building intents for two screens, setting up an expression
 * panel on a view, an album-select extra key, a download check from a file state, and an emergency
 * notify layout.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.tencent.wework.msg.views.floatwindow.floatwindow.IEmergencyNotifyLayout

interface ActivityNavigator3 {
    fun initExpressionPanel_CloudDiskCommentActivity(mScrollPanel: View, listener: Activity)
    fun get_EXTRA_KEY_ALBUM_SELECT_URI_AvatarSelectAlbumActivity(): String
    fun obtainIntent_AvatarSelectAlbumActivity(context: Context): Intent
    fun obtainIntent_NoNetworkTipsActivity(context: Context): Intent

    fun enableDownload(fileState: Int): Boolean
    fun getEmergencyNotifyLayout(): IEmergencyNotifyLayout
}
