/*
 * Implements ImServiceBridge with fixed or passed-through answers, and calls any supplied callback
 * at once, before returning. Membership and meeting checks report false, while permission and
 * confirmation callbacks get true. Values passed in, such as the conversation, time and unread
 * count, come back unchanged. Callers therefore see a bridge where nothing is running but
 * requested actions are allowed.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.callback.CommonResultCallBack
import com.tencent.wework.foundation.model.pb.VoipConference
import com.tencent.wework.foundation.model.pb.WwConversation
import com.tencent.wework.foundation.model.pb.WwPvmerge
import com.tencent.wework.foundation.observer.IPVMergeServiceObserver
import com.tencent.wework.msg.api.IMsgItem
import com.tencent.weworklocal.foundation.model.User
import java.lang.ref.WeakReference

/**
 * No-op implementation of [ImServiceBridge].
 */
class NoOpWeWorkCallbacks : ImServiceBridge {
    /**
     * This is the only member that reads app resources.
     */
    override fun getAppName(): String
        = WwUtil.getString(StringRes2.wxwork_app_name)

    /**
     * photoView is left untouched, and weakCache is neither read nor filled.
     */
    override fun loadAvatar(
        data: AttachItem,
        photoView: ImageView,
        weakCache: Map<String, WeakReference<BitmapDrawable>>
    ) {
        // No-op
    }

    /**
     * Ignores id and returns the given conversation, including null.
     */
    override fun getConversation(
        id: Long,
        data: WwConversation.Conversation?
    ): WwConversation.Conversation?
        = data

    /**
     * Returns an empty string and never invokes back.
     */
    override fun sendFile(
        ua: WeworkMember,
        displayName: String,
        value: Long,
        back: CommonResultCallBack?
    ): String {
        return ""
    }

    override fun resolveMsgText(msgItem: IMsgItem, callback: (String?) -> Unit) {
        // The item's fileId, possibly null, stands in as the resolved text.
        callback(msgItem.fileId)
    }

    override fun handleCommand(
        info: FileItemInfo,
        filePath: String,
        flag: Boolean,
        listener: PlayerCallback
    ): Boolean {
        // listener is never called.
        return false
    }

    override fun showVoipDialog(
        context: Context,
        value: Boolean,
        flag2: Boolean,
        callback: (Boolean, Boolean) -> Unit
    ) {
        // Reports (false, false) without showing any dialog.
        callback(false, false)
    }

    /**
     * The observer is not stored, so it never receives events.
     */
    override fun registerPvmergeObserver(observer: IPVMergeServiceObserver) {
        // No-op
    }

    override fun isPvMergeMember(members: WwPvmerge.PVMergeMemberList): Boolean {
        return false
    }

    override fun isInMeeting(): Boolean {
        return false
    }

    override fun getMeetingTime(time: Long): Long {
        return time
    }

    override fun isMeetingActive(): Boolean {
        return false
    }

    override fun hasMembers(members: Array<VoipConference.MeetingMember>): Boolean {
        return false
    }

    override fun fetchUnreadCount(value: Long, callback: (Long) -> Unit) {
        // Echoes value as the unread count.
        callback(value)
    }

    override fun hasUsers(members: List<out User>): Boolean {
        return false
    }

    override fun checkPermission(context: Context, flag: Boolean, callback: (Boolean) -> Unit) {
        // Grants at once without asking; flag is ignored.
        callback(true)
    }

    override fun confirmVoipAction(
        context: Context,
        value: Boolean,
        flag2: Boolean,
        callback: (Boolean) -> Unit
    ) {
        // Confirms at once; value and flag2 are ignored.
        callback(true)
    }

    /** Without the IM side there is no phone service to call through: the number is dialled. */
    override fun shouldDialDirectly(): Boolean {
        return true
    }
}
