/*
 * Carries the booking flow's state between screens as one parcelable object: the room being
 * viewed, parameters from a schedule, the current room selection, and flags for where the flow
 * started and what has already been sent. Most fields are var, so a screen can update the same
 * instance before passing it on. ScheduleRepeat is parcelled through ScheduleRepeatParceler.
 */
package com.tencent.wework.enterprise.bookmeeting.bean

import android.os.Parcelable
import com.tencent.wework.enterprise.bookmeeting.utils.SelectInfo
import com.tencent.wework.foundation.model.pb.CalendarCgi
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import unnamed.ScheduleRepeatParceler

@Parcelize
@TypeParceler<CalendarCgi.ScheduleRepeat?, ScheduleRepeatParceler>
class BookMeetingIntentData(
        var currentRoomInfo: BookMeetingRoomInfo = BookMeetingRoomInfo(),
        val paramFromSchedule: ParamFromSchedule = ParamFromSchedule(),
        var selectRoom: SelectInfo? = null,
        var isFromSchedule: Boolean = false,
        var hadSendCancelCji: Boolean = false,//是否已经发送取消
        var needUpdateLocal: Boolean = true,//本地会议室信息是否更新
        var selectFromSimpleList: Boolean = false,//（选择会议室）是否从简单列表选择,还是从复杂列表中选择
        var repeatForSelect: CalendarCgi.ScheduleRepeat? = null,//选择会议室时暂存的重复信息
        var fromQrCode: Boolean = false,
        var isFromMeetingRoomApp: Boolean = false): Parcelable
