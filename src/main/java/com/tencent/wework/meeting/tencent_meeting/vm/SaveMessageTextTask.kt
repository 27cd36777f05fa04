/*
 * Runnable that passes its text to WwUtil.copyText with label message_text and then shows the
 * messageTextToast string.
 */
package com.tencent.wework.meeting.tencent_meeting.vm

import com.tencent.wework.common.utils.WwUtil
import unnamed.StringRes12
import unnamed.ToastUtil2

class SaveMessageTextTask(private val messageText: String) : Runnable {
    override fun run() {
        WwUtil.copyText("message_text", messageText)
        ToastUtil2.show(StringRes12.messageTextToast, 1)
    }
}
