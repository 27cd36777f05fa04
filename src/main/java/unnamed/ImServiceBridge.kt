package unnamed

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.tencent.wework.common.utils.WwConfig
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
 * Bridge for voip, meeting, avatar, conversation and file features; most results arrive through
 * callbacks rather than return values.
 */
interface ImServiceBridge {
    /**
     * The callback reports whether the user confirmed, plus a pinCode flag.
     */
    fun showVoipDialog(context: Context, isVideoMode: Boolean, isAudioMode: Boolean, callback: (confirmed: Boolean, pinCode: Boolean) -> Unit)
    fun getMeetingTime(instId: Long): Long
    fun confirmVoipAction(context: Context, isVideoMode: Boolean, isAudioMode: Boolean, callback: (confirmed: Boolean) -> Unit)
    /**
     * Cache values are weak references, so a cached drawable may already be cleared.
     */
    fun loadAvatar(attachItem: AttachItem, imageView: ImageView, avatarCache: Map<String, WeakReference<BitmapDrawable>>)
    fun fetchUnreadCount(conversationId: Long, callback: (count: Long) -> Unit)
    fun isInMeeting(): Boolean
    /** Whether a VoIP call is going on (VoipManager.isVoipWorking): voice messages then play through the call's module. */
    fun isInCall(): Boolean = VoipManager.getInstance().isVoipWorking()
    fun isMeetingActive(): Boolean
    /**
     * fallback may be null, and the returned conversation may be null too.
     */
    fun getConversation(chatId: Long, fallback: WwConversation.Conversation?): WwConversation.Conversation?
    fun resolveMsgText(msgItem: IMsgItem, callback: (text: String?) -> Unit)
    /**
     * Returns a String at once while completion is reported through the optional callback.
     */
    fun sendFile(member: WeworkMember, filePath: String, chatId: Long, callback: CommonResultCallBack?): String
    fun hasUsers(users: List<User>):Boolean
    fun hasMembers(members: Array<VoipConference.MeetingMember>):Boolean
    fun isPvMergeMember(memberList: WwPvmerge.PVMergeMemberList):Boolean
    fun getAppName(): String
    fun registerPvmergeObserver(observer: IPVMergeServiceObserver)
    fun handleCommand(cmdInfo: FileItemInfo, currentUrl: String, handled: Boolean, callback: PlayerCallback): Boolean
    fun checkPermission(context: Context, requestUri: Boolean, callback: (granted: Boolean) -> Unit)
    /**
     * Whether a member's phone number is dialled through the system dialer at once, without the
     * PSTN prompt and the hidden-number call that the IM side's phone service offers.
     */
    fun shouldDialDirectly(): Boolean

    /** The host may forbid members to turn on their camera (the corp's switch of this name). */
    fun isForbidCameraEnabled(): Boolean = WwConfig.corpSwitch("isForbidCameraEnabled")

    /** Documents are off for the corp, so a meeting's shared document is not offered (the corp's switch of this name). */
    fun isWeDocDisabled(): Boolean = WwConfig.corpSwitch("isWeDocDisabled")

    /** A locally deployed server keeps files by their local id, so attachments carry it (the app's local deployment). */
    fun isLocalFileMode(): Boolean = WwUtil.isLocalDeploy()
}
