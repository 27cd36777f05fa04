/*
 * Keeps one shared attendance state per process, reached through getInstance: cached management
 * info, a server clock offset, pending manage-info callbacks and the scheduled check-in reminder
 * alarms. Manage-info requests run through a single reusable background task. Its result first
 * corrects the server clock, then fills the cache, then hands the result to every waiting callback
 * once. Schedule and next-free-check-in lookups are static calls that parse the service's protobuf
 * bytes for the caller. Reminder alarms are set with AlarmManager, and their request codes are
 * kept as a colon-joined string in common config so later calls can cancel them.
 */
package com.tencent.wework.enterprise.attendance.controller;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.text.format.Time;

import androidx.annotation.Nullable;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.pb.adaptation.phone.IssueSettings;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.Corpinfo;
import com.tencent.wework.foundation.model.pb.WwAttendance;
import com.tencent.wework.msg.MediaSendData;
import com.tencent.wework.msg.api.LocationDataItem;
import com.tencent.weworklocal.foundation.callback.ICheckFutureScheduleCallBack;
import com.tencent.weworklocal.foundation.callback.ICheckNextScheduleCallBack;
import com.tencent.weworklocal.foundation.callback.IGetFutureCheckinRemindCallback;
import com.tencent.weworklocal.foundation.callback.IQueryAttendanceManageInfoCallBack;
import com.tencent.weworklocal.foundation.callback.IQueryAttendanceRecordsCallBack;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.AttendanceService;
import com.tencent.weworklocal.foundation.logic.Profile;
import com.tencent.weworklocal.foundation.model.User;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import unnamed.ActivityStackManager2;
import unnamed.AppConfig;
import unnamed.AppServiceProvider;
import unnamed.AttendanceActivity2Param;
import unnamed.AttendanceMessageUtil;
import unnamed.BackgroundTask;
import unnamed.ConfigFactory;
import unnamed.ConversationItem2;
import unnamed.ConversationManager2;
import unnamed.DateUtil2;
import unnamed.DialogUtil;
import unnamed.FeatureSwitch;
import unnamed.Logger7;
import unnamed.PendingIntentUtil;
import unnamed.StringRes4;
import unnamed.StringUtils3;
import unnamed.TaskScheduler;

public class AttendanceEngine {
    /**
     * Emptied at the start of each requestTodayAttendance, before the service call is made.
     */
    public ArrayList<WwAttendance.CheckinData> todayRecords = new ArrayList<>();
    public ArrayList<MediaSendData> mediaList = new ArrayList<>();
    /**
     * Counter that nextLocalPushRequestCode pre-increments into the top 12 bits of each alarm
     * request code. It is static, so it restarts at zero with the process.
     */
    public static int requestCodeSeed = 0;
    /**
     * Lazily created by the synchronized getInstance. It is a public field, so code can also read
     * or replace it directly, without the lock.
     */
    public static AttendanceEngine instance = null;

    private final static String TAG = "AttendanceEngine";

    /**
     * Resolves the same cache path that the constructor stores in cacheFile.
     */
    public static final String getAttendanceDir() {
        return FileUtil.getAppCachePath("attendance");
    }

    public static synchronized AttendanceEngine getInstance() {
        if (instance == null)
            instance = new AttendanceEngine();
        return instance;
    }

    public AttendanceEngine() {
        String path = FileUtil.getAppCachePath("attendance");
        this.cacheFile = new File(path);
    }

    /**
     * Cached manage info plus its bookkeeping. lastUpdateMillis is in server-clock milliseconds
     * and stays 0 until the first successful reply. failureCount drives the choice between a
     * forced and a non-forced request in requestManageInfo.
     */
    public static final class ManageInfoState {
        public WwAttendance.ManageInfo manageInfo = null;
        public long lastUpdateMillis = 0;
        public boolean isFreshResult;
        public int failureCount = 0;
        public boolean isPendingRefresh;
    }

    /**
     * A single instance lives in manageInfoRequest, so isRunning reflects whether a request is
     * already in flight across all callers of getManageInfoIfNotDoing.
     */
    public final class ManageInfoRequest extends BackgroundTask implements IQueryAttendanceManageInfoCallBack {
        @Override
        public void work() {
            Logger7.log(TAG + ":kross:attendance", "ReqManageInfo.work start request manageInfo...");
            AttendanceService.getService().RefreshManagerInfo(this);
        }

        /**
         * Applies a service reply in order: clock, timestamp, parse, cache, notify. On a nonzero
         * error code the cache and timestamp stay as they were, and waiting callbacks get null.
         */
        public final void handleManageInfoResult(int errorCode, int serverTimeSec, byte[] data) {
            Logger7.log(TAG + ":kross:attendance", "ReqManageInfo.internOnResult errorCode:", errorCode);

            // A cancelled task drops its reply, so queued callbacks stay queued until a later
            // request notifies them.
            if (doCancel()) {
                Logger7.log(TAG + ":kross:attendance", "ReqManageInfo.internOnResult skip");
                return;
            }

            WwAttendance.ManageInfo manageInfo = null;
            if (errorCode == 0) {
                // The seconds are widened to long before multiplying. Any value above about 2.1
                // million seconds times 1000 would overflow an int.
                if (serverTimeSec != 0)
                    setServerTime((long) serverTimeSec * 1000L);

                // Read after setServerTime, so the timestamp uses the corrected server clock that
                // getManageInfoIfNotDoing later compares against.
                manageInfoState.lastUpdateMillis = getServerTimeNow();
                try {
                    manageInfo = WwAttendance.ManageInfo.parseFrom(data);
                } catch (Throwable throwable) {
                    Logger7.error(TAG + ":kross:attendance", "ReqManageInfo.internOnResult", throwable);
                }
                // Stored even when parsing failed. Callbacks then see error code 0 with a null
                // ManageInfo, and the next non-forced request refetches because the cache is null.
                manageInfoState.manageInfo = manageInfo;
                notifyManageInfo(errorCode, manageInfo);
            } else {
                // Failures are reported to statistics under the same event tag used by the
                // schedule lookups below.
                StatisticsUtil.reportEvent(78502376, "attendance_checkin_errorcode", errorCode);
                notifyManageInfo(errorCode, null);
            }
        }

        @Override
        public void onResult(final int errorCode, final int serverTimeSec, final byte[] data) {
            // When the delay option is on, the result is handled 14 seconds later on a Handler
            // tied to the looper of the thread that delivered the reply.
            if (((AttendanceMessageUtil.Options.ManageInfoDelay) null).enabled) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        handleManageInfoResult(errorCode, serverTimeSec, data);
                    }
                }, 14000L);
            } else {
                handleManageInfoResult(errorCode, serverTimeSec, data);
            }
        }
    }

    /**
     * Formats the server-clock day as yyyy-MM-dd, parses it back at midnight, then adds one day
     * less 1 ms. For midnight M that gives M + 86,399,999, the last millisecond of the same day.
     */
    public long getTodayEndMillis() {
        return StringUtils3.parseDate(StringUtils3.formatDate("yyyy-MM-dd", getServerTimeNow()) + " 00:00:00")
                + 86400000L - 1;
    }

    public ManageInfoState manageInfoState = new ManageInfoState();
    /**
     * Server time captured at the moment elapsedBaseRealtime was taken. The two are always written
     * together in setServerTime.
     */
    public long serverTimeMillis = 0;
    public File cacheFile = null;
    /**
     * Starts at -1. Until setServerTime runs, getServerTimeNow returns elapsedRealtime + 1 rather
     * than a wall-clock value.
     */
    public long elapsedBaseRealtime = -1L;
    /**
     * Callbacks waiting for the next manage-info result. notifyManageInfo empties the list after
     * each delivery, so a callback fires at most once per registration.
     */
    public List<ManageInfoCallback> manageInfoCallbacks = new ArrayList<>();
    public ManageInfoRequest manageInfoRequest = new ManageInfoRequest();
    public LocationDataItem location = null;
    /**
     * Rules from the last successful reminder fetch. clearCheckinLocalPush resets it to null.
     */
    public WwAttendance.CheckinReminderRule[] reminderRules = null;
    public long lastRuleSyncTime = 0l;

    public List<User> users = new ArrayList<>();

    public List<User> getUsers() {
        return users;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }

    public interface ManageInfoCallback {
        void onManageInfo(int errorCode, WwAttendance.ManageInfo manageInfo);
    }

    /**
     * Delivers to each non-null callback in order, then clears the list. A callback that wants
     * later results has to register again.
     */
    public final void notifyManageInfo(int errorCode, WwAttendance.ManageInfo manageInfo) {
        for (ManageInfoCallback callback : manageInfoCallbacks) {
            if (callback != null)
                callback.onManageInfo(errorCode, manageInfo);
        }
        manageInfoCallbacks.clear();
    }

    /**
     * Writes the same field as setManageInfoStateD.
     */
    public void setPendingRefresh(boolean pendingRefresh) {
        manageInfoState.isPendingRefresh = pendingRefresh;
    }

    /**
     * The fast check-in pop-up keeps its check-in pending while it shows (set on resume, cleared
     * when it goes): the pending flag that getFastCheckInIntent raises for the main screen.
     */
    public void setManageInfoStateD(boolean pending) {
        manageInfoState.isPendingRefresh = pending;
    }

    public void setFreshResult(boolean freshResult) {
        manageInfoState.isFreshResult = freshResult;
    }

    public void refreshLocation() {
        LocationDataItem.startLocation();
    }

    /**
     * Advances the last known server time by the monotonic time elapsed since it was set. Example:
     * server time S recorded at elapsed E; at elapsed E + 5000 this returns S + 5000, whatever the
     * device wall clock says.
     */
    public long getServerTimeNow() {
        return SystemClock.elapsedRealtime() - elapsedBaseRealtime + serverTimeMillis;
    }

    public File getCacheFile() {
        return cacheFile;
    }

    public LocationDataItem getLocation() {
        return location;
    }

    public ArrayList<MediaSendData> getMediaList() {
        return mediaList;
    }

    /**
     * With the global forceRefresh flag set, the request is always forced. Otherwise a
     * failureCount of zero or more is reset to 0 and forces the request. A negative count instead
     * makes a non-forced request and then increments the count.
     */
    public void requestManageInfo(final ManageInfoCallback manageInfoCallback) {
        if (AppConfig.forceRefresh) {
            getManageInfoIfNotDoing(manageInfoCallback, true);
        } else {
            if (manageInfoState.failureCount >= 0) {
                manageInfoState.failureCount = 0;
                getManageInfoIfNotDoing(manageInfoCallback, true);
            } else {
                getManageInfoIfNotDoing(manageInfoCallback, false);
                manageInfoState.failureCount = manageInfoState.failureCount + 1;
            }
        }
    }

    /**
     * Registers the callback once, compared by identity, then either starts the shared request or
     * answers at once from the cache. A null callback registers nothing but can still trigger a
     * request.
     */
    public void getManageInfoIfNotDoing(ManageInfoCallback manageInfoCallback, boolean force) {
        Logger7.log(TAG + ":kross:attendance", "AttendanceEngine.getManageInfoIfNotDoing start...");
        if (manageInfoCallback != null) {
            boolean exist = false;
            for (ManageInfoCallback cb : manageInfoCallbacks) {
                if (cb == manageInfoCallback) {
                    exist = true;
                    break;
                }
            }
            if (!exist) {
                Logger7.log(TAG + ":kross:attendance", "AttendanceEngine.getManageInfoIfNotDoing add callback", manageInfoCallback.toString());
                manageInfoCallbacks.add(manageInfoCallback);
            }
        }

        // A forced call starts the task even while one is running. Every other branch starts it
        // only when it is idle.
        if (force) {
            manageInfoRequest.start();
        } else if (manageInfoState.manageInfo == null) {
            if (!manageInfoRequest.isRunning()) {
                manageInfoRequest.start();
            }
        } else if (manageInfoState.lastUpdateMillis == 0) {
            if (!manageInfoRequest.isRunning()) {
                manageInfoRequest.start();
            }
        } else if (getTodayEndMillis() - manageInfoState.lastUpdateMillis >= 86400000L) {
            if (!manageInfoRequest.isRunning()) {
                manageInfoRequest.start();
            }
        } else {
            // Fresh cache path. The callback just added, and any still queued, get the cached info
            // with error code 0 and are then cleared.
            notifyManageInfo(0, manageInfoState.manageInfo);
        }
    }

    public WwAttendance.ManageInfo getManageInfo() {
        return manageInfoState.manageInfo;
    }

    /**
     * Returns true only when the photo statement dialog was shown, meaning the common-config flag
     * was not yet set. The flag is set from the dialog's click handler, not here.
     */
    public static boolean showForceCheckinStatementIfNeeded(Context context, DialogInterface.OnClickListener onClickListener) {
        boolean hasShow = ConfigFactory.getInstance().getCommonConfig().
                getBoolean("has_show_force_checkin_with_photo_statement", false);

        if (!hasShow) {
            showForceCheckinStatement(context, onClickListener);
            return true;
        }

        return false;
    }

    /** The dialog for error code 900 (a check-in this app version can no longer make): update the app. */
    public static void showErrorCodeDialog(final Activity activity) {
        showUpdateAppVersionDialog(activity);
    }

    /**
     * Posts the dialog through TaskScheduler.run. Its only button finishes the activity, and
     * exceptions while showing the dialog or finishing are logged, not thrown.
     */
    public static void showUpdateAppVersionDialog(final Activity activity) {
        if (activity == null) {
            Logger7.error(TAG, "showUpdateAppVersionDialog activity is null");
            return;
        }
        TaskScheduler.run(new Runnable() {
            @Override
            public void run() {
                Logger7.debug(TAG, "showUpdateAppVersionDialog");
                try {
                    DialogUtil.showMessageDialog(activity, null, null,
                            WwUtil.getString(StringRes4.attendance_update_app_version_tip),
                            Integer.MAX_VALUE,
                            WwUtil.getString(StringRes4.attendance_update_app_version_confirm),
                            null, false, false, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        if (activity != null)
                                            activity.finish();
                                    } catch (Throwable throwable) {
                                        Logger7.error(TAG, "showUpdateAppVersionDialog onClick: ", throwable);
                                    }
                                }
                            });
                } catch (Throwable throwable) {
                    Logger7.error(TAG, "showUpdateAppVersionDialog ", throwable);
                }
            }
        });
    }

    public static void showForceCheckinStatement(Context context,
                                                 DialogInterface.OnClickListener onClickListener) {
        // Either the positive or the negative button marks the statement as shown, so it never
        // appears again once answered. The caller's listener is then called with the same which
        // value.
        DialogUtil.showConfirmDialog(context, null,
                WwUtil.getString(StringRes4.force_checkin_photo_statement),
                WwUtil.getString(StringRes4.force_checkin_photo_statement_ok)
                , null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                ConfigFactory.getInstance().getCommonConfig()
                                        .putBoolean("has_show_force_checkin_with_photo_statement", true);
                                break;

                            case DialogInterface.BUTTON_NEGATIVE:
                                ConfigFactory.getInstance().getCommonConfig()
                                        .putBoolean("has_show_force_checkin_with_photo_statement", true);
                                break;
                        }

                        if (onClickListener != null)
                            onClickListener.onClick(dialog, which);
                    }
                });
    }

    /**
     * Pins server time to the current monotonic clock. Later readings through getServerTimeNow
     * stay consistent even if the user changes the device time.
     */
    public void setServerTime(long serverTimeMs) {
        Logger7.log(TAG + ":kross:attendance", "setServerTime serverTime:", StringUtils3.formatDateTime(serverTimeMs),
                "localTime:", StringUtils3.formatDateTime(System.currentTimeMillis()), "raw serverTime:", serverTimeMs);

        final TimeZone tz = TimeZone.getDefault();
        Logger7.log(TAG + ":kross:attendance", "setServerTime", tz.getDisplayName(), tz.toString());

        elapsedBaseRealtime = SystemClock.elapsedRealtime();
        serverTimeMillis = serverTimeMs;
    }

    /**
     * Asks for one day of schedule in seconds, from starttime to starttime + 86,399. A start of S
     * gives an end of S + 86,399. The result is delivered once to the callback, parsed only when
     * the error code is 0.
     */
    public static void requestScheduleInfo(Time time, ScheduleInfoCallback scheduleInfoCallback) {
        WwAttendance.GetScheduleListReqData reqData = new WwAttendance.GetScheduleListReqData();
        reqData.corpid = FeatureSwitch.getCorpId();
        reqData.detail = true;
        if (time == null) {
            // A null time means the window starts at the current time from DateUtil2, not at
            // midnight.
            reqData.starttime = (int) (DateUtil2.getCurrentTime().toMillis(true) / 1000);
            reqData.endtime = (int) (reqData.starttime + 86400L - 1);
        } else {
            reqData.starttime = (int) (time.toMillis(true) / 1000);
            reqData.endtime = (int) (time.toMillis(true) / 1000 + 86400L - 1);
        }

        Logger7.debug(TAG, "requestScheduleInfo", "start time", DateUtil2.formatTime((long) reqData.starttime * 1000),
                DateUtil2.formatTime((long) reqData.endtime * 1000));
        AttendanceService.getService().GetFutureSchedule(reqData, new ICheckFutureScheduleCallBack() {
            @Override
            public void onResult(int errorCode, int ruleType, byte[][] scheduleInfoData) {
                Logger7.debug(TAG, "requestScheduleInfo", "onResult", "errorCode", errorCode,
                        "ruleType", ruleType, WwUtil.getByteArraysInfo(scheduleInfoData));
                if (scheduleInfoCallback != null) {
                    WwAttendance.ScheduleInfo scheduleInfo = null;
                    if (errorCode != 0)
                        StatisticsUtil.reportEvent(78502376, "attendance_checkin_errorcode", errorCode);
                    else
                        scheduleInfo = parseScheduleInfo(scheduleInfoData);
                    scheduleInfoCallback.onScheduleInfo(errorCode, ruleType, scheduleInfo);
                }
            }
        });
    }


    /**
     * Parses the reply only on error code 0. Otherwise it reports the code and passes null with
     * it.
     */
    public static void requestNextSchedule(NextFreeCheckinCallback nextFreeCheckinCallback) {
        AttendanceService.getService().CheckNextSchedule(new ICheckNextScheduleCallBack() {
            @Override
            public void onResult(int i, byte[] bytes) {
                int nextScheduleDataLength = WwUtil.getByteArrayLength(bytes);
                Logger7.debug(TAG, "requestNextSchedule", "errorCode", i, "nextScheduleData length", nextScheduleDataLength);
                if (nextFreeCheckinCallback != null) {
                    WwAttendance.CheckNextFreeCheckinRespData nextFreeCheckinRespData = null;
                    if (i != 0)
                        StatisticsUtil.reportEvent(78502376, "attendance_checkin_errorcode", i);
                    else
                        nextFreeCheckinRespData = parseNextFreeCheckin(bytes);
                    nextFreeCheckinCallback.onNextFreeCheckin(i, nextFreeCheckinRespData);
                }
            }
        });
    }

    /**
     * Any parse exception is logged and turned into a null return.
     */
    public static WwAttendance.CheckNextFreeCheckinRespData parseNextFreeCheckin(byte[] bytes) {
        WwAttendance.CheckNextFreeCheckinRespData ret = null;
        try {
            ret = WwAttendance.CheckNextFreeCheckinRespData.parseFrom(bytes);
        } catch (Exception e) {
            Logger7.error(TAG, "parseNextScheduleData", e);
        }
        return ret;
    }

    @Nullable
    public static WwAttendance.ScheduleInfo parseScheduleInfo(byte[][] scheduleInfoData) {
        WwAttendance.ScheduleInfo scheduleInfo = null;
        if (scheduleInfoData != null && scheduleInfoData.length != 0) {
            if (scheduleInfoData[0] == null) {
                return null;
            } else {
                try {
                    scheduleInfo = WwAttendance.ScheduleInfo.parseFrom(scheduleInfoData[0]);
                } catch (InvalidProtocolBufferNanoException e) {
                    Logger7.error(TAG, "parseScheduleInfoData", e);
                }
            }
        }
        return scheduleInfo;
    }

    public interface ScheduleInfoCallback {
        void onScheduleInfo(int errorCode, int ruleType, WwAttendance.ScheduleInfo scheduleInfo);
    }

    public interface NextFreeCheckinCallback {
        void onNextFreeCheckin(int errorCode, WwAttendance.CheckNextFreeCheckinRespData nextFreeCheckinRespData);
    }

    public enum FastCheckInType {
        LOCAL,
        PUSH
    }

    public enum RequestType {
        CACHE_ONLY,
        NETWORK_ONLY,
        BOTH
    }

    /**
     * The first part is midnight of the server-clock day in seconds, found by formatting with a
     * fixed 00:00:00 time and parsing back. Example: midnight M ms, type 1, subType 2 and a start
     * of 90,500 ms give "M/1000_1_2_90".
     */
    public String buildFastCheckInKey(final int type, final int subType, final long startTimeInMillis) {
        final long today0oclockTime = StringUtils3.parseDate(StringUtils3
                .formatDate("yyyy-MM-dd 00:00:00", getServerTimeNow()));

        Logger7.log(TAG + ":kross:attendance", "buildFastCheckInKey today start time:",
                today0oclockTime, StringUtils3.formatDateTime(today0oclockTime));
        final String result = today0oclockTime / 1000 + "_" + type + "_"
                + subType + "_" + startTimeInMillis / 1000;
        Logger7.log(TAG + ":kross:attendance", "buildFastCheckInKey result key:", result);
        return result;
    }

    /**
     * Any of the four gates (client push off, attendance app closed, attendance conversation
     * muted, or the IssueSettings device flags) cancels all saved reminder alarms and returns.
     * Otherwise it fetches reminder rules and reschedules alarms from them.
     */
    public void requestFutureCheckinAndSetLocalPush(final boolean isLimited) {
        Logger7.log(TAG + ":kross:attendance", "AttendanceEngine.requestFutureCheckinTimeAndSetLocalPush isLimited:", isLimited);
        if (!isClientLocalPushOpen()) {
            Logger7.log(TAG + ":kross:attendance", "AttendanceEngine.requestFutureCheckinTimeAndSetLocalPush clientLocalPush close, skip");
            clearCheckinLocalPush();
            return;
        }

        if (!isAttendanceOpen()) {
            Logger7.log(TAG + ":kross:attendance", "AttendanceEngine.requestFutureCheckinTimeAndSetLocalPush attendance app close, skip");
            clearCheckinLocalPush();
            return;
        }

        if (isAttendanceMessageMute()) {
            Logger7.log(TAG + ":kross:attendance", "AttendanceEngine.requestFutureCheckinTimeAndSetLocalPush attendance msg mute, skip");
            clearCheckinLocalPush();
            return;
        }

        if (IssueSettings.isHuaweiDevice || IssueSettings.isMiuiDetected) {
            Logger7.log(TAG + ":kross:attendance", "AttendanceEngine.requestFutureCheckinTimeAndSetLocalPush huawei or xiaomi, skip");
            clearCheckinLocalPush();
            return;
        }

        WwAttendance.GetCheckinReminderRuleReqData reqData = new WwAttendance.GetCheckinReminderRuleReqData();
        reqData.deviceInfo = ActivityStackManager2.getInstance().getDeviceInfo2();
        // The isLimited flag is passed to the service unchanged.
        AttendanceService.getService().getFutureCheckinRemindItems(reqData, isLimited, new IGetFutureCheckinRemindCallback() {
            @Override
            public void onResult(int errCode, byte[] data) {
                Logger7.log(TAG + ":kross:attendance",
                        String.format(Locale.CHINA, "AttendanceEngine.onResult errorCode: %s", errCode));
                // Old alarms are cancelled only after a successful reply with data. A failed fetch
                // leaves previously scheduled reminders in place.
                if (errCode == 0 && data != null) {
                    clearCheckinLocalPush();

                    Logger7.log(TAG + ":kross:attendance", "AttendanceEngine.onResult set localpush");
                    try {
                        WwAttendance.GetCheckinReminderRuleRespData respData = WwAttendance.GetCheckinReminderRuleRespData.parseFrom(data);
                        if (respData != null && respData.rulelist != null) {
                            // Assigned after clearCheckinLocalPush has nulled reminderRules, so
                            // the new rules survive the clear.
                            reminderRules = respData.rulelist;
                            lastRuleSyncTime = System.currentTimeMillis();
                            for (WwAttendance.CheckinReminderRule rule : respData.rulelist) {
                                setCheckinLocalPush(rule);
                            }
                        }
                    } catch (Throwable throwable) {
                        Logger7.error(TAG + ":kross:attendance", "AttendanceEngine.onResult ", throwable);
                    }
                } else {
                    Logger7.log(TAG + ":kross:attendance", "AttendanceEngine.onResult errCode != 0 or data == null");
                }
            }
        });
    }

    /**
     * The rule's remindertimestamp is in wall-clock seconds. Each call gets a fresh request code,
     * so several rules coexist as separate one-shot alarms.
     */
    public void setCheckinLocalPush(WwAttendance.CheckinReminderRule rule) {
        final long triggerTime = rule.remindertimestamp * 1000L;
        Logger7.log(TAG + ":kross:attendance", String.format(Locale.CHINA,
                "AttendanceEngine.setCheckinLocalPush triggerTime: %s", StringUtils3.formatDateTime(triggerTime)));
        AlarmManager alarmManager = (AlarmManager) WwUtil.sAppContext.getSystemService(Context.ALARM_SERVICE);
        // Converts wall-clock time to the elapsed-realtime base the alarm uses. A reminder 10
        // minutes ahead gives elapsedRealtime + 600,000. A time already past gives a value at or
        // before now, which AlarmManager fires right away.
        final long elapsedRealtime = SystemClock.elapsedRealtime()
                + (triggerTime - System.currentTimeMillis());

        final int requestCode = nextLocalPushRequestCode();
        Intent intent = AppServiceProvider.getInstance().getIntent_AlarmReminderReceiver();
        intent.setAction("com.tencent.wework.action.ACTION_CHECK_IN_LOCAL_PUSH");
        // The serialized rule and its request code ride in the extras for the receiver that
        // handles the alarm.
        intent.putExtra("key_intent_future_remind_rule", MessageNano.toByteArray(rule));
        intent.putExtra("key_intent_request_code", requestCode);
        PendingIntent pendingIntent = PendingIntentUtil.getBroadcast(WwUtil.sAppContext, requestCode, intent, PendingIntent.FLAG_ONE_SHOT);
        // From KitKat on, plain set may be batched and delayed, so setExact keeps the reminder on
        // time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(android.app.AlarmManager.ELAPSED_REALTIME_WAKEUP, elapsedRealtime, pendingIntent);
        } else {
            alarmManager.set(android.app.AlarmManager.ELAPSED_REALTIME_WAKEUP, elapsedRealtime, pendingIntent);
        }

        // Recorded so clearCheckinLocalPush can rebuild a matching PendingIntent and cancel this
        // alarm later.
        saveLocalPushRequestCode(requestCode);
    }

    /**
     * Cancels every alarm whose request code was saved, then empties the saved list and the cached
     * rules.
     */
    public void clearCheckinLocalPush() {
        Logger7.log(TAG + ":kross:attendance", "AttendanceEngine.clearCheckinLocalPush ");
        reminderRules = null;
        int[] requestCodes = getSavedLocalPushRequestCodes();
        AlarmManager alarmManager = (AlarmManager) WwUtil.sAppContext.getSystemService(Context.ALARM_SERVICE);
        for (int rc : requestCodes) {
            Intent intent = AppServiceProvider.getInstance().getIntent_AlarmReminderReceiver();
            intent.setAction("com.tencent.wework.action.ACTION_CHECK_IN_LOCAL_PUSH");
            // The intent is rebuilt without extras. PendingIntent matching ignores extras, so the
            // same receiver, action and request code are enough to find the scheduled alarm.
            PendingIntent pendingIntent = PendingIntentUtil.getBroadcast(WwUtil.sAppContext, rc, intent, PendingIntent.FLAG_ONE_SHOT);
            alarmManager.cancel(pendingIntent);
        }
        clearLocalPushRequestCode();
    }

    private static final String KEY_SP_ATTENDANCE_LOCAL_PUSH_REQ_CODE = "key_sp_attendance_local_push_req_code";

    /**
     * Appends to the stored list in common config. An empty store gets "5"; a later code 7 turns
     * it into "5:7".
     */
    public final void saveLocalPushRequestCode(final int rc) {
        Logger7.log(TAG + ":kross:attendance",
                String.format(Locale.CHINA, "AttendanceEngine.saveLocalPushRequestCode rc: %s", rc));
        String value = ConfigFactory.getInstance().getCommonConfig().
                getString(KEY_SP_ATTENDANCE_LOCAL_PUSH_REQ_CODE, "");
        if (value.equals(""))
            value += rc;
        else
            value += ":" + rc;
        ConfigFactory.getInstance().getCommonConfig().putString(KEY_SP_ATTENDANCE_LOCAL_PUSH_REQ_CODE, value);
    }

    public final int nextLocalPushRequestCode() {
        // 高12位用于自增以实现requestCode唯一性，低20位用时间戳
        int result = ((int) System.currentTimeMillis() & 0x000FFFFF) | ((++requestCodeSeed << 20) & 0xFFF00000);
        Logger7.log(TAG + ":kross:attendance",
                String.format(Locale.CHINA, "AttendanceEngine.getNextLocalPushRequestCode rc: %s", result));
        return result;
    }

    /**
     * Parses the colon-joined store back into ints. An empty store gives a zero-length array, and
     * "5:7" gives [5, 7]. Negative codes round-trip because parseInt accepts the minus sign.
     */
    public final int[] getSavedLocalPushRequestCodes() {
        String value = ConfigFactory.getInstance().getCommonConfig().
                getString(KEY_SP_ATTENDANCE_LOCAL_PUSH_REQ_CODE, "");
        Logger7.log(TAG + ":kross:attendance", "AttendanceEngine.getSavedLocalPushRequestCode spContent:", value);
        int[] result = new int[0];
        if (value == null || value.equals(""))
            return result;

        String[] values = value.split(":");
        if (values == null || values.length == 0)
            return result;
        result = new int[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = Integer.parseInt(values[i]);
        }
        return result;
    }

    public final void clearLocalPushRequestCode() {
        Logger7.log(TAG + ":kross:attendance", "AttendanceEngine.clearLocalPushRequestCode ");
        ConfigFactory.getInstance().getCommonConfig().putString(KEY_SP_ATTENDANCE_LOCAL_PUSH_REQ_CODE, "");
    }

    public long getLastRuleSyncTime() {
        return lastRuleSyncTime;
    }

    public WwAttendance.CheckinReminderRule[] getReminderRules() {
        return reminderRules;
    }

    /**
     * A missing profile or missing corp config is treated as open, so reminders stay enabled by
     * default. Only a kqClientLocalpush of 0 turns them off.
     */
    public boolean isClientLocalPushOpen() {
        if (!FeatureSwitch.hasProfile()) {
            Logger7.error(TAG + ":kross:attendance", "AttendanceEngine.isClientLocalPushOpen profile not exist");
            return true;
        }

        final Profile profile = Application.getInstance().GetProfileManager().GetCurrentProfile();
        if (profile == null) {
            Logger7.error(TAG + ":kross:attendance", "AttendanceEngine.isClientLocalPushOpen profile is null");
            return true;
        }

        final Corpinfo.CorpConfig corpConfig = profile.refreshCorpInfo();
        if (corpConfig == null) {
            Logger7.error(TAG + ":kross:attendance", "AttendanceEngine.isClientLocalPushOpen corpConfig is null");
            return true;
        }

        Logger7.log(TAG + ":kross:attendance", String.format(Locale.CHINA, "AttendanceEngine.isClientLocalPushOpen %s",
                corpConfig.kqClientLocalpush));
        return corpConfig.kqClientLocalpush != 0;
    }

    /**
     * Muted means the attendance conversation, looked up by its remote id, is inactive. With no
     * such conversation it reports not muted.
     */
    public boolean isAttendanceMessageMute() {
        boolean isMute = false;

        // 10011: business id of the attendance app
        ConversationItem2 conversationItem = ConversationManager2.getInstance()
                .getConversationItemByRemoteId(10011L);
        if (conversationItem != null) {
            isMute = conversationItem.getConversation().getIsInactive();
        } else {
            Logger7.error(TAG + ":kross:attendance", "AttendanceEngine.isAttendanceMessageMute conversationItem is null");
        }

        Logger7.log(TAG + ":kross:attendance", "AttendanceEngine.isAttendanceMessageMute", isMute);
        return isMute;
    }

    /**
     * Scans the profile's default apps for the attendance business id 10011. That app counts as
     * open when appState is 1 or showState is true. With no profile, or no matching entry, it
     * returns false.
     */
    public boolean isAttendanceOpen() {
        boolean isAttendanceOpen = false;
        if (FeatureSwitch.hasProfile()) {
            Corpinfo.DefaultApplication[] defaultApplications = Application.getInstance().GetProfileManager()
                    .GetCurrentProfile().getCorpInfo().defaultApp;
            if (defaultApplications != null) {
                for (Corpinfo.DefaultApplication defaultApplication : defaultApplications) {
                    if (defaultApplication.businessId == 10011) {
                        isAttendanceOpen = false;
                        if (defaultApplication.appState == 1)
                            isAttendanceOpen = true;
                        if (defaultApplication.showState)
                            isAttendanceOpen = true;
                        break;
                    }
                }
            }
        }

        Logger7.log(TAG + ":kross:attendance", "AttendanceEngine.isAttendanceOpen", isAttendanceOpen);
        return isAttendanceOpen;
    }

    /**
     * The reverse default of isClientLocalPushOpen: a missing profile or corp config counts as
     * closed. Otherwise a nonzero kqCloseAuto means closed.
     */
    public boolean isFastCheckInClosed() {
        if (!FeatureSwitch.hasProfile()) {
            Logger7.log(TAG + ":kross:attendance", "AttendanceEngine.checkFastCheckIn profile not exist");
            return true;
        }

        final Profile profile = Application.getInstance().GetProfileManager().GetCurrentProfile();
        if (profile == null) {
            Logger7.error(TAG, "checkFastCheckIn profile is null");
            return true;
        }

        final Corpinfo.CorpConfig corpConfig = profile.refreshCorpInfo();
        if (corpConfig == null) {
            Logger7.error(TAG, "isCloseFastCheckIn corpConfig is null");
            return true;
        }

        Logger7.debug(TAG, "isCloseFastCheckIn kqCloseAuto: ", corpConfig.kqCloseAuto);
        return corpConfig.kqCloseAuto != 0;
    }


    /**
     * Passes the key straight to the service.
     */
    public void markCheckInNoNeedFastCheckIn(String key) {
        AttendanceService.getService().MarkOneCheckInNoNeedFastCheckIn(key);
    }

    /**
     * Removal uses the list's equals-based remove. A callback that was already notified is gone
     * from the list, so this has no effect then.
     */
    public void removeManageInfoCallback(ManageInfoCallback manageInfoCallback) {
        if (manageInfoCallback == null) {
            return;
        }
        manageInfoCallbacks.remove(manageInfoCallback);
    }

    public void requestTodayAttendance(IQueryAttendanceRecordsCallBack callBack) {
        Logger7.log(TAG + ":kross:attendance", "AttendanceEngine.requestTodayAttendance start...");
        todayRecords.clear();
        AttendanceService.getService().GetTodayAttendanceRecord(callBack);
    }

    /**
     * Builds the range from the first of the month to one second before the first of the next
     * month, then sends it in seconds. For month 12 of year Y, the end is one second before the
     * first of January of Y + 1.
     */
    public void requestMonthCheckInRecord(int year, int month, IQueryAttendanceRecordsCallBack callBack) {
        long startTimeInMillis = StringUtils3.parseDate(year + "-" + month + "-01");
        if (month == 12) {
            year++;
            month = 1;
        } else {
            month++;
        }
        long nextMonthTime = StringUtils3.parseDate(year + "-" + month + "-01");
        // Subtracting 1000 rather than 1 keeps the end on a whole second once it is divided down
        // to seconds.
        long endTimeInMillis = nextMonthTime - 1000;
        Logger7.log(TAG + ":kross:attendance", "requestMonthCheckInRecord start:",
                StringUtils3.formatDate("yyyy-MM-dd HH:mm:ss", startTimeInMillis),
                "end:",
                StringUtils3.formatDate("yyyy-MM-dd HH:mm:ss", endTimeInMillis));
        // The narrowing casts assume both bounds fit in an int of seconds.
        int startTimeInSecond = (int) (startTimeInMillis / 1000L);
        int endTimeInSecond = (int) (endTimeInMillis / 1000L);
        AttendanceService.getService().QueryAttendanceRecordDetail(startTimeInSecond, endTimeInSecond, callBack);
    }

    /**
     * When isFastCheckInClosed is false, it raises the pending flag and returns the main-screen
     * intent. Otherwise it opens the attendance screen with fast check-in and local-push options.
     */
    public Intent getFastCheckInIntent() {
        if (!isFastCheckInClosed()) {
            AttendanceEngine.getInstance().setPendingRefresh(true);
            return ActivityStackManager2.getInstance().getMainActivityIntent(false, false);
        }

        AttendanceActivity2Param param = new AttendanceActivity2Param();
        param.showType = 1;
        param.fastCheckIn = true;
        param.fromLocalPush = true;
        return AttendanceActivity2.createIntent(WwUtil.sAppContext, param);
    }

    /**
     * Reads the setting from AppServiceProvider and logs the value before returning it.
     */
    public boolean isReceiveNewMsgNotice() {
        boolean result = AppServiceProvider.getInstance().getRcvNewNotice();
        Logger7.log(TAG + ":kross:attendance", "AttendanceEngine.isAppReceiveNewMsgNotice", result);
        return result;
    }
}
