/*
 * Answers whether a group conversation can use an auto-reply robot assistant, and turns that
 * auto-reply on or off. Each instance looks up its stored remote conversation id on every query,
 * so setConversationId or isAutoReplyAvailable(id) must come first. The checks build on one
 * another: companion room checks decide whether the user serves a customer room, availability adds
 * type-1 robots, and the isAutoReplyOn variants read a stored switch and fall back to
 * availability. setRobotAssistantEnabled either flips the group setting directly or first invites
 * a robot. Each path then reports back through a delayed post to the caller's callback.
 */
package unnamed

import android.content.Context
import com.tencent.wework.customerservice.api.ICustomerService
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr
import com.tencent.wework.foundation.model.pb.LocalJNI
import com.tencent.wework.foundation.model.pb.RobotProfileProtocol
import com.tencent.wework.foundation.model.pb.WwConversation
import com.tencent.wework.foundation.model.pb.WwOpenapi
import com.tencent.wework.msg.api.ConversationID
import com.tencent.wework.msg.model.ConversationEngine
import com.tencent.wework.msg.model.ConversationItem
import com.tencent.wework.msg.model.ConversationUtil
import com.tencent.wework.msg.model.getGroupRobotItems
import com.tencent.weworklocal.foundation.callback.ICoversationOperateCallback
import com.tencent.weworklocal.foundation.callback.ISuccessCallback
import com.tencent.weworklocal.foundation.model.Conversation
import com.tencent.weworklocal.foundation.model.User

/**
 * 机器人助手控制
 */
abstract class GroupRobotAssistant {
    /**
     * Remote id that every instance query looks up through ConversationEngine; starts at -1.
     */
    @JvmField
    var conversationId: Long = -1

    /**
     * 判断当前用户是否为客服且当前会话为外部客户群
     */
    fun isCustomerServiceRoom(): Boolean {
        // Converts the stored remote id to a local ConversationID and defers to the companion
        // check. That check needs a robot-supported room in a robot-assistant corp, a
        // customer-service user and a WWA external room.
        return isSelfCustomerServiceRoom(ConversationID.obtainLocal(conversationId))
    }

    fun setConversationId(conversationId: Long) {
        this.conversationId = conversationId
    }

    /**
     * 当前群设置页的自动应答开关状态（2 打开，1 关闭，其余按是否支持自动应答判断）
     */
    fun isAutoReplyOn(): Boolean {
        // Only conversations with a SaaS part have this switch, so a missing item, missing
        // conversation or no SaaS part all give false. Example: a switch of 2 returns true and 1
        // returns false, while 0 asks isAutoReplyAvailable, so an unset switch reads as on
        // wherever auto-reply is possible.
        val conversationItem = ConversationEngine.getInstance().findItemByRemoteId(conversationId)
        if (conversationItem != null) {
            val conversation: Conversation? = conversationItem.conversation
            val isSaasConversation = conversation?.hasSaasConversation()
            return if (conversation != null && isSaasConversation == true) {
                val autoReplySwitchOpen = conversation.autoReplySwitchOpen
                if (autoReplySwitchOpen == 2) {
                    true
                } else if (autoReplySwitchOpen == 1) {
                    false
                } else {
                    isAutoReplyAvailable()
                }
            } else {
                false
            }
        } else {
            return false
        }
    }

    /**
     * 按会话扩展信息中的自动应答类型判断自动应答开关状态（2 打开，1 关闭，其余按是否支持自动应答判断）
     */
    fun isAutoReplyOnByType(): Boolean {

        val conversationItem = ConversationEngine.getInstance().findItemByRemoteId(conversationId)
        if (conversationItem != null) {
            val conversation: Conversation? = conversationItem.conversation
            if (conversation != null) {
                val conversationInfo = conversation.requestInfo()
                return if (conversationInfo != null) {
                    // Same 2/1/other decision as isAutoReplyOn, but read from the requested info's
                    // extras, with missing extras counted as 0. Unlike isAutoReplyOn, no SaaS part
                    // is required; only a null info gives false.
                    val autoReplySwitchOpen = conversationInfo.extras?.autoReplyType ?: 0
                    if (autoReplySwitchOpen == 2) {
                        true
                    } else if (autoReplySwitchOpen == 1) {
                        false
                    } else {
                        isAutoReplyAvailable()
                    }
                } else {
                    false
                }
            } else {
                return false
            }
        } else {
            return false
        }
    }

    /**
     * 当前群是否支持自动应答
     */
    fun isAutoReplyAvailable(): Boolean {
        // Rooms that are not customer-service rooms are false without any member lookup.
        if (isCustomerServiceRoom()) {
            val conversationItem = ConversationEngine.getInstance().findItemByRemoteId(conversationId)
            val isAutoReplyAvailable: Boolean? = if (conversationItem != null) {
                conversationItem.conversation?.let { conv: Conversation ->
                    if (conv.getMembersFilterGroupRobotCount() != conv.getMemberCount()) {
                        !getRobotProfiles().isEmpty()
                    } else {
                        false
                    }
                }
            } else {
                null
            }
            // null here means no item or no conversation was found, and both read as false.
            return isAutoReplyAvailable ?: false
        }
        return false
    }

    /**
     * 指定会话是否支持自动应答: isAutoReplyAvailable() for the conversation of id, on which this
     * assistant is then keyed (-1 when no item is found).
     */
    fun isAutoReplyAvailable(id: ConversationID?): Boolean {
        // Side effect: this rebinds the instance's conversationId, to -1 when the id has no item.
        // Later calls on the same instance, such as the shared helper, then answer for this
        // conversation.
        setConversationId(ConversationEngine.getInstance().getItemByConvId(id)?.getRemoteId() ?: -1)
        return isAutoReplyAvailable()
    }

    /**
     * 获取第一个机器人资料，优先取缓存列表，否则取会话引擎中的机器人列表
     */
    fun getFirstRobotProfile(): RobotProfileProtocol.RobotProfile? {
        // The cached list wins only if its first entry is non-null. Otherwise the engine's first
        // robot item supplies the profile as it stands, and null comes back when neither list has
        // entries.
        val cachedProfiles = GroupSettingEngine.getInstance().getRobotProfileList()
        if (cachedProfiles != null && cachedProfiles.isNotEmpty()) {
            val firstProfile = cachedProfiles[0]
            if (firstProfile != null) {
                return firstProfile
            }
        }
        val robotItems = ConversationEngine.getInstance().getGroupRobotItems(false)
        if (robotItems != null && robotItems.isNotEmpty()) {
            return robotItems[0].profile
        }
        return null
    }

    /**
     * 获取群内类型为 1 的机器人资料
     */
    fun getRobotProfiles(): List<RobotProfileProtocol.RobotProfile> {
        val robotProfileList = mutableListOf<RobotProfileProtocol.RobotProfile>()
        // Always returns a list, never null; it is empty when the item, conversation or member
        // list is missing, or when the two counts match.
        val item = ConversationEngine.getInstance().findItemByRemoteId(conversationId)
        if (item != null) {
            val conversation = item.conversation
            if (conversation != null) {
                val filterRobotCount = conversation.membersFilterGroupRobotCount
                val memberCount = conversation.memberCount
                if (filterRobotCount != memberCount) {
                    val members = conversation.members
                    if (members != null) {
                        val robotList = mutableListOf<WwConversation.ConvMember>()
                        for (member in members) {
                            // Robot members are picked by user id alone, before any profile is
                            // loaded.
                            if (User.isGroupRobot(member.userRemoteId)) {
                                robotList.add(member)
                            }
                        }
                        robotList.forEach { convMember ->
                            val userList = conversation.GetUserList(longArrayOf(convMember.userRemoteId))
                            if (userList != null && userList.isNotEmpty()) {
                                userList.filter { user ->
                                    val robotProfile = user?.saasInfo?.extras?.robotProfile
                                    user != null && robotProfile != null && robotProfile.robotType == 1
                                }.map { user ->
                                    user?.saasInfo?.extras?.robotProfile!!
                                }.let {
                                    robotProfileList.addAll(it)
                                }
                            }
                        }
                    }
                }
            }
        }
        return robotProfileList
    }

    /**
     * 开启或关闭群机器人自动应答
     */
    fun setRobotAssistantEnabled(context: Context?, enable: Boolean, callback: ISuccessCallback?) {
        // When no item is found the key keeps its default fields, and that key is still what the
        // invite call receives.
        val key = LocalJNI.ConversationKey()
        val item = ConversationEngine.getInstance().findItemByRemoteId(conversationId)
        if (item != null) {
            Logger3.debug("KTGroupSettingEngine", "setRobotAssistantEnabled ConversationItem", item.displayInfo)
            key.type = item.conversationType
            key.remoteId = item.remoteId
            key.fwId = item.fwId
        }
        // Without a cached robot profile nothing is changed, and the caller receives failure code
        // 1 through FailureRunnable.
        val profile = GroupSettingEngine.getInstance().getCachedRobotProfile()
        if (profile != null) {
            if (enable) {
                // When turning on with a type-1 robot already available, only the group setting is
                // flipped. Otherwise the cached robot is invited first, and RobotAssistantCallback
                // flips the setting once the invite succeeds. Turning off only flips the setting.
                if (isAutoReplyAvailable()) {
                    GroupSettingEngine.getInstance().setHomeSchoolParentsOnly(enable, AutoReplyCallback(this, enable, callback, key))
                } else {
                    OpenApiEngine.inviteGroupBot(key, profile.robotId, RobotAssistantCallback(this, enable, callback, key))
                }
            } else {
                GroupSettingEngine.getInstance().setHomeSchoolParentsOnly(enable, AutoReplyCloseCallback(this, enable, callback, key))
            }

        } else {
            ThreadUtil.postDelayed(FailureRunnable(callback), 5)
        }
    }

    /**
     * Second stage of enabling through an invite. A failed invite shows a toast and reports its
     * own error code, leaving the flag untouched. A successful invite goes on to set the group
     * flag and reports that step's code.
     */
    class RobotAssistantCallback(outer: GroupRobotAssistant, private val enable: Boolean, private val callback: ISuccessCallback?, key: LocalJNI.ConversationKey) :
        OpenApiEngine.OperateRoomRobotCallback {
        override fun onResult(errorCode: Int, rsp: WwOpenapi.OperateRoomRobotRsp?) {
            Logger3.debug("KTGroupSettingEngine", "setRobotAssistantEnabled onResult errorCode", errorCode)
            if (errorCode != 0) {
                ToastUtil2.show(ResourceIds11.D2)
                ThreadUtil.postDelayed(RobotAssistantErrorRunnable(errorCode), 500)
                return
            }
            // Reached only with errorCode 0; the flag is set to the enable value captured when
            // this callback was built.
            GroupSettingEngine.getInstance().setHomeSchoolParentsOnly(enable, RobotAssistantAutoReplyCallback())
        }

        /**
         * Inner so it can reach the enclosing callback field. It reports the flag-setting code,
         * which is 0 on success, and shows a toast first when that code is non-zero.
         */
        inner class RobotAssistantAutoReplyCallback : ICoversationOperateCallback {
            override fun onResult(errorCode: Int, conversation: Conversation?) {
                Logger3.error("KTGroupSettingEngine", "setAutoReplyFlagForRoom back", errorCode)
                if (errorCode != 0) {
                    ToastUtil2.show(ResourceIds11.D2)
                }
                ThreadUtil.postDelayed(RobotAssistantAutoReplyRunnable(errorCode), 500)
            }

            inner class RobotAssistantAutoReplyRunnable(private val e: Int) : Runnable {
                override fun run() {
                    callback?.onResult(e)
                }
            }
        }

        inner class RobotAssistantErrorRunnable(private val e: Int) : Runnable {
            override fun run() {
                callback?.onResult(e)
            }
        }
    }

    /**
     * Used when enabling while a robot is already available. It shows a toast on a non-zero code,
     * and in every case posts that code to the caller's callback.
     */
    class AutoReplyCallback(outer: GroupRobotAssistant, private val enable: Boolean, private val callback: ISuccessCallback?, key: LocalJNI.ConversationKey) :
        ICoversationOperateCallback {
        override fun onResult(errorCode: Int, conversation: Conversation?) {
            Logger3.error("KTGroupSettingEngine", "setAutoReplyFlagForRoom back", errorCode)
            if (errorCode != 0) {
                ToastUtil2.show(ResourceIds11.D2)
            }
            ThreadUtil.postDelayed(AutoReplyCallbackRunnable(errorCode), 500)
        }

        inner class AutoReplyCallbackRunnable(private val e: Int) : Runnable {
            override fun run() {
                callback?.onResult(e)
            }
        }
    }

    /**
     * The disabling counterpart of AutoReplyCallback, with the same toast-then-post behaviour
     * under its own log message.
     */
    class AutoReplyCloseCallback(outer: GroupRobotAssistant, private val enable: Boolean, private val callback: ISuccessCallback?, key: LocalJNI.ConversationKey) :
        ICoversationOperateCallback {
        override fun onResult(errorCode: Int, conversation: Conversation?) {
            Logger3.error("KTGroupSettingEngine", "setAutoReplyFlagForRoom close back", errorCode)
            if (errorCode != 0) {
                ToastUtil2.show(ResourceIds11.D2)
            }
            ThreadUtil.postDelayed(AutoReplyCloseRunnable(errorCode), 500)
        }

        inner class AutoReplyCloseRunnable(private val e: Int) : Runnable {
            override fun run() {
                callback?.onResult(e)
            }
        }
    }

    /**
     * Reports code 1 to signal that no cached robot profile was available.
     */
    class FailureRunnable(private val callback: ISuccessCallback?) : Runnable {
        override fun run() {
            callback?.onResult(1)
        }
    }

    companion object {
        /** The assistant that a screen holding only a conversation's id asks about that conversation. */
        @JvmField
        val helper: GroupRobotAssistant = object : GroupRobotAssistant() {}

        /**
         * 机器人助手功能可用且当前企业不是个人模式企业
         */
        fun isRobotAssistantCorp(): Boolean {
            if (ConversationUtil.isRobotAssistantSupported()) {
                val enterpriseMgr: IEnterpriseMgr = IEnterpriseMgr.get()
                if (!enterpriseMgr.isCurrentPersonalModeCorp()) {
                    return true
                }
            }
            return false
        }

        /**
         * Base gate for the room checks below: a non-null item, a robot-assistant corp, and a room
         * type that supports robots.
         */
        fun isRobotAssistantConversation(item: ConversationItem?): Boolean {
            return item != null && isRobotAssistantCorp() && RoomTypeChecker.isRobotSupportedRoom(item.extra.roomInfo)
        }

        /**
         * 会话为外部客户群（WWA 或 WWB）且允许使用机器人
         */
        fun isExternalCrmRobotRoom(id: ConversationID?): Boolean {
            val item = ConversationEngine.getInstance().getItemByConvId(id)
            val isCrmRoom = if (item != null && isRobotAssistantConversation(item)) {
                val conversation = item.conversation
                conversation != null && (conversation.IsExternalCRMRoomWWA() || conversation.IsExternalCRMRoomWWB())
            } else {
                false
            }
            // The room must be a WWA or WWB external room and must also pass CrmRoomChecker's
            // per-room robot permission, which is checked against the original id.
            return isCrmRoom && CrmRoomChecker.isRobotEnabled(id)
        }

        fun isSelfCustomerServiceRoom(id: ConversationID?): Boolean {
            val item = ConversationEngine.getInstance().getItemByConvId(id)
            if (item != null && isRobotAssistantConversation(item)) {
                val customerService: ICustomerService = ICustomerService.get()
                if (customerService.isSelfCustomerServer()) {
                    // Unlike isExternalCrmRobotRoom, only WWA rooms count here and CrmRoomChecker
                    // is not consulted; a missing conversation gives false.
                    return item.conversation?.IsExternalCRMRoomWWA() ?: false
                }
            }
            return false
        }
    }

}
