/*
 * Turns a member-selector confirmation into protocol SelectedItem entries. It appends one entry
 * per chosen user, made of the vid and conversation id, to the caller's list, then resumes the
 * waiting coroutine with that same list.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import android.app.Activity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.safeResume
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import kotlin.coroutines.Continuation
import unnamed.Logger3
import unnamed.MeetingMemberSelector
import unnamed.SelectedUserInfo

class SelectUsersCallback(val list: ArrayList<TencentMeetingProtocol.SelectedItem>, val continuation: Continuation<ArrayList<TencentMeetingProtocol.SelectedItem>>) : MeetingMemberSelector.MemberSelectCallback {
    override fun onSelectionConfirmed(context: Activity?, result: ArrayList<SelectedUserInfo>): Boolean {
        Logger3.info("TencentMeetingHelper", "SelectedUsersFromConversation", WwUtil.toLogString(result))
        // Items are appended, so anything already in the list is kept, and an empty selection
        // resumes with the list unchanged.
        for (user in result) {
            val item = TencentMeetingProtocol.SelectedItem()
            item.vid = user.vid
            item.selectRoomid = user.convId
            list.add(item)
        }
        continuation.safeResume(list)
        return false
    }
}
