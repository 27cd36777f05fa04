/*
 * Handles a failed password-add request from a jdeferred promise: it first runs the optional
 * callback, then records a statistics count, and finally shows a toast with the error message. If
 * the message is null or blank, the toast uses a fixed string resource instead.
 */
package com.tencent.wework.msg.views

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.callback.CgiError
import com.tencent.wework.statistics.SS
import org.jdeferred.FailCallback
import unnamed.Logger
import unnamed.StringIds
import unnamed.ToastUtil

class AddPasswordFailCallback<F> constructor(private val callback: (() -> Unit)?) : FailCallback<Any?> {
    override fun onFail(error: Any?) {
        // The cast is unchecked, so a null or non-CgiError failure value throws here.
        showAddPasswordError(error as CgiError)
    }

    private fun showAddPasswordError(e: CgiError) {
        callback?.invoke()

        SS.addCount(79506198, "nmeeting_add_password_error_show", 1)

        // Only this error code shows a plain toast; every other code is also logged and shown as a
        // failure toast.
        if (e.errcode == 139491001) {
            ToastUtil.showToast(e.errmsg.let { if (it.isNullOrBlank()) WwUtil.getString(StringIds.nmeeting_mic_speaker_none) else it })
        } else {
            Logger.error("MessageListMeetingDetailBaseItemView", "doStartGroupChatByUsers update fail!", e.errcode, e.errmsg)
            ToastUtil.showFailToast(e.errmsg.let { if (it.isNullOrBlank()) WwUtil.getString(StringIds.nmeeting_mic_speaker_none) else it })
        }
    }
}
