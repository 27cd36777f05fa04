/*
 * Handles the server reply to the attendee change sent by CalendarParticipantActivity.saveEvent. A
 * zero code with a blank message closes the activity, replaces the occurrence's event with the
 * returned detail and broadcasts it on the calendar event topic. A non-blank message is shown in
 * an alert first, and the same steps run when it is dismissed. A non-zero code closes the activity
 * and shows a toast with the message or a default error text.
 */
package com.tencent.wework.enterprise.todo.calendar

import android.content.DialogInterface
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.enterprise.todo.controller.CalendarCreateFragment
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.foundation.model.pb.WwCalendar
import com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback
import unnamed.BaseDialogUtil
import unnamed.Logger
import unnamed.StringRes
import unnamed.StringUtils
import unnamed.ToastUtil

class ModifyEventCallback(val occurrence: WwCalendar.CalOccurrence, val activity: CalendarParticipantActivity,
                          val list: List<CalendarCgi.Attendees>, i: Int) : ICommonPbDataCallback {
	override fun onResult(errCode: Int, errMsg: String?, p2: ByteArray?) {
		Logger.i(activity.logTag, "doModifyEvent", errCode, errMsg)
		if (errCode == 0) {
			if (StringUtils.isBlankString(errMsg)) {
				activity.finishSuper()
				// `occurrence` is the activity's own occurrence object, so the broadcast bytes
				// carry the parsed detail.
				occurrence.event = CalendarCgi.ScheduleDetail.parseFrom(p2)
				WwUtil.getEventCenter().sendEvent("event_topic_calendar_event", 100, 0,
						CalendarCreateFragment.EventArgs.TAG, MessageNano.toByteArray(activity.occurrence))
			} else {

					BaseDialogUtil.showAlertDialog(activity, errMsg, null,
							WwUtil.getString(StringRes.calendar_common_know), "",
							object : DialogInterface.OnClickListener {
								override fun onClick(dialog: DialogInterface, which: Int) {
									activity.finishSuper()
									occurrence.event = CalendarCgi.ScheduleDetail.parseFrom(p2)
									WwUtil.getEventCenter().sendEvent("event_topic_calendar_event", 100, 0,
											CalendarCreateFragment.EventArgs.TAG, MessageNano.toByteArray(activity.occurrence))
								}
							})
				}
		} else {
			activity.finishSuper()

			val msg = if (StringUtils.isBlankString(errMsg)) getStringRes(StringRes.modify_event_error) else errMsg
			ToastUtil.show(msg)
		}
		Logger.i(activity.logTag, "modifyEvent: $errCode")
	}
}
