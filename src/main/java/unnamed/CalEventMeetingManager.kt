/*
 * Decides which meeting panel a schedule detail screen shows, the Tencent Meeting view or the
 * WeMeet view. bindDetail hides both, stops on a null detail, and then shows the Tencent view when
 * a non-blank pasted meeting code exists. Tencent meeting events on owner, writable calendars end
 * the method there. Otherwise the WeMeet view is shown when the enterprise allows it and a
 * compound condition holds. Config flags from ConfigManager2 gate each path.
 */
package unnamed

import android.view.View
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.enterprise.todo.calEventDetail.views.meeting.CalEventTencentMeetingView
import com.tencent.wework.enterprise.todo.calEventDetail.views.meeting.CalEventWeMeetingView
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr
import com.tencent.wework.foundation.model.pb.CalendarCgi

class CalEventMeetingManager(
    val weMeetingView: CalEventWeMeetingView,
    val tencentMeetingView: CalEventTencentMeetingView,) {

    val logTag = "CalEventMeetingManager";

    //判读展示（腾讯会议、wemeet）
    fun bindDetail(
        eventDetail: CalendarCgi.ScheduleDetail?, calendarDetail: WrapCalendarDetail?,
        onlyForJump: Boolean, isModify: Boolean, calEventManager: CalEventManager
    ) {


        //重置下状态
        weMeetingView?.visibility = View.GONE
        // Both views start hidden, so visibility left over from an earlier bind never persists.
        tencentMeetingView?.visibility = View.GONE

        eventDetail ?: return

        var needShowWeMeet = false



        //先显示具体的会议号
        eventDetail.pastefiled?.meetingCode?.let {
            // A blank meeting code counts as no code and hides the Tencent view.
            val pasteData = it.toUtf8String().takeIf { code -> code.isNotBlank() }
            if (pasteData != null) {
                if (ConfigManager2.get().meetingEnabled() && !CalendarBookManager.isSharedReadOnly(calendarDetail)) {
                    tencentMeetingView?.setDataWithOnlyCode(pasteData, eventDetail.sourceInfo?.txmeeting)
                    tencentMeetingView.visibility = View.VISIBLE
                }
            } else {
                tencentMeetingView.visibility = View.GONE
            }
        }

        //优先腾讯会议
        if (CalEventHelper.isTencentMeetingEvent(eventDetail)) {
            //只有日程或者共享日历根日历
            if (CalendarBookManager.isOwnerType(calendarDetail) && !CalendarBookManager.isSharedReadOnly(calendarDetail)) {
                Logger3.info(logTag,"show tencentMeetingView");
                if (ConfigManager2.get().meetingEnabled() && ConfigManager2.get().tencentMeetingEnable()) {
                    val isCurrentUid = CalEventHelper.isMine(eventDetail)
                    tencentMeetingView?.setEventCreatorOrAttend(isCurrentUid)
                    tencentMeetingView?.setData(eventDetail.sourceInfo.txmeeting, eventDetail.scheduleId.toUtf8String(), eventDetail.attendees, getCreateVid(eventDetail))
                    tencentMeetingView?.visibility = View.VISIBLE
                }
                // The method returns even when config flags kept the view hidden, so these events
                // never reach the WeMeet check.
                return
            }
        }
        if (EnterpriseProvider.get().shouldShowWeMeetInTencent()) {
            // WeMeet shows only when all of these hold: meeting features are not both disabled and
            // unsupported outside a personal-mode corp; the calendar is not shared read-only; the
            // screen is neither jump-only nor modifying; the user attends or organizes; and the
            // event has at least two source emails, a non-empty attendee list, or sourceType 1.
            if (!((!ConfigManager2.get().meetingEnabled() ||
                            !ConfigManager2.get().tencentMeetingEnable())
                            && !CalEventHelper.isSupported
                            && !IEnterpriseMgr.get().isCurrentPersonalModeCorp())
                && !CalendarBookManager.isSharedReadOnly(calendarDetail) && !onlyForJump && !isModify
                && (CalEventHelper.isAttendee(eventDetail) || CalEventHelper.isOrganizer(eventDetail))
                && (!((eventDetail.sourceInfo == null || WwUtil.isEmpty(eventDetail.sourceInfo.emails)
                            || eventDetail.sourceInfo.emails.size < 2) && WwUtil.isEmpty(eventDetail.attendees))
                        || eventDetail.sourceInfo?.sourceType == 1)) {
                Logger3.info(logTag,"show weMeetingView");
                weMeetingView?.visibility = View.VISIBLE
                weMeetingView?.setData(eventDetail, calEventManager)
                needShowWeMeet = true
            }
            // This keeps the view hidden whenever the condition above failed.
            if (!needShowWeMeet) {
                weMeetingView?.visibility = View.GONE
            }
        }
    }
}
