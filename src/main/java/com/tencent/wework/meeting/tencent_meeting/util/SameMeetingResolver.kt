/*
 * Resolves deferred with a three-way attendance result once the same-meeting check completes. The
 * value is 1 for the same meeting. Otherwise it is 0 when the attend instance's device id,
 * converted from bytes, equals this device's id, and 2 for any other device. A deferred that is
 * already resolved is left unchanged.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import org.jdeferred.impl.DeferredObject
import unnamed.StringUtil
import org.jdeferred.DoneCallback

/**
 * 同一会议时结果为 1；否则参会设备为本机时为 0，其他设备为 2。
 *
 * @param deferred 异步结果回调
 * @param attendInstance 参会实例
 */
class SameMeetingResolver(
        private val deferred: DeferredObject<Int, Void, Void>,
        private val attendInstance: TencentMeetingProtocol.AttendInstance
) : DoneCallback<Boolean?> {
    private fun handleSameMeeting(isSameMeeting: Boolean?) {
        if (!deferred.isResolved()) {
            // A null result throws NullPointerException here, and deferred stays unresolved.
            if (isSameMeeting!!) {
                deferred.resolve(1)
            } else {
                if (StringUtil.bytesToString(attendInstance.deviceid) == WwUtil.getDeviceId()) {
                    deferred.resolve(0)
                } else {
                    deferred.resolve(2)
                }
            }
        }
    }

    override fun onDone(result: Boolean?) {
        handleSameMeeting(result)
    }
}
