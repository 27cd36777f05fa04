/*
 * Sends a fast-meeting request to CreateFastMeeting or CreateFastMeetingForLocal, chosen by
 * isSaasConversation. Nothing is called when getService returns null.
 */
package unnamed

import com.tencent.weworklocal.foundation.logic.MeetingPluginService
import com.tencent.weworklocal.foundation.model.Conversation

object FastMeetingLauncher {

    fun createFastMeeting(conv: Conversation, title: String, type: Int, callback: MeetingPluginService.CreateFastMeetingCallback) {
        if (conv.isSaasConversation) {
            MeetingPluginService.getService()?.CreateFastMeeting(conv, title, type, callback)
        } else {
            MeetingPluginService.getService()?.CreateFastMeetingForLocal(conv, title, type, callback)
        }
    }
}
