/*
 * Implements the enterprise feature interface as one facade that other modules call for calendar,
 * to-do, reminder text, meeting, notification and enterprise app features. Most methods pass their
 * arguments to a helper, formatter, service or activity factory and return its result unchanged. A
 * few hold logic of their own: cutting share codes out of links, deciding whether a join button
 * shows, mapping red-point codes, and fetching a schedule before opening its detail page. Four
 * public instance fields hold flags that setters write and getters read back. Calendar network
 * calls are asynchronous, so methods that start them return before the result arrives and act
 * inside the callback.
 */
package com.tencent.weworklocal.enterprise.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.tencent.wecomponent.MK;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.model.OpenApiEngineKey;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams;
import com.tencent.wework.enterprise.api.AttachmentCreateCalendarActivity_Param;
import com.tencent.wework.enterprise.api.CalendarCreateActivity_Params;
import com.tencent.wework.enterprise.api.CalendarCreateFragment_Params;
import com.tencent.wework.enterprise.api.CalendarCustomRepeatSetting_Params;
import com.tencent.wework.enterprise.api.CalendarEventDetailActivity_Params;
import com.tencent.wework.enterprise.api.EnterpriseExternalAppSelectActivity_Param;
import com.tencent.wework.enterprise.api.IEnterprise;
import com.tencent.wework.enterprise.api.IcsCreateActivity_Params;
import com.tencent.wework.enterprise.api.ToDoCreateParam;
import com.tencent.wework.enterprise.todo.controller.CalendarToDoDetailActivity.ToDoDetailParam;
import com.tencent.wework.enterprise.api.ToDoListParam;
import com.tencent.wework.enterprise.api.TodoListFragment_ToDoListParam;
import com.tencent.wework.enterprise.bookmeeting.api.SelectRoomToSchedule;
import com.tencent.wework.enterprise.bookmeeting.controller.BookMeetingCreateActivity;
import com.tencent.wework.enterprise.controller.EnterpriseAppAuthorityActivity;
import com.tencent.wework.enterprise.controller.EnterpriseAppBrandListActivity;
import com.tencent.wework.enterprise.controller.EnterpriseAppBrandListEditActivity;
import com.tencent.wework.enterprise.controller.EnterpriseAppInfoActivity;
import com.tencent.wework.enterprise.controller.EnterpriseExternalAppSelectActivity;
import com.tencent.wework.enterprise.customerservice.controller.CustomerServiceIntroActivity;
import com.tencent.wework.enterprise.notification.emergency.EmergencyNotificationCreateMsgActivity;
import com.tencent.wework.enterprise.notification.emergency.EmergencyNotificationDetailFragment;
import com.tencent.wework.enterprise.notification.emergency.MedicalNotificationMainActivity;
import com.tencent.wework.enterprise.notification.emergency.MedicalSentNotificationActivity;
import com.tencent.wework.enterprise.todo.calEventDetail.CalendarEventDetailActivity;
import com.tencent.wework.enterprise.todo.calEventDetail.CalendarMeetingMsgBoxListViewModel;
import com.tencent.wework.enterprise.todo.calendar.CalendarActivity;
import com.tencent.wework.enterprise.todo.calendar.CalendarMainFragment;
import com.tencent.wework.enterprise.todo.calendar.CalendarSystemAlarmService;
import com.tencent.wework.enterprise.todo.calendar.setting.CalendarBridgeSettingActivity;
import com.tencent.wework.enterprise.todo.calendar.utils.CalendarNotificationManager;
import com.tencent.wework.enterprise.todo.detail.CalendarBookDetailFragment;
import com.tencent.wework.enterprise.todo.calendarbook.CalendarBookDetailNewFragment;
import com.tencent.wework.enterprise.todo.calendarchat.freebusy.individual.AppointmentIndividualFreeBusyActivity;
import com.tencent.wework.enterprise.todo.calendarcreate.helpers.CalEventSelUserHelper;
import com.tencent.wework.enterprise.todo.controller.AppointmentCalendarCreateActivity;
import com.tencent.wework.enterprise.todo.controller.CalendarCreateActivity;
import com.tencent.wework.enterprise.todo.controller.CalendarCreateSettingActivity;
import com.tencent.wework.enterprise.todo.controller.CalendarToDoDetailActivity;
import com.tencent.wework.enterprise.todo.controller.GroupCreateMeetingActivity;
import com.tencent.wework.enterprise.todo.controller.IcsCreateActivity;
import com.tencent.wework.enterprise.todo.controller.RelaxModeToDoListActivity;
import com.tencent.wework.enterprise.todo.controller.ToDoConfirmActivity;
import com.tencent.wework.enterprise.todo.controller.ToDoCreateActivity;
import com.tencent.wework.enterprise.todo.controller.ToDoDetailActivity;
import com.tencent.wework.enterprise.todo.controller.ToDoListActivity;
import com.tencent.wework.enterprise.todo.controller.ToDoSelectUserHelper;
import com.tencent.wework.enterprise.todo.controller.TodoListFragment;
import com.tencent.wework.enterprise.todo.docs.CalEventSelectListFragment;
import com.tencent.wework.enterprise.todo.qymail.QyMailCalendarDetailErrorFragment;
import com.tencent.wework.enterprise.todo.tips.RedPointManager;
import com.tencent.wework.enterprise.todo.tips.entity.RedPointType;
import com.tencent.wework.enterprisemgr.api.EnterpriseAppManagerVisualRangeActivity_Param;
import com.tencent.wework.foundation.api.callback.ICommonTypedResultCallback;
import com.tencent.wework.foundation.callback.CgiError;
import com.tencent.wework.foundation.model.pb.AppletAttrProto;
import com.tencent.wework.foundation.model.pb.CalendarCgi;
import com.tencent.wework.foundation.model.pb.Corpinfo;
import com.tencent.wework.foundation.model.pb.OpenapiDef;
import com.tencent.wework.foundation.model.pb.RoomBooking;
import com.tencent.wework.foundation.model.pb.WwCalendar;
import com.tencent.wework.foundation.model.pb.WwOpenapi;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.meeting.api.CreateMeetingActivity_Param;
import com.tencent.wework.setting.api.AppItemData;
import com.tencent.wework.voip.api.IVoip;
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback;
import com.tencent.weworklocal.foundation.logic.CalendarService;
import com.tencent.weworklocal.foundation.logic.IToDoService;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.weworklocal.foundation.model.pb.WwEmergency;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.jdeferred.Promise;

import unnamed.CalendarTextFormatter;
import unnamed.CalendarTimeUtil;
import unnamed.BookMeetingRoomApi;
import unnamed.CalEventHelper;
import unnamed.CalEventSelectParams;
import unnamed.CalendarBookManager;
import unnamed.CalendarConfig3;
import unnamed.CalendarDetailCallback2;
import unnamed.CalendarJoinHelper;
import unnamed.CalendarRepeatHelper2;
import unnamed.Callback7;
import unnamed.ConfigManager2;
import unnamed.DateTimeLink;
import unnamed.EnterpriseMgrProvider;
import unnamed.EnterpriseProvider;
import unnamed.FreeBusyConfig;
import unnamed.ListReceiver;
import unnamed.Logger3;
import unnamed.Logger7;
import unnamed.LinkParser;
import unnamed.MeetingScheduleHelper;
import unnamed.MeetingScheduleParams;
import unnamed.RemindTextFormatter;
import unnamed.RichTextAttachTitles;
import unnamed.SafeCastKt;
import unnamed.ScheduleDetailCallback;
import unnamed.ScheduleLogger;
import unnamed.ShareHelper;
import unnamed.StringRes;
import unnamed.StringUtil;
import unnamed.SystemCalendarManager;
import unnamed.ToDoSelectUserHelper2;
import unnamed.ToastUtil;
import unnamed.UserSelectParam;
import unnamed.UserStateListener;
import unnamed.VpnAvailability;
import unnamed.WrapCalendarDetail;
import unnamed.AttendeeSorter;
import unnamed.AbstractBridgeHandler;

public class EnterpriseApiImpl implements IEnterprise {
    /**
     * Prefix that checkJumpToCalendar matches against incoming URLs; the text after it, up to the
     * next slash, is used as a schedule share code. It is a mutable public static, so changing it
     * changes which links count as share links for every instance.
     */
    public static String webAppBaseUrl = "https://workspace.example/webapp/ts/";

    /**
     * Written by setServicetype and returned by getServicetype; starts at 0 and no range is
     * enforced.
     */
    public int servicetype = 0;
    /**
     * Written by setVoipservice and returned by getVoipservice; starts at 0 and is stored without
     * checks.
     */
    public int voipservice = 0;
    /**
     * Read by isSelfInChatRecordRange and written by setSelfInChatRecordRange; false until a
     * caller sets it.
     */
    public boolean selfInChatRecordRange = false;
    /**
     * Read by isAuditRequestAvailable and written by setIsAuditRequestAvailable; false until set.
     */
    public boolean auditRequestAvailable = false;

    /**
     * Tag passed to every logging call in this class.
     */
    public static String logTag = "EnterpriseApiImpl";

    /**
     * Returns false when either string is null, otherwise true when they match ignoring case; the
     * exact equals test is also covered by equalsIgnoreCase, so the result equals a plain
     * case-insensitive comparison. isBusyListGary relies on it so that a missing config value
     * reads as false instead of throwing.
     */
    private boolean equalsIgnoreCase(String param1String1, String param1String2) {
        return (param1String1 != null && param1String2 != null && (param1String1.equals(param1String2) || param1String1.equalsIgnoreCase(param1String2)));
    }

    /**
     * An app counts as custom when appFlag has neither the 64 bit nor the 32 bit. A null detail
     * also yields true here, because both helpers return false for null.
     */
    private static boolean isCustom(WwOpenapi.WSNewCorpAppDetail appDetail) {
        return (!isSystem(appDetail) && !isThirdParty(appDetail));
    }

    /**
     * True when appFlag has the 64 bit set; a null detail gives false instead of a
     * NullPointerException.
     */
    private static boolean isSystem(WwOpenapi.WSNewCorpAppDetail appDetail) {
        return (appDetail != null)
                ? WwUtil.hasFlag(appDetail.appFlag, 64) : false;
    }

    /**
     * True when appFlag has the 32 bit set, with the same null handling; isAppThirdParty exposes
     * this test to callers.
     */
    private static boolean isThirdParty(WwOpenapi.WSNewCorpAppDetail paramWSNewCorpAppDetail) {
        return (paramWSNewCorpAppDetail != null)
                ? WwUtil.hasFlag(paramWSNewCorpAppDetail.appFlag, 32) : false;
    }

    /**
     * Same null-safe bit test, here for the 2048 bit of appFlag.
     */
    private static boolean isWeiXinApp(WwOpenapi.WSNewCorpAppDetail paramWSNewCorpAppDetail) {
        return (paramWSNewCorpAppDetail != null)
                ? WwUtil.hasFlag(paramWSNewCorpAppDetail.appFlag, 2048) : false;
    }

    /**
     * Turns the integer red-point code used by callers into a RedPointType: 2 gives
     * CALENDAR_SETTINGS, 3 gives MAIL_FLOATING_BAR, and 1 or any other value gives
     * CALENDAR_ENTRANCE. consumeRedPoint, registerRedPoint and unregisterRedPoint all go through
     * this mapping, so an unknown code such as 7 silently acts on the calendar entrance point.
     */
    private static RedPointType mapToRedPointType(int paramInt) {
        switch (paramInt) {
            default:
                return RedPointType.CALENDAR_ENTRANCE;
            case 3:
                return RedPointType.MAIL_FLOATING_BAR;
            case 2:
                return RedPointType.CALENDAR_SETTINGS;
            case 1:
                // Case 1 breaks out of the switch and reaches the final return, which gives the
                // same result as the default branch.
                break;
        }
        return RedPointType.CALENDAR_ENTRANCE;
    }

    @Override
    public RoomBooking.BookMeetingRoomReq BookMeetingRespose_getBookMeetingRoomReq(SelectRoomToSchedule param1SelectRoomToSchedule) {
        // The room selection is converted into a single booking request by BookMeetingRoomApi; the
        // method below builds the repeat-booking request from the same selection type.
        return BookMeetingRoomApi.INSTANCE.toBookMeetingRoomReq(param1SelectRoomToSchedule);
    }

    @Override
    public RoomBooking.BookRepeatMeetingRoomReq BookMeetingRespose_getBookRepeatMeetingRoomReq(SelectRoomToSchedule param1SelectRoomToSchedule) {
        return BookMeetingRoomApi.INSTANCE.toBookRepeatMeetingRoomReq(param1SelectRoomToSchedule);
    }

    @Override
    public boolean CalendarConfig_topInChat() {
        // The answer comes from the to-do service's setting, not from CalendarConfig3.
        return IToDoService.getService().isBeTopShowCalOnMessageList();
    }

    @Override
    public void CalendarNotificationManager_dismissDialog() {
        CalendarNotificationManager.Companion.dismissDialog();
    }

    @Override
    public void CalendarNotificationManager_showDialog(Activity param1Activity) {
        CalendarNotificationManager.Companion.showDialog(param1Activity);
    }

    @Override
    public void CalendarNotificationManager_showNotification(String param1String, boolean param1Boolean) {
        CalendarNotificationManager.Companion.showNotification(param1String, param1Boolean);
    }

    @Override
    public long CalendarUtil_getCurrentTime() {
        // The value is whatever getNextQuarterHourMillis computes, not a raw reading of the system
        // clock, so callers get a time on that helper's quarter-hour grid.
        return CalendarTimeUtil.Companion.getNextQuarterHourMillis();
    }

    @Override
    public int CalendarUtil_getYearMonthDaySonar() {
        // Looks up today's day index, fetches the day info for that index and returns its day
        // value; the companion sits in a local only so both calls can use it.
        CalendarTimeUtil.Companion companion = CalendarTimeUtil.Companion;
        return companion.getDayInfo(companion.getTodayDayIndex()).getDayValue();
    }

    @Override
    public void FetchEvent(String paramString, ICommonResultDataCallback paramICommonResultDataCallback) {
        // The id is parsed with Long.parseLong, so a null, empty or non-numeric id throws
        // NumberFormatException here before any request is made.
        CalendarService.getService().fetchEvent(Long.parseLong(paramString), paramICommonResultDataCallback);
    }

    @Override
    public void FetchEvent(String paramString, ICommonTypedResultCallback<byte[]> paramICommonTypedResultCallback) {
        // Adapts the service's two-argument callback to the typed three-argument callback, passing
        // null as the middle argument; the id is parsed as in the other overload and fails the
        // same way on non-numeric input.
        CalendarService.getService().fetchEvent(Long.parseLong(paramString),
                (result, data) -> paramICommonTypedResultCallback.onResult(result, null, data));
    }

    @Override
    public void StartCalendarAlarm() {
        // A new CalendarSystemAlarmService object is created and started on every call; no
        // reference is kept here.
        new CalendarSystemAlarmService().start();
    }

    @Override
    public void bringToFront_EnterpriseAppBrandListEditActivity(@Nullable Activity param1Activity) {
        // A null activity is forwarded as null, a matching activity is cast and forwarded, and an
        // activity of any other type is ignored.
        if (param1Activity == null) {
            EnterpriseAppBrandListEditActivity.bringToFront(null);
        } else if (param1Activity instanceof EnterpriseAppBrandListEditActivity) {
            EnterpriseAppBrandListEditActivity.bringToFront((EnterpriseAppBrandListEditActivity) param1Activity);
        }
    }

    @Override
    public boolean checkJumpToCalendar(Context mContext, String url) {
        Uri uri = Uri.parse(url);
        // Only the path is compared, so scheme and host play no part in this branch.
        if ("/wework_admin/common/uploadWework".equals(uri.getPath())) {
            String from = uri.getQueryParameter("from");
            String calId = uri.getQueryParameter("cal_id");
            if ("calendar".equals(from)) {
                // calId is null when the query has no cal_id parameter; it is passed on without a
                // check.
                CalendarBookDetailNewFragment.startByCalendarId(mContext, calId);
                return true;
            }
        } else if (StringUtils.startsWith(url, webAppBaseUrl)) {
            // Cutting the share code: for a URL made of the base followed by "abc/more",
            // startIndex is the base length, indexOf finds the slash after "abc", and the
            // substring is "abc". With no slash after the base, indexOf returns -1, endIndex
            // becomes the URL length, and the whole remainder is the code.
            int startIndex = webAppBaseUrl.length();
            int endIndex = url.indexOf("/", startIndex);
            if (endIndex <= 0) {
                endIndex = url.length();
            }
            // Guards substring against a reversed range, which would throw
            // StringIndexOutOfBoundsException.
            if (startIndex > endIndex) {
                return false;
            }
            final String shareCode = url.substring(startIndex, endIndex);
            // A URL equal to the base gives an empty code, which is blank, so the method falls
            // through to return false.
            if (!StringUtil.isBlank(shareCode)) {
                CalendarService calendarService = CalendarService.getService();
                // Without a calendar service the link is reported as not handled, leaving the
                // caller free to open it some other way.
                if (calendarService == null) {
                    return false;
                }
                CalendarCgi.GetAndJoinScheduleReq getAndJoinScheduleReq = new CalendarCgi.GetAndJoinScheduleReq();
                getAndJoinScheduleReq.shareCode = StringUtil.toBytes(shareCode);
                // The join runs asynchronously; this method returns true at once, and success or
                // failure is shown later from the callback.
                calendarService.getAndJoinSchedule(getAndJoinScheduleReq, (result, errorMessage, getAndJoinScheduleRsp) -> {
                    // A nonzero result, a missing response or a response without detail all end in
                    // the same error toast, and no page opens.
                    if (result != 0 || getAndJoinScheduleRsp == null || getAndJoinScheduleRsp.detail == null) {
                        String errorMsg = WwUtil.getString(StringRes.JOIN_FAILED);
                        ToastUtil.showError(errorMsg);
                        return;
                    }
                    // The detail intent is built through the EnterpriseProvider singleton from the
                    // joined schedule id, the same share code and the integers 3 and 0, then
                    // started from the context given to this method.
                    Intent obtainIntent = EnterpriseProvider.getInstance()
                            .obtainIntent_CalendarEventDetailActivity(StringUtil
                            .toStringValue(getAndJoinScheduleRsp.detail.scheduleId), shareCode, 3, 0);
                    WwUtil.startActivity(mContext, obtainIntent);
                }, false);
                return true;
            }
        }
        return false;
    }

    @Override
    public void clear() {
    }

    @Override
    public void clickCalendarConfig() {
        CalendarConfig3.Companion calendarConfig3 = CalendarConfig3.Companion;
        // Shows a debug toast with the four period start values from the calendar settings;
        // getCalendarSettings is called once for each value.
        ToastUtil.showDebug("amStartSec:" + calendarConfig3.getCalendarSettings().amStartSec + " noonStartSec:" + calendarConfig3.getCalendarSettings().noonStartSec + " pmStartSec:" + calendarConfig3.getCalendarSettings().pmStartSec + " nightStartSec:" + calendarConfig3.getCalendarSettings().nightStartSec);
    }

    @Override
    public void consumeRedPoint(int param1Int) {
        // The code goes through mapToRedPointType, so codes other than 2 and 3 consume the
        // calendar entrance point.
        RedPointManager.INSTANCE.consume(mapToRedPointType(param1Int));
    }

    @Override
    public String formatCalendarRepeatInfo(long param1Long1, long param1Long2, CalendarCgi.ScheduleRepeat param1ScheduleRepeat) {
        // Repeat text is produced entirely by CalendarTextFormatter; both times and the repeat
        // rule are passed in the same order.
        return CalendarTextFormatter.INSTANCE.formatRepeat(param1Long1, param1Long2, param1ScheduleRepeat);
    }

    @Override
    public String formatDateAndTimeInRange(long param1Long1, long param1Long2, long param1Long3, CalendarCgi.ScheduleRepeat param1ScheduleRepeat) {
        // Takes three times plus a repeat rule; the two NoRepeat variants below take the same
        // three longs without a rule, one of them formatting for chat cards.
        return CalendarTextFormatter.INSTANCE.formatDateAndTimeInRange(param1Long1, param1Long2, param1Long3, param1ScheduleRepeat);
    }

    @Override
    public String formatDateAndTimeInRangeWithNoRepeatInfo(long param1Long1, long param1Long2, long param1Long3) {
        return CalendarTextFormatter.INSTANCE.formatDateAndTimeInRangeNoRepeat(param1Long1, param1Long2, param1Long3);
    }

    @Override
    public String formatDuration(long param1Long) {
        // Duration text comes from RemindTextFormatter; formatDurationWithFlag below asks the same
        // formatter for its flagged form.
        return RemindTextFormatter.formatDuration(param1Long);
    }

    @Override
    public String formatDurationWithFlag(long param1Long) {
        return RemindTextFormatter.formatDurationWithFlag(param1Long);
    }

    @Override
    public String formatImCardDateAndTimeInRangeWithNoRepeatInfo(long param1Long1, long param1Long2, long param1Long3) {
        return CalendarTextFormatter.INSTANCE.formatImCardDateAndTimeInRangeNoRepeat(param1Long1, param1Long2, param1Long3);
    }

    @Override
    public void forwardEventToMsg(Activity param1Activity, WwCalendar.CalOccurrence param1CalOccurrence) {
        // Sharing happens only when both the occurrence and its event exist, using the event
        // subject converted to a string and null as the second argument; otherwise the method
        // returns without sharing.
        ShareHelper shareHelper = new ShareHelper(param1Activity, param1CalOccurrence);
        if (param1CalOccurrence != null && param1CalOccurrence.event != null) {
            shareHelper.share(StringUtil.toStringValue(param1CalOccurrence.event.subject), null);
        }
    }

    @Override
    public String getAppointmentTimeInfo(long param1Long) {
        return CalendarTimeUtil.Companion.formatDateTime(param1Long);
    }

    @Override
    public Class<? extends Activity> getCalendarEventDetailActivityClass() {
        return com.tencent.wework.enterprise.todo.calEventDetail.CalendarEventDetailActivity.class;
    }

    @Override
    public SuperFragment getCalendarFragment(TodoListFragment_ToDoListParam param1TodoListFragment_ToDoListParam) {
        // The fragment is created from the to-do list parameters by the calendar main fragment's
        // factory.
        return CalendarMainFragment.Companion.newInstance(param1TodoListFragment_ToDoListParam);
    }

    @Override
    public Class getCalendarSystemAlarmServiceClass() {
        return CalendarSystemAlarmService.class;
    }

    @Override
    public int getCalendarTabIndex() {
        CalendarConfig3.Companion calendarConfig3 = CalendarConfig3.Companion;
        // The tab index is read from CalendarConfig3 on each call rather than cached here.
        return calendarConfig3.getTodoTabIndex();
    }

    @Override
    public Class<? extends Activity> getCalendarToDoDetailActivityClass() {
        return CalendarToDoDetailActivity.class;
    }

    @Override
    public long getCreateVid(CalendarCgi.ScheduleDetail param1ScheduleDetail) {
        // The creator vid comes from ScheduleLogger's effective-vid helper, not straight from a
        // field of the detail.
        return ScheduleLogger.INSTANCE.getEffectiveCreateVid(param1ScheduleDetail);
    }

    @Override
    public void getCreatorNameByOccur(long param1Long, CalendarCgi.ScheduleDetail param1ScheduleDetail, UserStateListener param1UserStateListener) {
        // The creator info is delivered to the listener; this method returns nothing itself.
        CalEventHelper.INSTANCE.loadCreatorInfo(param1Long, param1ScheduleDetail, param1UserStateListener);
    }

    @Override
    public String getCurrentDayOfMonth() {
        return CalendarTimeUtil.Companion.getTodayDayOfMonth();
    }

    @Override
    public String getDayPreAfterDesc(long param1Long) {
        return CalendarTimeUtil.Companion.getAppointmentDayLabel(param1Long);
    }

    @Override
    public String getDescOfRepeatData(CalendarCgi.ScheduleRepeat param1ScheduleRepeat, Long param1Long) {
        // The Long parameter is boxed and passed through as is, so a null value reaches
        // describeRepeat.
        return CalendarRepeatHelper2.helper.describeRepeat(param1ScheduleRepeat, param1Long);
    }

    @Override
    public String getDurationStringByTime(int param1Int) {
        return RemindTextFormatter.getDurationString(param1Int);
    }

    @Override
    public String getEndTimeHourMin(long param1Long1, long param1Long2) {
        return CalendarTimeUtil.Companion.formatEndTime(param1Long1, param1Long2);
    }

    @Override
    public Class getEnterpriseAppBrandListActivityClass() {
        return EnterpriseAppBrandListActivity.class;
    }

    @Override
    public Class getEnterpriseAppBrandListEditActivityClass() {
        return EnterpriseAppBrandListEditActivity.class;
    }

    @Override
    public Class getEnterpriseExternalAppSelectActivityClass() {
        return EnterpriseExternalAppSelectActivity.class;
    }

    @Override
    public String getFirstAttachName_RichTextMsgAttachDataHelper(WwOpenapi.RichTextMsgAttach[] param1ArrayOfRichTextMsgAttach) {
        return RichTextAttachTitles.INSTANCE.getFirstAttachTitle(param1ArrayOfRichTextMsgAttach);
    }

    @Override
    public String getFormatTime(long param1Long1, long param1Long2, boolean param1Boolean) {
        return CalendarTimeUtil.Companion.formatTimeSpan(param1Long1, param1Long2, param1Boolean);
    }

    @Override
    public String getFormatTimeNoStartMonthDay(long param1Long1, long param1Long2) {
        return CalendarTimeUtil.Companion.formatTimeRangeShort(param1Long1, param1Long2);
    }

    @Override
    public long[] getGroupCalendarSetVids(long param1Long) {
        return FreeBusyConfig.getCalendarSetVids(param1Long);
    }

    @Override
    public String getMeetingSelectListFormatTime(long param1Long1, long param1Long2) {
        return CalendarTimeUtil.Companion.formatRangeWithDate(param1Long1, param1Long2);
    }

    /**
     * Five overloads build member-select parameters. This nine-argument form passes the caller's
     * vid array through to createParamsFull; the seven- and eight-argument forms with a trailing
     * boolean build a one-element array holding the current account vid instead.
     */
    @Override
    public CommonSelectFragment_CommonSelectParams getParam_ToDoSelectUserHelper(long param1Long, List<User> param1List, boolean param1Boolean1, int param1Int, boolean param1Boolean2, boolean param1Boolean3, long[] param1ArrayOflong, boolean param1Boolean4, boolean param1Boolean5) {
        return ToDoSelectUserHelper.createParamsFull(param1Long, param1List, param1Boolean1, param1Int, param1Boolean2, param1Boolean3, param1ArrayOflong, param1Boolean4, param1Boolean5);
    }

    @Override
    public CommonSelectFragment_CommonSelectParams getParam_ToDoSelectUserHelper(long param1Long, List<User> param1List, boolean param1Boolean) {
        // The three-argument form goes to createParamsExcludingSelf and takes no vid array.
        return ToDoSelectUserHelper.createParamsExcludingSelf(param1Long, param1List, param1Boolean);
    }

    @Override
    public CommonSelectFragment_CommonSelectParams getParam_ToDoSelectUserHelper(long param1Long, List<User> param1List, boolean param1Boolean1, int param1Int, boolean param1Boolean2, boolean param1Boolean3, long[] param1ArrayOflong, boolean param1Boolean4) {
        return ToDoSelectUserHelper.createParamsWithFlags(param1Long, param1List, param1Boolean1, param1Int, param1Boolean2, param1Boolean3, param1ArrayOflong, param1Boolean4);
    }

    @Override
    public CommonSelectFragment_CommonSelectParams getParam_ToDoSelectUserHelper(long param1Long, List<User> param1List, boolean param1Boolean1, int param1Int, boolean param1Boolean2, boolean param1Boolean3, boolean param1Boolean4) {
        // The array holds only the signed-in account's vid, fetched from IAccount at call time;
        // the createParamsFull form below builds the same array.
        return ToDoSelectUserHelper.createParamsWithFlags(param1Long, param1List, param1Boolean1, param1Int, param1Boolean2, param1Boolean3, new long[]{MK.service(IAccount.class).getCurrentVid()}, param1Boolean4);
    }

    @Override
    public CommonSelectFragment_CommonSelectParams getParam_ToDoSelectUserHelper(long param1Long, List<User> param1List, boolean param1Boolean1, int param1Int, boolean param1Boolean2, boolean param1Boolean3, boolean param1Boolean4, boolean param1Boolean5) {
        return ToDoSelectUserHelper.createParamsFull(param1Long, param1List, param1Boolean1, param1Int, param1Boolean2, param1Boolean3, new long[]{MK.service(IAccount.class).getCurrentVid()}, param1Boolean4, param1Boolean5);
    }

    @Override
    public String getRemindNotificationDialogStringByTime(boolean param1Boolean, long param1Long) {
        // Builds the dialog text, then logs the current wall-clock time, the input time and the
        // result together, so the text can be matched to when it was computed.
        String str = RemindTextFormatter.getRemindNotificationDialogString(param1Boolean, param1Long);
        Logger3.info(logTag, new Object[]{"getRemindNotificationDialogStringByType: ", Long.valueOf(System.currentTimeMillis()), Long.valueOf(param1Long), str});
        return str;
    }

    @Override
    public String getRemindNotificationStringByTime(boolean param1Boolean1, boolean param1Boolean2, int param1Int, long param1Long) {
        return RemindTextFormatter.getRemindNotificationString(param1Boolean1, param1Boolean2, param1Int, param1Long);
    }

    @Override
    public String getRemindStringByTime(boolean param1Boolean1, boolean param1Boolean2, int param1Int) {
        return RemindTextFormatter.getRemindString(param1Boolean1, param1Boolean2, param1Int);
    }

    @Override
    public String getRemindStringByType(long param1Long) {
        // The title is formatted with false as the second argument.
        return RemindTextFormatter.formatTitle(param1Long, false);
    }

    @Override
    public long getRemindTypeByTime(boolean param1Boolean1, boolean param1Boolean2, int param1Int) {
        return RemindTextFormatter.getRemindTypeByTime(param1Boolean1, param1Boolean2, param1Int);
    }

    @Override
    public int[] getRepeatArray(int param1Int) {
        // The int is handed to bitmaskToIndices and the resulting array is returned unchanged.
        return CalendarRepeatHelper2.helper.bitmaskToIndices(param1Int);
    }

    @Override
    public String getRepeatString(CalendarCgi.ScheduleRepeat param1ScheduleRepeat, long param1Long) {
        // Both trailing flags passed to formatRepeatInfo are false.
        return RemindTextFormatter.formatRepeatInfo(param1ScheduleRepeat, param1Long, false, false);
    }

    @Override
    public int getServicetype() {
        return servicetype;
    }

    @Override
    public int getTAB_RIGHT_CalendarActivity() {
        // The index is read from the RIGHT entry of the CalendarActivity tab enum.
        return CalendarActivity.TabIndex.RIGHT.getIndex();
    }

    @Override
    public String getUntilMonthDaySting(long param1Long) {
        // The input is in seconds and is multiplied by 1000 before formatting; for example, 60
        // becomes 60000 milliseconds.
        return CalendarTimeUtil.Companion.formatDateWithLabel(param1Long * 1000L);
    }

    @Override
    public Promise<Void, CgiError, Void> addChatShortcutItem_EnterpriseAppBrandListEditActivity(Activity param1Activity, OpenapiDef.CorpAppWxaInfo.ChatShortcutItem param1ChatShortcutItem) {
       return null;
    }

    @Override
    public byte[] getUsernameByAppid_EnterpriseAppBrandListActivity(AppletAttrProto.AppletInfo param1AppletInfo) {
        // The username lookup is done by the brand list activity's static helper.
        return EnterpriseAppBrandListActivity.queryUsername(param1AppletInfo);
    }

    @Override
    public OpenApiEngineKey.VisualRange getVisualRange_EnterpriseAppManagerVisualRangeActivity(Activity param1Activity) {
        return null;
    }

    @Override
    public int getVoipservice() {
        return voipservice;
    }

    @Override
    public String get_RemindAheadTypeData_None() {
        return RemindTextFormatter.RemindAheadTypeData.getNoneLabel();
    }

    @Override
    public int get_BIT_SHIFT() {
        return 31;
    }

    @Override
    public void handleAllowVisitCalendar(Activity param1Activity) {
    }

    @Override
    public ToDoSelectUserHelper2 initToDoSelectUserHelper() {
        return new ToDoSelectUserHelper();
    }

    @Override
    public boolean instanceOfToDoListActivity(Activity param1Activity) {
        // instanceof alone already yields false for null, so null input returns false.
        return (param1Activity != null && param1Activity instanceof ToDoListActivity);
    }

    @Override
    public boolean instanceofCalendarActivity(Activity param1Activity) {
        return (param1Activity != null && param1Activity instanceof CalendarActivity);
    }

    @Override
    public boolean instanceofCalendarActivity_TodoListFragment(Activity param1Activity) {
        return (param1Activity != null && param1Activity instanceof CalendarActivity && ((CalendarActivity) param1Activity).getmCurrentFragment() instanceof TodoListFragment);
    }

    @Override
    public boolean instanceofToDoConfirmActivity(Activity param1Activity) {
        return (param1Activity != null && param1Activity instanceof ToDoConfirmActivity);
    }

    @Override
    public boolean instanceofToDoCreateActivity(Activity param1Activity) {
        return (param1Activity != null && param1Activity instanceof ToDoCreateActivity);
    }

    @Override
    public boolean instanceofToDoDetailActivity(Activity param1Activity) {
        return (param1Activity != null && param1Activity instanceof ToDoDetailActivity);
    }

    @Override
    public boolean instanceofToDoListActivity(Activity param1Activity) {
        return (param1Activity != null && param1Activity instanceof ToDoListActivity);
    }

    @Override
    public boolean isAllowVisitCalendarUrl(String param1String) {
        // Exact, case-sensitive match against one fixed scheme string; TextUtils.equals returns
        // false for null input rather than throwing.
        return TextUtils.equals("wxwork://calendarAPIRequest", param1String);
    }

    @Override
    public boolean isAppThirdParty(WwOpenapi.WSNewCorpAppDetail param1WSNewCorpAppDetail) {
        return isThirdParty(param1WSNewCorpAppDetail);
    }

    @Override
    public boolean isAuditRequestAvailable() {
        return auditRequestAvailable;
    }

    @Override
    public boolean isBusyListGary() {
        // Reads the config option and accepts "true" in any letter case or "1"; a missing option,
        // "0" or "yes" gives false.
        String bol = ConfigManager2.getManager().getConfigOption("b_is_busy_list_gary");
        return (equalsIgnoreCase(bol, "true") || equalsIgnoreCase(bol, "1"));
    }

    @Override
    public boolean isEffectWeMeeting() {
        // On when the system info value for this key is positive; zero or a negative value means
        // off. isOpenWeMeeting, isSupportMemberAuth and the two category checks below follow the
        // same rule with their own keys.
        return (EnterpriseMgrProvider.getManager().getSystemInfo("effect_openapp_meeting") > 0);
    }

    @Override
    public boolean isOpenWeMeeting() {
        return (EnterpriseMgrProvider.getManager().getSystemInfo("openapp_meeting") > 0);
    }

    @Override
    public boolean isSelfInChatRecordRange() {
        return selfInChatRecordRange;
    }

    @Override
    public Boolean isShowScheduleJoinBtn(CalendarCgi.ScheduleDetail detail) {
        // Decides whether to offer joining a schedule. For the organizer, the event needs
        // attendees and the current user must not be one of them; for anyone else, the user must
        // only not be an attendee. The event must also be shared and have no third source id.
        // Example: a non-organizer who is not attending a shared event with no third source id
        // gets true; the same user already attending gets false.
        try {
            CalEventHelper calEventHelper = CalEventHelper.INSTANCE;
            boolean judgeAttend = false;
            if (calEventHelper.isOrganizer(detail)) {
                judgeAttend = calEventHelper.hasAttendees(detail) && !calEventHelper.isAttendee(detail);
            } else {
                judgeAttend = !calEventHelper.isAttendee(detail);
            }
            boolean eventAllowJoin = calEventHelper.isSharedEvent(detail);
            Logger7.info(logTag, "isShowScheduleJoinBtn", "shouldShowJoinByJudgeAtteend", judgeAttend, "eventAllowJoin", eventAllowJoin);
            return eventAllowJoin && judgeAttend && !CalendarBookManager.hasThirdSourceId(detail);
        } catch (Exception e) {
            Logger7.error(logTag, "isShowScheduleJoinBtn", e);
            return false;
        }
    }

    @Override
    public boolean isSupportMemberAuth() {
        return (EnterpriseMgrProvider.getManager().getSystemInfo("app_member_auth") > 0);
    }

    @Override
    public Boolean isTecentMeetingEvent(CalendarCgi.ScheduleDetail calendarEventDetail) {
        return CalEventHelper.INSTANCE.isTencentMeetingEvent(calendarEventDetail);
    }

    @Override
    public boolean isTxDocumentEnable() {
        return (EnterpriseMgrProvider.getManager().getSystemInfo("category_type_tx_document") > 0);
    }

    @Override
    public boolean isTxMeetingEnable() {
        return (EnterpriseMgrProvider.getManager().getSystemInfo("category_type_tx_meetting") > 0);
    }

    @Override
    public boolean isVoipIlinkEnable() {
        // Returns a fixed false; no configuration is read.
        return false;
    }

    @Override
    public boolean isWholeDayEvent(CalendarCgi.ScheduleDetail calendarEventDetail) {
        // A null detail counts as not all-day before the helper is called.
        if (calendarEventDetail == null) {
            return false;
        }
        return CalEventHelper.isAllDay(calendarEventDetail);
    }

    @Override
    public void joinSchedule(Activity param1Activity, CalendarCgi.ScheduleDetail param1ScheduleDetail, String param1String, IEnterprise.JoinScheduleCallback param1JoinCallback) {
        // Joining runs through CalendarJoinHelper, which reports back through the supplied
        // callback.
        CalendarJoinHelper.joinEventWithListener(param1Activity, param1ScheduleDetail, param1String, param1JoinCallback);
    }

    @Override
    public void jumpToAttachDetail(Context param1Context, WwOpenapi.RichTextMsgAttach param1RichTextMsgAttach) {
        // The meeting service opens an attachment the same way (preview of its file, link or document).
        MK.service(IVoip.class).jumpToAttachDetail(param1Context, param1RichTextMsgAttach);
    }

    @Override
    public void loadFromHardCode(boolean param1Boolean) {
        // Passes the flag to LinkParser.load, the same parser that parse() uses below.
        LinkParser.load(param1Boolean);
    }

    @Override
    public void modifyCorpConfig(int param1Int, Corpinfo.CorpConfig param1CorpConfig, Callback7<Integer> param1Callback7) {
        // The config change and its Integer callback are handled by the enterprise manager.
        EnterpriseMgrProvider.getManager().modifyCorpConfig(param1Int, param1CorpConfig, param1Callback7);
    }

    @Override
    public AppItemData obtainAppItemData_EnterpriseAppInfoActivity(long param1Long) {
        // Looks up an existing item by id; the overload below instead creates one from a default
        // application.
        return EnterpriseAppInfoActivity.findAppItemData(param1Long);
    }

    @Override
    public AppItemData obtainAppItemData_EnterpriseAppInfoActivity(Corpinfo.DefaultApplication param1DefaultApplication) {
        return EnterpriseAppInfoActivity.createAppItemData(param1DefaultApplication);
    }

    @Override
    public Intent obtainIntent_AppointmentCalendarCreateActivity(Object param1Object, Context param1Context) {
        // The untyped argument is narrowed with castSafely to the attachment parameter type before
        // the intent is built.
        return AppointmentCalendarCreateActivity.createIntent(SafeCastKt.castSafely(param1Object, AttachmentCreateCalendarActivity_Param.class), param1Context);
    }

    @Override
    public Intent obtainIntent_AppointmentIndividualFreeBusyActivity(Context context, long timeStamp, long duration, long timeZoneOffset, long[] vids, String calendarId, boolean selectable, boolean showSelfAttendee, long maxSelectNum) {
        // All nine arguments are passed in order, with null appended as the final argument.
        return AppointmentIndividualFreeBusyActivity.newIntent(context, timeStamp, duration, timeZoneOffset, vids, calendarId, selectable, showSelfAttendee, maxSelectNum, null);
    }

    @Override
    public Intent obtainIntent_AppointmentIndividualFreeBusyActivity(Context context, long[] vids, long selectNum) {
        return AppointmentIndividualFreeBusyActivity.newIntentForVids(context, vids, selectNum);
    }

    @Override
    public Intent obtainIntent_CalendarActivity(Activity param1Activity, TodoListFragment_ToDoListParam param1TodoListFragment_ToDoListParam) {
        return CalendarActivity.Companion.createIntent(param1Activity, param1TodoListFragment_ToDoListParam);
    }

    @Override
    public Intent obtainIntent_CalendarActivity(Context param1Context, TodoListFragment_ToDoListParam param1TodoListFragment_ToDoListParam) {
        return CalendarActivity.Companion.createIntent(param1Context, param1TodoListFragment_ToDoListParam);
    }

    @Override
    public Intent obtainIntent_CalendarBookDetail(Context param1Context, CalendarCgi.CalendarDetail param1CalendarDetail) {
        // The detail page is opened with WrapCalendarDetail's default type.
        return CalendarBookDetailFragment.intentFor(param1Context, param1CalendarDetail, WrapCalendarDetail.Companion.getDefaultType());
    }

    @Override
    public Intent obtainIntent_CalendarCreateActivity(Context param1Context, CalendarCreateActivity_Params param1CalendarCreateActivity_Params) {
        return CalendarCreateActivity.getStartIntent(param1Context, param1CalendarCreateActivity_Params);
    }

    @Override
    public Intent obtainIntent_CalendarCreateSettingActivity(Context param1Context, boolean param1Boolean, String param1String, int param1Int, CalendarCustomRepeatSetting_Params param1CalendarCustomRepeatSetting_Params) {
        // All four arguments are logged at error level before the intent is built.
        Logger3.error(logTag, new Object[]{"CalendarCreateSettingActivity params is ", Boolean.valueOf(param1Boolean), param1String, Integer.valueOf(param1Int), param1CalendarCustomRepeatSetting_Params});
        return CalendarCreateSettingActivity.createIntentWithRepeat(param1Context, param1Boolean, param1String, param1Int, param1CalendarCustomRepeatSetting_Params);
    }

    @Override
    public Intent obtainIntent_CalendarEventDetailActivity(String param1String1, String param1String2, int param1Int1, int param1Int2) {
        // Argument order differs between these two overloads: this one passes the two strings
        // first, the one below passes the string before the long.
        return CalendarEventDetailActivity.buildIntentWithInvite(param1String1, param1String2, param1Int1, param1Int2);
    }

    @Override
    public Intent obtainIntent_CalendarEventDetailActivity(long param1Long, String param1String, int param1Int, CalendarDetailCallback2 param1CalendarDetailCallback2) {
        return CalendarEventDetailActivity.buildIntentWithOperation(param1String, param1Long, param1Int, param1CalendarDetailCallback2);
    }

    @Override
    public Intent obtainIntent_CustomerServiceIntroActivity(Context param1Context) {
        return CustomerServiceIntroActivity.obtainIntent(param1Context);
    }

    @Override
    public Intent obtainIntent_EmergencyNotificationCreateMsgActivity(Context context) {
        return EmergencyNotificationCreateMsgActivity.Companion.obtainIntent(context);
    }

    @Override
    public Intent obtainIntent_EmergencyNotificationCreateMsgActivity(Context context, int conversationType, long vid, String choiceIds, long userType) {
        return EmergencyNotificationCreateMsgActivity.Companion.obtainIntentFromChat(context, conversationType, vid, choiceIds, userType);
    }

    @Override
    public Intent obtainIntent_EnterpriseExternalAppSelectActivity(Activity param1Activity) {
        return EnterpriseExternalAppSelectActivity.obtainIntent(param1Activity);
    }

    @Override
    public Intent obtainIntent_GroupCreateMeetingActivity(Object param1Object, Context param1Context) {
        // The untyped argument is narrowed with castSafely to the meeting creation parameter type.
        return GroupCreateMeetingActivity.createIntent(SafeCastKt.castSafely(param1Object, CreateMeetingActivity_Param.class), param1Context);
    }

    @Override
    public Intent obtainIntent_IcsCreateActivity(Context param1Context, IcsCreateActivity_Params param1IcsCreateActivity_Params) {
        return IcsCreateActivity.createIntent(param1Context, param1IcsCreateActivity_Params);
    }

    @Override
    public Intent obtainIntent_MedicalNotificationMainActivity(Context param1Context) {
        return MedicalNotificationMainActivity.obtainIntent(param1Context);
    }

    @Override
    public Intent obtainIntent_MedicalSentNotificationActivity(Context context) {
        return MedicalSentNotificationActivity.Companion.createIntent(context);
    }

    @Override
    public Intent obtainIntent_RelaxModeToDoListActivity(Context param1Context, ToDoListParam param1ToDoListParam) {
        return RelaxModeToDoListActivity.createIntent(param1Context, param1ToDoListParam);
    }

    @Override
    public Intent obtainIntent_ToDoConfirmActivity(Context param1Context, ToDoCreateParam param1ToDoCreateParam) {
        return ToDoConfirmActivity.createIntent(param1Context, param1ToDoCreateParam);
    }

    @Override
    public Intent obtainIntent_ToDoCreateActivity(Context param1Context, ToDoCreateParam param1ToDoCreateParam) {
        return ToDoCreateActivity.createIntent(param1Context, param1ToDoCreateParam);
    }

    @Override
    public Intent obtainIntent_ToDoDetailActivity(Context param1Context, ToDoDetailParam param1ToDoDetailParam) {
        return ToDoDetailActivity.createIntent(param1Context, param1ToDoDetailParam);
    }

    @Override
    public Intent obtainIntent_ToDoListActivity(Context paramContext, int paramInt) {
        return ToDoListActivity.createIntent(paramContext, new ToDoListParam(paramInt));
    }

    @Override
    public Intent obtainIntent_ToDoListActivity(Context param1Context, ToDoListParam param1ToDoListParam) {
        return ToDoListActivity.createIntent(param1Context, param1ToDoListParam);
    }

    @Override
    public Promise<Void, CgiError, Void> onExternalAppSelected_EnterpriseExternalAppSelectActivity(Activity param1Activity, OpenapiDef.CorpAppWxaInfo.ChatShortcutItem param1ChatShortcutItem) {
        // Returns null when the activity is not the external app select screen, so callers must
        // handle a null promise.
        return (param1Activity instanceof EnterpriseExternalAppSelectActivity) ? ((EnterpriseExternalAppSelectActivity) param1Activity).selectShortcutItem(param1ChatShortcutItem) : null;
    }

    @Override
    public boolean onInterruptPstnCall(Activity param1Activity, String param1String) {
        // Looks up the app item with id 10007. Returns true when the call is intercepted: a toast
        // with the given text when the item is missing, or the app info page when the item exists
        // but isOpen is false. Only a found and open item returns false, letting the caller go on
        // with the call.
        AppItemData appItemData = EnterpriseAppInfoActivity.findAppItemData(10007L);
        if (appItemData == null) {
            ToastUtil.showToast(param1String, 0);
            return true;
        }
        if (!appItemData.isOpen) {
            EnterpriseAppInfoActivity.open(param1Activity, appItemData);
            return true;
        }
        return false;
    }

    @Override
    public void openCalendarEventDetailActivity(Context context, String scheduleId, int professionType) {
        Logger3.info(logTag, new Object[]{"openCalendarEventDetailActivity scheduleId ", scheduleId});
        // Unlike FetchEvent, the string id is passed to fetchEvent without parsing it as a number.
        CalendarService.getService().fetchEvent(scheduleId, (error, bytes) -> {
            Logger3.info(logTag, new Object[]{"openCalendarEventDetailActivity ", error, bytes});
            if (error == 0 && bytes != null) {
                CalendarCgi.ScheduleDetail mEvent = null;
                try {
                    // A parse failure prints the stack trace and leaves mEvent null, which the
                    // check below turns into the logged null case.
                    mEvent = CalendarCgi.ScheduleDetail.parseFrom(bytes);
                } catch (InvalidProtocolBufferNanoException e) {
                    e.printStackTrace();
                }
                if (mEvent != null && mEvent.scheduleId != null && mEvent.scheduleId.length != 0) {
                    // The 4096 bit is tested as a long mask and is what routes to the error page.
                    boolean isDeleted = WwUtil.hasFlag(mEvent.flag, 4096L);
                    Logger3.info(logTag, new Object[]{"openCalendarEventDetailActivity isDeleted is ", Boolean.valueOf(isDeleted)});
                    if (isDeleted) {
                        QyMailCalendarDetailErrorFragment.start(context, 1);
                    } else {
                        context.startActivity(CalendarEventDetailActivity.buildIntentWithInvite(scheduleId, "", professionType, 0));
                    }
                } else {
                    Logger3.info(logTag, new Object[]{"openCalendarEventDetailActivity mEvent is null "});
                }
            }
        });
    }

    @Override
    public void openCalendarEventDetailActivity(Context context, String scheduleId, int professionType, boolean fromTencentDoc) {
        Logger3.info(logTag, new Object[]{"openCalendarEventDetailActivity scheduleId ", scheduleId, " isMeeting : ", fromTencentDoc});
        CalendarService.getService().fetchEvent(scheduleId, (error, bytes) -> {
            Logger7.info(logTag, "openCalendarEventDetailActivity ", error, bytes);
            if (error == 0 && bytes != null) {
                CalendarCgi.ScheduleDetail mEvent = null;
                try {
                    mEvent = CalendarCgi.ScheduleDetail.parseFrom(bytes);
                } catch (InvalidProtocolBufferNanoException e) {
                    e.printStackTrace();
                }
                if (mEvent == null || mEvent.scheduleId == null || mEvent.scheduleId.length == 0) {
                    Logger7.info(logTag, "openCalendarEventDetailActivity mEvent is null ");
                    return;
                }
                final boolean isDeleted = WwUtil.hasFlag(mEvent.flag, 4096L);
                Logger7.info(logTag, "openCalendarEventDetailActivity isDeleted is ", isDeleted);
                if (isDeleted) {
                    QyMailCalendarDetailErrorFragment.start(context, 1);
                } else {
                    context.startActivity(CalendarEventDetailActivity.buildIntentWithInvite(scheduleId, "", professionType, 0));
                }
            }
        }, fromTencentDoc);
    }

    @Override
    public void openEnterpriseAppInfoActivity(Activity param1Activity, Object param1Object) {
        // Anything that is not an AppItemData, including null, is ignored.
        if (param1Object instanceof AppItemData) {
            EnterpriseAppInfoActivity.open(param1Activity, (AppItemData) param1Object);
        }
    }

    @Override
    public void open_EnterpriseAppInfoActivity(Context param1Context, AppItemData param1AppItemData) {
        EnterpriseAppInfoActivity.open(param1Context, param1AppItemData);
    }

    @Override
    public List<Pair<DateTimeLink, DateTimeLink>> parse(long param1Long, String param1String) {
        ArrayList<Pair<DateTimeLink, DateTimeLink>> arrayList = new ArrayList<Pair<DateTimeLink, DateTimeLink>>();
        if (TextUtils.isEmpty(param1String)) {
            return arrayList;
        }
        // replaceAll treats "-" as a regex that matches a literal hyphen, so "a-b" reaches the
        // parser as "a=b".
        param1String = param1String.replaceAll("-", "=");
        List<Pair<LinkParser.ParseResult, LinkParser.ParseResult>> list = LinkParser.parseLinks(param1Long, param1String);
        if (list.size() > 0) {
            Iterator<Pair<LinkParser.ParseResult, LinkParser.ParseResult>> iterator = list.iterator();
            while (iterator.hasNext()) {
                Pair<LinkParser.ParseResult, LinkParser.ParseResult> pair = iterator.next();
                // Null pairs are skipped without logging.
                if (pair == null) continue;
                try {
                    LinkParser.ParseResult parseResult1 = pair.first;
                    LinkParser.ParseResult parseResult2 = pair.second;
                    if (parseResult1 != null) {
                        String str = parseResult1.text;
                        if (str != null) {
                            long startMillis = parseResult1.startMillis;
                            if (startMillis >= 0L) {
                                DateTimeLink dateTimeLink1 = new DateTimeLink();
                                dateTimeLink1.startMillis = startMillis;
                                dateTimeLink1.kind = parseResult1.kind;
                                dateTimeLink1.flag = parseResult1.flag;
                                dateTimeLink1.text = str;
                                DateTimeLink dateTimeLink2 = new DateTimeLink();
                                if (parseResult2 != null) {
                                    dateTimeLink2.startMillis = parseResult2.startMillis;
                                    dateTimeLink2.kind = parseResult2.kind;
                                    dateTimeLink2.flag = parseResult2.flag;
                                    dateTimeLink2.text = parseResult2.text;
                                }
                                Pair<DateTimeLink, DateTimeLink> pair1 = new Pair<DateTimeLink, DateTimeLink>(dateTimeLink1, dateTimeLink2);
                                arrayList.add(pair1);
                                // continue skips the error log below. For example, with one pair
                                // whose first start is 1000 and another whose first start is -1,
                                // only the first is kept and the second is logged and dropped.
                                continue;
                            }
                        }
                    }
                    Logger3.error(logTag, new Object[]{"gatherDateTimeLinks: null or invalid ParseResult"});
                } catch (Throwable throwable) {
                    Logger3.error(logTag, new Object[]{"tryToParseContentAutoGenTime", throwable.getMessage()});
                }
            }
        }
        return arrayList;
    }

    @Override
    public void refreshCalendarUI() {
        // Posts under the calendar event topic with zero arguments and no payload, so subscribers
        // to that topic refresh.
        WwUtil.getEventBus().postEvent("event_topic_calendar_event", 0, 0, 0, null);
    }

    @Override
    public void registerRedPoint(int param1Int, IEnterprise.RedPointCallback param1RedPointCallback) {
        // The code is mapped as in consumeRedPoint; the wrapper drops the data argument, forwards
        // only the state, and skips the call when no callback was given.
        RedPointManager.INSTANCE.register(mapToRedPointType(param1Int), true, (state, data) -> {
            if (param1RedPointCallback != null) {
                param1RedPointCallback.onResult(state);
            }
        });
    }

    @Override
    public void release() {
        SystemCalendarManager.Companion.release();
    }

    @Override
    public void setGroupCalendarSetVids(long param1Long, long[] param1ArrayOflong) {
        // The vid array is stored under the given long key; getGroupCalendarSetVids reads it back
        // through FreeBusyConfig.
        FreeBusyConfig.saveCalendarSetVids(param1Long, param1ArrayOflong);
    }

    @Override
    public void setIsAuditRequestAvailable(boolean param1Boolean) {
        auditRequestAvailable = param1Boolean;
    }

    @Override
    public void setSelfInChatRecordRange(boolean param1Boolean) {
        selfInChatRecordRange = param1Boolean;
    }

    @Override
    public void setServicetype(int param1Int) {
        servicetype = param1Int;
    }

    @Override
    public void setVoipservice(int param1Int) {
        voipservice = param1Int;
    }

    @Override
    public boolean shouldShowWeMeetInTencent() {
        Logger3.info(logTag, new Object[]{"openMeeting", Boolean.valueOf(isOpenWeMeeting()), "effectMeeting", Boolean.valueOf(isEffectWeMeeting())});
        // If the effect option is positive, the result follows the open option; otherwise it is
        // true. Example: effect 0 gives true; effect 1 and open 0 gives false; effect 1 and open 1
        // gives true. The log line reads both options, so each key is queried twice per call.
        return isEffectWeMeeting() ? isOpenWeMeeting() : true;
    }

    @Override
    public void showDialog_CalendarNotificationManager(Activity param1Activity, VpnAvailability param1VpnAvailability) {
        // The VPN availability is forwarded with false as the third argument.
        CalendarNotificationManager.Companion.showDialog(param1Activity, param1VpnAvailability, false);
    }

    @Override
    public void showSystemNotification_CalendarNotificationManager(long param1Long1, String param1String1, String param1String2, int param1Int, boolean param1Boolean, long param1Long2, long param1Long3) {
        CalendarNotificationManager.Companion.showSystemReminder(param1Long1, param1String1, param1String2, param1Int, param1Boolean, param1Long2, param1Long3);
    }

    @Override
    public List<User> sortAttendanceByRule(List<User> users, LongSparseArray<Integer> userKeys) {
        // Ordering is done by AttendeeSorter using the supplied key array.
        return AttendeeSorter.Companion.sortUsers(users, userKeys);
    }

    @Override
    public void startBookMeetingCreateActivity(Context param1Context) {
        WwUtil.startActivity(param1Context, BookMeetingCreateActivity.obtainIntent(param1Context));
    }

    @Override
    public void startCalEventSelectActivity(Context param1Context, CalEventSelectParams param1CalEventSelectParams) {
        // This uses the one-argument WwUtil.startActivity with only the intent, while
        // startBookMeetingCreateActivity above also passes the context.
        WwUtil.startActivity(CalEventSelectListFragment.Companion.createIntent(param1Context, param1CalEventSelectParams));
    }

    @Override
    public void startCalendarBookDetailFragment(Context param1Context, String param1String) {
        CalendarBookDetailNewFragment.startByCalendarId(param1Context, param1String);
    }

    @Override
    public Intent startCalendarBridgeSetting(Context context) {
        return CalendarBridgeSettingActivity.Companion.createIntent(context);
    }

    @Override
    public void startCalendarMeetingMsgBoxListView(Activity param1Activity, long param1Long1, String param1String, long param1Long2) {
        CalendarMeetingMsgBoxListViewModel.Companion.start(param1Activity, param1Long1, param1String, param1Long2);
    }

    @Override
    public void startCreateCalendarFromTencentDoc(Context param1Context, String param1String, ScheduleDetailCallback param1ScheduleDetailCallback) {
        // Builds creation parameters for a schedule tied to a document: the callback and document
        // id are stored, the page mode names the create page, and the fragment parameters start at
        // the current time with 17 as the last argument.
        CalendarCreateActivity_Params params = new CalendarCreateActivity_Params();
        params.callbackFromDoc = param1ScheduleDetailCallback;
        params.docId = param1String;
        params.pageMode = "calendar_create_page";
        params.calendarParams = new CalendarCreateFragment_Params(null, false, System.currentTimeMillis(), false, null, 17);
        CalendarCreateActivity.start(param1Context, params);
    }

    @Override
    public void startEnterpriseAppAuthorityActivity(Context param1Context, int param1Int1, String param1String, int param1Int2) {
        // The same launch call is made by start_EnterpriseAppAuthorityActivity below.
        EnterpriseAppAuthorityActivity.launch(param1Context, param1Int1, param1String, param1Int2);
    }

    @Override
    public void startEnterpriseAppManagerVisualRangeActivity(Context param1Context, int param1Int, EnterpriseAppManagerVisualRangeActivity_Param param1EnterpriseAppManagerVisualRangeActivity_Param) {
    }

    @Override
    public void startMeetingScheduleOrModifyActivity(Context param1Context, MeetingScheduleParams param1MeetingScheduleParams) {
        MeetingScheduleHelper.INSTANCE.startActivity(param1Context, param1MeetingScheduleParams);
    }

    @Override
    public Promise<Void, CgiError, Void> startMeetingScheduleOrModifyActivityForResult(Context param1Context, MeetingScheduleParams param1MeetingScheduleParams) {
        // Unlike the method above, returns the helper's promise so the caller can wait for the
        // screen's result.
        return MeetingScheduleHelper.INSTANCE.startActivityForResult4(param1Context, param1MeetingScheduleParams);
    }

    @Override
    public void startMemberSelectActivityForAPICreatedMeetingDetail(Activity param1Activity, UserSelectParam param1UserSelectParam, ListReceiver param1ListReceiver) {
        // The wrapper forwards the chosen users to the receiver when one is given and returns
        // false to the helper either way; the meeting detail variant below does the same through
        // selectMembers.
        CalEventSelUserHelper.Companion.startMemberSelectForApiMeeting(param1Activity, param1UserSelectParam, (selectActivity, userList) -> {
            if (param1ListReceiver != null) {
                param1ListReceiver.onListReceived(userList);
            }
            return false;
        });
    }

    @Override
    public void startMemberSelectActivityForMeetingDetail(Activity param1Activity, UserSelectParam param1UserSelectParam, ListReceiver param1ListReceiver) {
        CalEventSelUserHelper.Companion.selectMembers(param1Activity, param1UserSelectParam, (selectActivity, userList) -> {
            if (param1ListReceiver != null) {
                param1ListReceiver.onListReceived(userList);
            }
            return false;
        });
    }

    @Override
    public void start_CalendarCreateActivity(Context param1Context, CalendarCreateActivity_Params param1CalendarCreateActivity_Params) {
        CalendarCreateActivity.start(param1Context, param1CalendarCreateActivity_Params);
    }

    @Override
    public void start_CalendarEventDetailActivity(Context param1Context, CalendarEventDetailActivity_Params param1CalendarEventDetailActivity_Params) {
        CalendarEventDetailActivity.start(param1Context, param1CalendarEventDetailActivity_Params);
    }

    @Override
    public void start_CalendarEventDetailActivity(Context param1Context, CalendarEventDetailActivity_Params param1CalendarEventDetailActivity_Params, AbstractBridgeHandler param1AbstractBridgeHandler) {
        // Argument order differs from the other overloads: the handler comes before the
        // parameters.
        CalendarEventDetailActivity.startWithNotificationCallback(param1Context, param1AbstractBridgeHandler, param1CalendarEventDetailActivity_Params);
    }

    @Override
    public void start_CalendarEventDetailActivity(Context param1Context, CalendarEventDetailActivity_Params param1CalendarEventDetailActivity_Params, CalendarDetailCallback2 param1CalendarDetailCallback2) {
        CalendarEventDetailActivity.startWithCallback(param1Context, param1CalendarEventDetailActivity_Params, param1CalendarDetailCallback2);
    }

    @Override
    public void start_CalendarEventDetailActivity_Params(Context param1Context, WwCalendar.CalOccurrence param1CalOccurrence, int param1Int1, int param1Int2) {
        // The parameters are built from the occurrence and the first int, and viewType is then set
        // from the second int before the page starts.
        CalendarEventDetailActivity_Params params = new CalendarEventDetailActivity_Params(param1CalOccurrence, param1Int1);
        params.viewType = param1Int2;
        CalendarEventDetailActivity.start(param1Context, params);
    }

    @Override
    public void start_CustomerServiceIntroActivity(Context param1Context) {
        CustomerServiceIntroActivity.start(param1Context);
    }

    @Override
    public void start_EmergencyNotificationDetailFragment(Activity param1Activity, WwEmergency.EmergencyMsg param1EmergencyMsg) {
        EmergencyNotificationDetailFragment.start(param1Activity, param1EmergencyMsg);
    }

    @Override
    public void start_EnterpriseAppAuthorityActivity(Context param1Context, int param1Int1, String param1String, int param1Int2) {
        EnterpriseAppAuthorityActivity.launch(param1Context, param1Int1, param1String, param1Int2);
    }

    @Override
    public void start_EnterpriseExternalAppSelectActivity(Context param1Context, int param1Int, EnterpriseExternalAppSelectActivity_Param param1EnterpriseExternalAppSelectActivity_Param) {
        EnterpriseExternalAppSelectActivity.startForResult(param1Context, param1Int, param1EnterpriseExternalAppSelectActivity_Param);
    }

    @Override
    public void unregisterRedPoint(int param1Int) {
        // Uses the same code mapping as registerRedPoint, so the same int must be passed to
        // unregister what was registered.
        RedPointManager.INSTANCE.unregister(mapToRedPointType(param1Int));
    }

    @Override
    public void updateViewFromOutData_EnterpriseAppManagerVisualRangeActivity(Activity param1Activity, OpenApiEngineKey.VisualRange param1VisualRange) {
    }

}
