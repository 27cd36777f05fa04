/*
 * Turns a permission-change event into a group chat. It keeps the original contacts that were
 * neither added nor removed, maps them to users through userMap, and starts a group chat with
 * those users for the given meeting record.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import android.app.Activity
import com.tencent.wework.choosecontact.api.ChatPermissionItemData
import com.tencent.weworklocal.foundation.model.User
import unnamed.ChatPermissionChangeListener
import unnamed.MeetingRecordDetail

/** 权限设置处理 */
class ChatPermissionCallback(
    private val contacts: List<ChatPermissionItemData>,
    private val userMap: Map<Long, User>,
    private val activity: Activity?,
    private val response: MeetingRecordDetail,
    private val callback: MeetingDetailUtil.ResultCallback?
) : ChatPermissionChangeListener {
    override fun onPermissionChanged(addedItems: MutableList<ChatPermissionItemData>?,
                                     removeItems: MutableList<ChatPermissionItemData>?) {
        // Null lists from the listener are treated as empty, so nothing is excluded on their side.
        val added = addedItems ?: emptyList()
        val removed = removeItems ?: emptyList()
        // 保留既不在新增列表也不在移除列表中的成员
        val result = contacts.filter {
            // Membership uses the item's equality. For example, contacts A, B and C with B removed
            // and nothing added keep A and C.
            it !in added && it !in removed
        }
        val users = ArrayList<User>()
        result.forEach {
            // Contacts with no entry in userMap are skipped without notice, so the chat can end up
            // with fewer members than result.
            val user = userMap[it.id] as User?
            if (user != null) {
                users.add(user)
            }
        }
        MeetingDetailUtil.startGroupChatByUsers(
            activity,
            users.toTypedArray(),
            response,
            true,
            callback
        )
    }
}
