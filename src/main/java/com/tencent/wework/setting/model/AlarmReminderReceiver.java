/*
 * Receives alarm broadcasts and turns them into notifications along two paths, chosen by the
 * intent action. A remind alarm carries a Remind parcelable. Its id is used to fetch the remind
 * again from the current profile's remind service, and the notification is shown from that
 * asynchronous result. A check-in push carries a serialized CheckinReminderRule and a request
 * code. A successfully parsed rule is always recorded as an attendance message, but it becomes a
 * notification only when the attendance settings allow it. Nothing is kept between broadcasts.
 */
package com.tencent.wework.setting.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwAttendance;
import com.tencent.weworklocal.foundation.callback.IGetRemindByIdCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.AttendanceService;
import com.tencent.weworklocal.foundation.model.Remind;

import java.util.Locale;

import unnamed.AttendanceActivity2Param;
import unnamed.AttendanceManager;
import unnamed.Logger7;
import unnamed.NotificationBuilder;
import unnamed.NotificationFactory;
import unnamed.RemindNotifier;
import unnamed.StringRes7;

public class AlarmReminderReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger7.verbose("AlarmReminderReceiver", "AlarmReminderReceiver onReceive start");
        if (intent == null) {
            return;
        }
        // The remind action is matched against a fixed string, ignoring case. Any other action is
        // compared, also ignoring case, with the check-in push action from the attendance manager.
        if ("com.tencent.wework.alarm_action_reminder".equalsIgnoreCase(intent.getAction())) {
            Parcelable extraKeyRemindItem = intent.getParcelableExtra("extra_key_remind_item");
            // A missing extra is never an instance of Remind, so a broadcast without a Remind does
            // nothing.
            if (extraKeyRemindItem instanceof Remind) {
                handleRemindAlarm((Remind) extraKeyRemindItem);
            }
        } else if (intent.getAction().equalsIgnoreCase(AttendanceManager.getAttendance().get_ACTION_CHECK_IN_LOCAL_PUSH())) {
            Logger7.info("AlarmReminderReceiver", "AlarmReminderReceiver.onReceive ");
            handleCheckInLocalPush(context, intent);
        }
        Logger7.verbose("AlarmReminderReceiver", "AlarmReminderReceiver onReceive end");
    }

    /**
     * Only the id of the parcelled remind is used. The notification is built from the service's
     * result, not from the copy carried in the intent. When the remind or its info is null, the
     * method returns without any lookup.
     */
    public final void handleRemindAlarm(Remind remind) {
        if (remind == null || remind.getInfo() == null) {
            return;
        }
        Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetRemindService().GetRemindById(remind.getInfo().remindId, new IGetRemindByIdCallback() {
            @Override
            public void onResult(int errCode, Remind remindinfo) {
                Logger7.debug("handleRemindAlarm", errCode);
                // A nonzero error code or a null remind means no notification, though the error
                // code is still logged.
                if (errCode == 0 && remindinfo != null) {
                    RemindNotifier.showRemindNotification(remindinfo);
                }
            }
        });
    }

    public final void handleCheckInLocalPush(Context ctx, Intent intent) {
        Logger7.info("AlarmReminderReceiver", "AlarmReminderReceiver.handleCheckInLocalPush ");
        // This is -1 when the extra is absent. The value becomes the notification id at the end,
        // paired with the attendance notification tag.
        int requestCode = intent.getIntExtra(AttendanceManager.getAttendance().get_KEY_INTENT_REQUEST_CODE(), -1);
        WwAttendance.CheckinReminderRule rule = null;
        byte[] arr = intent.getByteArrayExtra(AttendanceManager.getAttendance().get_KEY_INTENT_FUTURE_REMIND_RULE());
        // Any Throwable from parsing is caught and leaves rule null, which sends control to the
        // logging branch below.
        try {
            rule = WwAttendance.CheckinReminderRule.parseFrom(arr);
        } catch (Throwable e) {
            String str = "AlarmReminderReceiver.handleCheckInLocalPush checkin rule parse err: ";
            Logger7.info("AlarmReminderReceiver", str, e);
        }
        if (rule != null) {
            // The message is added before the settings are checked, so it is recorded even when
            // the notification is suppressed.
            AttendanceService.getService().addAttendanceRemindMsg(AttendanceManager.getAttendance().createCheckInMessage(rule.richmsg.title, rule.richmsg.abstract_, rule.remindertimestamp));
            boolean isAttendanceMsgMute = AttendanceManager.getAttendance().isAttendanceMessageMute();
            boolean isAppRecNewMsg = AttendanceManager.getAttendance().isAppReceiveNewMsgNotice();
            boolean isLocalPushOpen = AttendanceManager.getAttendance().isClientLocalPushOpen();
            boolean isAttendanceOpen = AttendanceManager.getAttendance().isAttendanceOpen();
            Logger7.info("AlarmReminderReceiver", String.format(Locale.CHINA, "AlarmReminderReceiver.handleCheckInLocalPush isAttendanceMsgMute: %s isAppRecNewMsg: %s isLocalPushOpen: %s isAttendanceOpen: %s", new Object[]{Boolean.valueOf(isAttendanceMsgMute), Boolean.valueOf(isAppRecNewMsg), Boolean.valueOf(isLocalPushOpen), Boolean.valueOf(isAttendanceOpen)}));
            // A notification appears only when attendance messages are not muted, client local
            // push is open and attendance is open. For example, a muted account still gets the
            // recorded message but no notification.
            if (!isAttendanceMsgMute && isLocalPushOpen && isAttendanceOpen) {
                NotificationBuilder wwNotification = NotificationFactory.getInstance().createWwNotification();
                // Tapping the notification opens the attendance activity with flag true and type
                // 1.
                AttendanceActivity2Param param = new AttendanceActivity2Param();
                param.flag = true;
                param.type = 1;
                wwNotification.setIntent(AttendanceManager.getAttendance().obtainIntent_AttendanceActivity2(ctx, param));
                wwNotification.setContentText(rule.localtext);
                wwNotification.setTickerText(rule.localtext);
                wwNotification.setContentTitle(WwUtil.getString(StringRes7.checkin_notification_title));
                // The cast to long happens before multiplying by 1000, so an int timestamp cannot
                // overflow. For example, 1,600,000,000 seconds become 1,600,000,000,000, which is
                // far beyond 2,147,483,647.
                wwNotification.setWhen(((long) rule.remindertimestamp) * 1000);
                wwNotification.setAutoCancel(true);
                wwNotification.show(AttendanceManager.getAttendance().get_KEY_NOTIFICATION_TAG(), requestCode);
            }
        } else {
            Logger7.info("AlarmReminderReceiver", "AlarmReminderReceiver.handleCheckInLocalPush checkin rule is null");
        }
    }
}
