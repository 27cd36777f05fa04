/*
 * Passes the first user of a lookup result to the view with the stored meeting id; a null or empty
 * array, or a null first user, is ignored.
 */
package com.tencent.wework.msg.views

import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User

class UserFetchCallback(private val meetingId: Long, private val view: MessageListMeetingDetailBaseItemView<*>) : IGetUserByIdCallback {
    override fun onResult(i: Int, array: Array<User?>?) {
        if (array != null && array.isNotEmpty() && array[0] != null) {
            val user = array[0]!!
            view.updateCreatorName(user, meetingId)
        }
    }
}
