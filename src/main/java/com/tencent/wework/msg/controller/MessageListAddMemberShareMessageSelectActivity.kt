/*
 * Activity that reuses the message list screen but hosts the add-member share-message selection
 * fragment. Its start intent is built from the base list intent and then pointed at this class.
 */
package com.tencent.wework.msg.controller

import android.content.Context
import android.content.Intent
import com.tencent.wework.msg.api.ConversationID
import com.tencent.weworklocal.foundation.model.Message

class MessageListAddMemberShareMessageSelectActivity : MessageListActivity() {

    override fun createFragment(): MessageListFragment {
        return MessageListAddMemberShareMessageSelectFragment()
    }

    companion object {
        fun getStartIntent2(context: Context?, convID: ConversationID, message: Message?): Intent {
            val localId = convID.localId
            // With no message, both root ids fall back to 0.
            val rootLocalId = message?.info?.id ?: 0L
            val rootRemoteId = message?.info?.remoteId ?: 0L
            val intent = MessageListActivity.getStartIntent(localId, rootLocalId, rootRemoteId, null, false,false, false)
            // Clears only the new-task flag from whatever the base intent set, so the screen opens
            // in the caller's task; every other flag is kept.
            intent.flags = intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK.inv()
            intent.setClass(context!!, MessageListAddMemberShareMessageSelectActivity::class.java)
            return intent
        }
    }
}
