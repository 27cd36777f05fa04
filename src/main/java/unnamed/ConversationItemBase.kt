/*
 * Provides shared conversation-item checks on top of IConversationItem: group and app-group
 * detection, forcing the toolbar from the conversation's banner extras, remote-id matching, and a
 * display name that can use the group remark. The checks that read getConversation() answer false
 * when it returns null. The mutable flagged field is only read by isSpecialGroup.
 */
package unnamed

import com.tencent.wework.msg.model.ConversationItem

abstract class ConversationItemBase : IConversationItem {
    val isAppGroup: Boolean
        get() = isOpenApiAppGroup

    val isGroupLike: Boolean
        get() = isGroupType() || isGroupChat()

    abstract override fun isGroupChat(): Boolean


    /**
     * Because && binds tighter than ||, this is true for any open-API app group, or when
     * conversationType is 6 and flagged is also set.
     */
    fun isSpecialGroup(): Boolean {
        return isOpenApiAppGroup || 6 == this.conversationType && this.flagged
    }


    /**
     * Any null along the conversation, info, extras or banner chain gives false, and so does a
     * bannerListType of 0 or below.
     */
    override fun isForceSupportToolBar(): Boolean {
        // chatBanner 的 bannerListType 大于 0 时强制展示工具条
        return getConversation()?.info?.extras?.chatBanner
            ?.bannerListType
            ?.let { it > 0 } ?: false
    }

    open val isOpenApiAppGroup: Boolean
        get() {
            val inner = getConversation()
            return inner != null && inner.IsOpenAPIAppGroup()
        }

    /**
     * Both conditions must hold: the conversation type must be one ConversationItem treats as
     * remote-id based, and the stored remoteId must equal the argument.
     */
    open fun isRemoteIdMatch(remoteId: Long): Boolean {
        return ConversationItem.isRemoteIdType(this.conversationType) && this.remoteId == remoteId
    }

    fun getDisplayName2(): String {
        val displayName: String
        // Only group chats consult WeworkMsgUtil.chooseConversationName with the group remark;
        // every other conversation returns name unchanged.
        if (this.isGroupChat()) {
            displayName = WeworkMsgUtil.chooseConversationName(
                name, WeworkMsgUtil.getGroupRemark(
                    this
                )
            )
        } else {
            displayName = name
        }
        return displayName
    }

    companion object {
        @JvmStatic
        fun isSingleChat(i: Int): Boolean {
            return 1 == i
        }
    }

    var flagged: Boolean = false
}
