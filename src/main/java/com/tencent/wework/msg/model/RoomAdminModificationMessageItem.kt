/*
 * Builds the notice text for a room admin change message from its parsed protobuf entity.
 * doRefreshContent picks one of six format strings. The choice depends on whether the current user
 * is the operator or is among the target vids, and on the message type. It fills the string with
 * names from formatNames and uses the result as both content and summary. parseMessage decodes the
 * raw bytes into the entity that the refresh reads through messageEntity.
 */
package com.tencent.wework.msg.model

import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.WwRichmessage

import unnamed.ContentResult
import unnamed.ConversationManager2
import unnamed.FeatureSwitch
import unnamed.ResourceIds11
import unnamed.VidUtil

class RoomAdminModificationMessageItem : MessageItem<WwRichmessage.RoomAdminModifyMessage>() {

    /**
     * Set to true only when another user's non-type-1 change lists the current user; nothing here
     * resets it, so a later refresh keeps an earlier true.
     */
    var mIsSelfAdded: Boolean = false

    override fun doRefreshContent() = ContentResult().apply {
        setViewType(166)
        val item = messageEntity
        // The operator is the current user
        val text = if (VidUtil.isSelfVid(item?.opvid ?: 0L)) {
            // When the current user operated, type 1 picks one string and every other type
            // another; both are filled with the target vids' names.
            if (item?.type == 1) {
                WwUtil.formatString(ResourceIds11.conversation_room_admin_removed_me,
                    formatNames(messageEntity?.vids))
            } else {
                WwUtil.formatString(ResourceIds11.conversation_room_admin_removed_others,
                    formatNames(messageEntity?.vids))
            }
        } else {
            // Matches either the current vid or the current local vid; in this branch the text is
            // filled with the operator's name, not the targets'.
            if (messageEntity?.vids.containsCurrentVid()) {
                if (messageEntity.type != 1) {
                    mIsSelfAdded = true
                    WwUtil.formatString(ResourceIds11.conversation_room_admin_added_me,
                        formatNames(longArrayOf(messageEntity?.opvid ?: 0L)))
                } else {
                    WwUtil.formatString(ResourceIds11.conversation_room_admin_added,
                        formatNames(longArrayOf(messageEntity?.opvid ?: 0L)))
                }
            } else {
                if (messageEntity.type != 1) {
                    WwUtil.formatString(ResourceIds11.conversation_room_admin_added_others,
                        formatNames(messageEntity?.vids))
                } else {
                    WwUtil.formatString(ResourceIds11.conversation_room_admin_removed,
                        formatNames(messageEntity?.vids))
                }
            }
        }

        content = text
        summary = content
    }

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseMessage(originalData: ByteArray?): MessageNano {
        return WwRichmessage.RoomAdminModifyMessage.parseFrom(originalData)
    }

    private fun LongArray?.containsCurrentVid(): Boolean {
        return this != null && (this.contains(FeatureSwitch.getCurrentVid())
            || this.contains(FeatureSwitch.getCurrentLocalVid()))
    }

    /**
     * Joins the vids' display names with the list separator and skips any vid whose name comes
     * back empty; null input gives an empty string. Example: vids [1, 2, 3], where 2 has no name
     * and 3 is cross-deploy, give name1 + sep + outside marker + name3.
     */
    private fun formatNames(vids: LongArray?): String {
        if (vids == null) return ""
        var nameStr = ""
        vids.forEach {
            var name = ConversationManager2.getInstance().getUser(it, conversationId)
                ?.getConversationName(conversationID, false) ?: ""
            if (name.isNotEmpty()) {
                val user = ConversationManager2.getInstance().getUser(it, conversationId)
                if (user?.user?.isCrossDeployUser == true) {
                    name = WwUtil.getString(ResourceIds11.conversation_member_outside) + name
                }
                if (nameStr.isNotEmpty()) {
                    nameStr += WwUtil.getString(ResourceIds11.conversation_list_sep)
                }
                nameStr += name
            }
        }

        return nameStr
    }
}
