/*
 * Failure counterpart of CanBookCallback. It logs one fixed message and ignores the CgiError, so
 * no error details reach the log.
 */
package com.tencent.wework.meeting.tencent_meeting.controller

import com.tencent.wework.foundation.callback.CgiError
import org.jdeferred.FailCallback
import unnamed.Logger

/**
 * 判断是否可以预定会议异常回调
 */
object CanBookFailCallback : FailCallback<CgiError> {

    override fun onFail(e: CgiError) {
        handleCanBookFail(e)
    }

    private fun handleCanBookFail(e: CgiError) {
        Logger.info("MeetingHomeListFragment", "initData CheckTxhyCanBookOrAdd fail")
    }
}
