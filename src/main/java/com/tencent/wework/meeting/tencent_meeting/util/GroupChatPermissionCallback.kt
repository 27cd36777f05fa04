/*
 * Finishes a chat-permission check for a meeting's group chat. It keeps the permission items that
 * are neither waiting for approval nor denied, maps them back to users, and starts the chat with
 * those users plus extraUsers.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import android.app.Activity
import com.tencent.wework.choosecontact.api.ChatPermissionItemData
import com.tencent.wework.meeting.tencent_meeting.util.MeetingDetailUtil.ResultCallback
import com.tencent.weworklocal.foundation.model.User
import unnamed.ChatPermissionCallback
import unnamed.Logger3
import unnamed.MeetingRecordDetail

class GroupChatPermissionCallback(
    val items: List<ChatPermissionItemData>,
    val userMap: Map<Long, User>,
    val extraUsers: List<User>,
    val activity: Activity?,
    val detail: MeetingRecordDetail,
    val callback: ResultCallback?
) : ChatPermissionCallback {
    override fun onResult(
        applyItems: List<ChatPermissionItemData>?,
        denyItems: List<ChatPermissionItemData>?
    ) {
        Logger3.info("MeetingDetailUtil", "askForChatPermission for local user, apply items size=${applyItems?.size}, denyItems size=${denyItems?.size}")
        // Only items that are neither waiting for approval nor denied join the chat
        var allowItems = items.filter {
            // Matching relies on ChatPermissionItemData equality, and a null list counts as empty.
            !(applyItems ?: emptyList()).contains(it) &&
                    !(denyItems ?: emptyList()).contains(it)
        }
        // Items whose id has no entry in userMap are dropped. Example: items A, B and C with
        // applyItems [B] and denyItems [C] leave only A.
        var tempUsers = allowItems.mapNotNull {
            userMap[it.id]
        }

        val finalUsers = ArrayList<User>()
        finalUsers.addAll(tempUsers)
        // extraUsers are added without any permission filtering.
        finalUsers.addAll(extraUsers)

        Logger3.info("MeetingDetailUtil", "createGroupChat final finalUsers size=${finalUsers.size} ")
        MeetingDetailUtil.startGroupChatByUsers(activity, finalUsers.toTypedArray(), detail, false, callback)
    }
}
