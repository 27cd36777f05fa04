package com.tencent.wework.msg.model

import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User

/**
 * Takes the result of the appointment card's type-1 creator fetch and passes a non-null, non-empty
 * array to ConversationEngine.updateUsers, ignoring status.
 */
object UserSyncCallback : IGetUserByIdCallback{
    override fun onResult(status: Int, users: Array<out User>?) {
        users?.let { u ->
            if (u.isNotEmpty()) {
                // A null or empty result changes nothing.
                ConversationEngine.getInstance().updateUsers(u, 0L, false)
            }
        }
    }
}
