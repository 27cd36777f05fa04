/*
 * Handles a failed CGI call. It runs the optional finish hook, reports one statistics event, then
 * shows the server's error message as a toast, or a default error string when that message is null
 * or blank. The code matched below gets an error-style toast. Every other code gets a plain toast
 * and an error log.
 */
package com.tencent.wework.meeting.tencent_meeting.vm

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.callback.CgiError
import com.tencent.wework.statistics.SS
import org.jdeferred.FailCallback
import unnamed.Logger
import unnamed.StringRes
import unnamed.ToastUtil2

class AddPasswordCallback<F>(
    private val onFinish: (() -> Unit)?
) : FailCallback<CgiError> {
    override fun onFail(error: CgiError) {
        onFinish?.invoke()
        SS.report(
            79506198,
            "nmeeting_add_password_error_show",
            1
        )
        // Only the code matched below skips logging; all other codes log their code and message
        // before the toast.
        when (error.errcode) {
            139491001 -> {
                ToastUtil2.showError(
                    error.errmsg.takeIf {
                        it.isNullOrBlank().not()
                    }
                        ?: WwUtil.getString(StringRes.defaultError))
            }
            else -> {
                Logger.e(
                    "MeetingInfoDetailViewModelV2",
                    "doStartGroupChatByUsers update fail!",
                    error.errcode,
                    error.errmsg
                )
                ToastUtil2.showToast(
                    error.errmsg.takeIf {
                        it.isNullOrBlank().not()
                    }
                        ?: WwUtil.getString(StringRes.defaultError))
            }
        }
    }
}
