/*
 * Converts meeting-room booking requests and meeting parameters between the protobuf types under
 * com.tencent.wework and the calendar data classes under com.tencent.qqmail.calendar.data. The two
 * booking functions turn protobuf requests into calendar requests, and the two room-info functions
 * turn those calendar requests into CalendarRoomInfo. The TxMeetingParam pair maps meeting options
 * in both directions. Each function builds fresh objects; the only outside state read is the
 * AccountManager2 singleton, which supplies the account fields.
 */
package unnamed

import com.tencent.qqmail.calendar.data.BookMeetingRoomReq
import com.tencent.qqmail.calendar.data.BookRepeatMeetingRoomReq
import com.tencent.qqmail.calendar.data.TxMeetingOption
import com.tencent.qqmail.calendar.data.TxMeetingParam
import com.tencent.wework.enterprise.api.CalendarRoomInfo
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.foundation.model.pb.RoomBooking

object CalendarMeetingMappers {
    @JvmStatic
    fun toBookMeetingRoomReq(weWorkBookMeetingRoomReq: RoomBooking.BookMeetingRoomReq): BookMeetingRoomReq {
        val bookReq = BookMeetingRoomReq()
        // vid and corpid come from the current AccountManager2 instance, not from the incoming
        // protobuf request.
        bookReq.vid = AccountManager2.shareInstance().getVid(0)
        bookReq.corpid = AccountManager2.shareInstance().corpId
        bookReq.meetingroomid = weWorkBookMeetingRoomReq.meetingroomid
        bookReq.start_time = weWorkBookMeetingRoomReq.startTime
        bookReq.end_time = weWorkBookMeetingRoomReq.endTime
        bookReq.date = weWorkBookMeetingRoomReq.date
        // The protobuf scheduleid arrives as bytes and is decoded as UTF-8 into the string field.
        bookReq.scheduleid = StringUtils3.bytesToUtf8String(weWorkBookMeetingRoomReq.scheduleid)
        // noschedule is set to true unconditionally; nothing in the input can change it.
        bookReq.noschedule = true
        return bookReq
    }

    /**
     * Same mapping as toBookMeetingRoomReq, but it carries start_date and repeatinfo instead of a
     * single date.
     */
    @JvmStatic
    fun toBookRepeatMeetingRoomReq(weWorkBookMeetingRoomReq: RoomBooking.BookRepeatMeetingRoomReq): BookRepeatMeetingRoomReq {
        val bookReq = BookRepeatMeetingRoomReq()
        bookReq.vid = AccountManager2.shareInstance().getVid(0)
        bookReq.corpid = AccountManager2.shareInstance().corpId
        bookReq.meetingroomid = weWorkBookMeetingRoomReq.meetingroomid
        bookReq.start_time = weWorkBookMeetingRoomReq.startTime
        bookReq.end_time = weWorkBookMeetingRoomReq.endTime
        bookReq.noschedule = true
        bookReq.start_date = weWorkBookMeetingRoomReq.startDate
        bookReq.scheduleid = StringUtils3.bytesToUtf8String(weWorkBookMeetingRoomReq.scheduleid)
        bookReq.repeatinfo = weWorkBookMeetingRoomReq.repeatinfo
        return bookReq
    }

    /**
     * 腾会议参数转换
     */
    @JvmStatic
    fun toTxMeetingParam(scheduleSourceInfoTxMeetingParam: CalendarCgi.ScheduleSourceInfo.TxMeetingParam): TxMeetingParam {
        val param = TxMeetingParam()
        param.meetingid = scheduleSourceInfoTxMeetingParam.meetingid
        param.code = scheduleSourceInfoTxMeetingParam.code
        // opt may be null; every option field is then read as null, but an empty TxMeetingOption
        // is still built, so param.opt is always set here.
        val opt = scheduleSourceInfoTxMeetingParam.opt
        param.opt = TxMeetingOption().apply {
            // hostVid and ringUsers become typed arrays, mirroring the toLongArray calls in
            // toScheduleSourceInfo.
            host_vid = opt?.hostVid?.toTypedArray()
            room_password = opt?.roomPassword
            auto_record = opt?.autoRecord
            enable_wait_room = opt?.enableWaitRoom
            enable_enter_before_host = opt?.enableEnterBeforeHost
            enter_restraint = opt?.enterRestraint
            enable_water_mark = opt?.enableWaterMark
            enable_enter_mute = opt?.enableEnterMute
            remind = opt?.remind
            auto_mute_by_member_count_switch = opt?.autoMuteByMemberCountSwitch
            water_mark_type = opt?.waterMarkType
            ring_users = opt?.ringUsers?.toTypedArray()
        }
        return param
    }

    /**
     * Builds room info from a calendar booking; the meeting room id is written twice, inside a new
     * MeetingRoomParam and as the direct room id.
     */
    @JvmStatic
    fun toCalendarRoomInfo(weWorkBookMeetingRoomReq: BookMeetingRoomReq): CalendarRoomInfo {
        val calendarRoomInfo = CalendarRoomInfo()
        calendarRoomInfo.setStartTime(weWorkBookMeetingRoomReq.start_time)
        calendarRoomInfo.setEndTime(weWorkBookMeetingRoomReq.end_time)
        calendarRoomInfo.setDate(weWorkBookMeetingRoomReq.date)
        calendarRoomInfo.setMeetingRoomParam(
            CalendarCgi.MeetingRoomParam()
                .apply { this.meetingRoomid = weWorkBookMeetingRoomReq.meetingroomid }
        )
        calendarRoomInfo.setMeetingRoomId(weWorkBookMeetingRoomReq.meetingroomid)
        return calendarRoomInfo
    }

    /**
     * The repeat variant uses start_date as the room info date and also copies repeatinfo.
     */
    @JvmStatic
    fun toRepeatCalendarRoomInfo(weWorkBookMeetingRoomReq: BookRepeatMeetingRoomReq): CalendarRoomInfo {
        val calendarRoomInfo = CalendarRoomInfo()
        calendarRoomInfo.setStartTime(weWorkBookMeetingRoomReq.start_time)
        calendarRoomInfo.setEndTime(weWorkBookMeetingRoomReq.end_time)
        calendarRoomInfo.setDate(weWorkBookMeetingRoomReq.start_date)
        calendarRoomInfo.setMeetingRoomParam(
            CalendarCgi.MeetingRoomParam()
                .apply { this.meetingRoomid = weWorkBookMeetingRoomReq.meetingroomid }
        )
        calendarRoomInfo.setMeetingRoomId(weWorkBookMeetingRoomReq.meetingroomid)
        calendarRoomInfo.setRepeatInfo(weWorkBookMeetingRoomReq.repeatinfo)
        return calendarRoomInfo
    }

    /**
     * Reverse of toTxMeetingParam; unlike it, a null opt leaves the protobuf opt unset instead of
     * creating an empty option object.
     */
    @JvmStatic
    fun toScheduleSourceInfo(txMeetingParam: TxMeetingParam): CalendarCgi.ScheduleSourceInfo {
        val param = CalendarCgi.ScheduleSourceInfo.TxMeetingParam()
        param.meetingid = txMeetingParam.meetingid
        param.code = txMeetingParam.code
        txMeetingParam.opt?.let {
            param.opt = CalendarCgi.ScheduleSourceInfo.TxHyMeetingOption().apply {
                hostVid = it.host_vid?.toLongArray()
                roomPassword = it.room_password
                // A null option becomes 0 here, so auto_record == null is sent as autoRecord = 0;
                // the same rule applies to every integer option below.
                autoRecord = it.auto_record ?: 0
                enableWaitRoom = it.enable_wait_room ?: 0
                enableEnterBeforeHost = it.enable_enter_before_host ?: 0
                enterRestraint = it.enter_restraint ?: 0
                enableWaterMark = it.enable_water_mark ?: 0
                enableEnterMute = it.enable_enter_mute ?: 0
                remind = it.remind ?: 0
                autoMuteByMemberCountSwitch = it.auto_mute_by_member_count_switch ?: 0
                waterMarkType = it.water_mark_type ?: 0
                ringUsers = it.ring_users?.toLongArray()
            }
        }
        // The meeting param becomes the txmeeting field of a new ScheduleSourceInfo; no other
        // fields are set.
        val scheduleSourceInfo = CalendarCgi.ScheduleSourceInfo()
        scheduleSourceInfo.txmeeting = param
        return scheduleSourceInfo
    }
}
