/*
 * Builds the password dialog through the owner, giving each shown dialog its own last-submit time
 * starting at 0, so its first submit passes the throttle.
 */
package com.tencent.wework.msg.views

import android.app.Dialog
import android.content.Context
import com.tencent.wework.msg.utils.IDialogDelegate
import kotlin.jvm.internal.Ref

class RefreshPasswordDialogDelegate constructor(private val owner: MessageListMeetingDetailBaseItemView<*>) : IDialogDelegate {
    override fun onShow(context: Context): Dialog {
        val lastCall = Ref.LongRef()
        lastCall.element = 0L
        return owner.showPasswordDialog(context, RefreshPasswordSubmitHandler(owner, lastCall), true)
    }
}
