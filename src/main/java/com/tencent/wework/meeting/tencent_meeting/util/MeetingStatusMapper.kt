/*
 * Maps a device meeting status code to a callback status and tip text. Code 1 reports status 1.
 * Codes 2, 3 and 4 all report status 2, each with its own tip. Anything else, including null,
 * reports 0 with an empty string.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import com.tencent.wework.common.utils.WwUtil
import unnamed.DeviceMeetingStatusCallback
import unnamed.MeetingString
import org.jdeferred.DoneCallback

/**
 * 将设备会议状态码映射为 DeviceMeetingStatus 回调。
 */
class MeetingStatusMapper(
        private val callback: DeviceMeetingStatusCallback?
) : DoneCallback<Any?> {
    private fun handleStatus(status: Int?) {
        when (status) {
        1 -> callback?.onStatus(1, WwUtil.getString(MeetingString.status_one_tip))
        2 -> callback?.onStatus(2, WwUtil.getString(MeetingString.status_two_tip))
        4 -> callback?.onStatus(2, WwUtil.getString(MeetingString.status_four_tip))
        3 -> callback?.onStatus(2, WwUtil.getString(MeetingString.status_three_tip))
        else -> callback?.onStatus(0, "")
        }
    }

    override fun onDone(result: Any?) {
        // A result that is neither null nor an Int makes this cast throw, so callback is not
        // called.
        handleStatus(result as Int?)
    }
}
