/*
 * Receives the result of a conversation lookup and marks the first conversation returned as read
 * through the meeting plugin service. A non-zero error code, a null array or an empty array is
 * logged and nothing else happens.
 */
package com.tencent.wework.meeting.tencent_meeting.vm

import com.tencent.weworklocal.foundation.callback.IConversationListCallback
import com.tencent.weworklocal.foundation.logic.MeetingPluginService
import com.tencent.weworklocal.foundation.model.Conversation
import unnamed.Logger3

object ClearUnreadCallback : IConversationListCallback {
    override fun onResult(errorCode: Int, channelArray: Array<Conversation?>?) {
        // The last logged value is true when the array is null or has no entries.
        Logger3.logInfo("MeetingInfoDetailViewModelV2", "GetConversationListByKey", errorCode, channelArray == null || channelArray.size == 0)
        if (errorCode != 0 || channelArray == null || channelArray.size == 0) {
            Logger3.logError("MeetingInfoDetailViewModelV2", "clearUnreadMessage error,errorCode", errorCode)
            return
        } else {
            // Only index 0 is used; any further conversations in the array are not touched here.
            val channel = channelArray[0]
            channel?.let {
                val meetingService = MeetingPluginService.getService()
                // If getService returns null, the safe call skips the mark-read step with no log.
                meetingService?.MarkMeetingConversationRead(channel, 0L)
            }
        }
    }
}
