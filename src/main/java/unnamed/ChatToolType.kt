/*
 * Keeps one shared current chat type string and tests it against fixed type names. Callers assign
 * currentType, then read isCurrentToolType or isCurrentOtherAgent, which compare it with these
 * constants.
 */
package unnamed

import android.text.TextUtils

class ChatToolType {

    companion object {
        private const val NORMAL = "normal"
        private const val SINGLE_CHAT_TOOLS = "single_chat_tools"
        private const val GROUP_CHAT_TOOLS = "group_chat_tools"
        private const val CHAT_ATTACHMENT = "chat_attachment"
        private const val SINGLE_KF_TOOLS = "single_kf_tools"
        /**
         * 链式单聊工具、链式群聊工具的 chatType
         */
        private const val CHAIN_SINGLE_CHAT_TOOLS = "chain_single_chat_tools"
        private const val CHAIN_GROUP_CHAT_TOOLS = "chain_group_chat_tools"
        private const val OTHER_AGENT = "other_agent"
        @JvmField
        var currentType: String = NORMAL

        val normal: String
            get() = NORMAL
        val singleChatTools: String
            get() = SINGLE_CHAT_TOOLS
        val groupChatTools: String
            get() = GROUP_CHAT_TOOLS
        val chatAttachment: String
            get() = CHAT_ATTACHMENT
        val singleKfTools: String
            get() = SINGLE_KF_TOOLS
        val chainSingleChatTools: String
            get() = CHAIN_SINGLE_CHAT_TOOLS
        val chainGroupChatTools: String
            get() = CHAIN_GROUP_CHAT_TOOLS
        val otherAgent: String
            get() = OTHER_AGENT

        val isCurrentToolType: Boolean
            get() = isToolType(currentType)

        /**
         * Returns true only for the attachment, single, group and single_kf tool types. The two
         * chain types, other_agent and normal give false, and so does a null type, because
         * TextUtils.equals treats null as unequal to any non-null string.
         */
        fun isToolType(type: String?): Boolean {
            return (TextUtils.equals(type, chatAttachment)
                    || TextUtils.equals(type, singleChatTools)
                    || TextUtils.equals(type, groupChatTools)
                    || TextUtils.equals(type, singleKfTools))
        }

        /**
         * other_agent is tested apart from isToolType, so it never counts as a tool type.
         */
        val isCurrentOtherAgent: Boolean
            get() = TextUtils.equals(currentType, otherAgent)
    }
}
