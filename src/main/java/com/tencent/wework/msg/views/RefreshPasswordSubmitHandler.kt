/*
 * Throttles password submits from the dialog before joining the meeting with the password.
 */
package com.tencent.wework.msg.views

import android.app.Dialog
import kotlin.jvm.internal.Ref
import unnamed.Logger

class RefreshPasswordSubmitHandler constructor(private val owner: MessageListMeetingDetailBaseItemView<*>, private val lastCall: Ref.LongRef) : (String, Dialog?) -> Unit {
    override fun invoke(passwd: String, dialog: Dialog?) {
        val current = System.currentTimeMillis()
        val last = lastCall.element
        // Ignore repeated submits within 3 seconds
        val shouldInvoke = Math.abs(current - last) > 3000
        Logger.info("MessageListMeetingDetailBaseItemView", "cur: $current, last: $last, should invoke join meeting: $shouldInvoke")
        if (shouldInvoke) {
            // Stored before joining, so repeats stay blocked until the dismiss or reset action
            // sets it back to 0.
            lastCall.element = current
            owner.joinMeeting(passwd,
                    RefreshMeetingDismissAction(lastCall, dialog),
                    RefreshLastCallResetAction(lastCall)
            )
        }
    }
}
