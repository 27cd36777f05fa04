/*
 * Implements the attendance module's outward API as a thin facade over classes inside the module.
 * Most methods forward straight to the AttendanceEngine singleton, AttendanceMessageUtil,
 * LocationHelper2, the LocationHelper singleton or a screen's static or companion starter; the
 * rest return fixed strings and ints that code on both sides of an intent or broadcast must agree
 * on. The class has no fields, so any shared state lives in AttendanceEngine or in the common
 * config behind ConfigFactory. Only a few methods do work of their own: building a show-location
 * intent from loose coordinates, binding a location message to a list item view, and formatting
 * reminder rules into debug text.
 */
package com.tencent.wework.enterprise.attendance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.enterprise.attendance.api.IAttendance;
import com.tencent.wework.enterprise.attendance.api.ShareLocationActivity_Param;
import com.tencent.wework.enterprise.attendance.controller.AttendanceActivity2;
import com.tencent.wework.enterprise.attendance.controller.AttendanceEngine;
import com.tencent.wework.enterprise.attendance.controller.AttendanceFaceAddFragment;
import com.tencent.wework.enterprise.attendance.controller.AttendanceFaceDetailActivity;
import com.tencent.wework.enterprise.attendance.controller.AttendanceFacePrivacyFragment;
import com.tencent.wework.enterprise.attendance.controller.AttendanceRecordActivity;
import com.tencent.wework.enterprise.attendance.controller.MultipleMessageShowLocationActivity;
import com.tencent.wework.enterprise.attendance.controller.ShareLocationActivity;
import com.tencent.wework.enterprise.attendance.controller.ShowLocationActivity;
import com.tencent.wework.enterprise.attendance.model.LocationHelper;
import com.tencent.wework.enterprise.attendance.view.MessageListLocationContentItemView;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.WwAttendance;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.wework.msg.api.LocationDataItem;
import com.tencent.wework.msg.api.ShowLocationActivity_OpenLocation;
import com.tencent.weworklocal.foundation.model.Message;
import com.tencent.weworklocal.foundation.model.User;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.AttendanceActivity2Param;
import unnamed.AttendanceMessageUtil;
import unnamed.AttendanceRecordParam;
import unnamed.ConfigFactory;
import unnamed.DateUtil3;
import unnamed.LocationDataCache;
import unnamed.LocationHelper2;
import unnamed.LocationMessageItem2;
import unnamed.LocationSearchCallback;
import unnamed.MessageListItemView;
import unnamed.StringRes4;

public class AttendanceApiImpl implements IAttendance {

    /**
     * userId is a boxed Long and is handed to the companion starter as given, null included.
     */
    @Override
    public void startAttendanceFaceDetail(Context context, Long userId, String vid) {
        AttendanceFaceDetailActivity.Companion.start(context, userId, vid);
    }

    /**
     * Both face entry points pass their five arguments through unchanged; the caller's callback is
     * given to the fragment, so any Boolean result reaches the caller only through it.
     */
    @Override
    public void start_AttendanceFaceAddFragment(FragmentActivity fromFragmentActivity, long vid, long corpId, boolean onlyAdd, Function1<Boolean, Unit> callback) {
        AttendanceFaceAddFragment.Companion.start(fromFragmentActivity, vid, corpId, onlyAdd, callback);
    }

    @Override
    public void start_AttendanceFacePrivacyFragment(FragmentActivity fromFragmentActivity, long vid, long corpId, boolean onlyAdd, Function1<Boolean, Unit> callback) {
        AttendanceFacePrivacyFragment.Companion.start(fromFragmentActivity, vid, corpId, onlyAdd, callback);
    }

    @Override
    public boolean compressPhoto(String srcPath, String destPath) {
        return AttendanceMessageUtil.compressPhoto(srcPath, destPath);
    }

    /**
     * Three overloads answer the same question for a server id, a local Message and a protobuf
     * WwMessage.Message. Each goes to its own AttendanceMessageUtil check, so a caller can test
     * whichever form it holds.
     */
    @Override
    public boolean isAttendanceMessage(long serverId) {
        return AttendanceMessageUtil.isAttendanceMessageByServerId(serverId);
    }

    @Override
    public boolean isAttendanceMessage(Message message) {
        return AttendanceMessageUtil.isAttendanceMessage(message);
    }

    @Override
    public boolean isAttendanceMessage(WwMessage.Message message) {
        return AttendanceMessageUtil.isAttendanceProtoMessage(message);
    }

    /**
     * AttendanceMessageUtil builds the message; text, map2Str and isWaimai reach it unchanged.
     */
    @Override
    public Message createCheckInMessage(String text, String map2Str, int isWaimai) {
        return AttendanceMessageUtil.createCheckInMessage(text, map2Str, isWaimai);
    }

    /**
     * The Activity overload of obtainIntent_ShowLocationActivity near the end hardcodes the same
     * 4, so the two values must change together.
     */
    @Override
    public int get_FROM_JSAPI_ShowLocationActivity() {
        return 4;
    }

    @Override
    public String get_FACE_PROTOCOL() {
        return "https://docs.example/readDocument/13904";
    }

    /**
     * The action name, extra keys and notification tag are returned as literals and are not read
     * from a shared constant, so renaming one breaks any sender or receiver that still uses the
     * old string.
     */
    @Override
    public String get_ACTION_CHECK_IN_LOCAL_PUSH() {
        return "com.tencent.wework.action.ACTION_CHECK_IN_LOCAL_PUSH";
    }

    @Override
    public String get_KEY_INTENT_REQUEST_CODE() {
        return "key_intent_request_code";
    }

    @Override
    public String get_KEY_INTENT_FUTURE_REMIND_RULE() {
        return "key_intent_future_remind_rule";
    }

    @Override
    public String get_KEY_NOTIFICATION_TAG() {
        return "attendance_notification";
    }

    /**
     * These flags are read from the AttendanceEngine singleton on each call; nothing is cached
     * here.
     */
    @Override
    public boolean isAttendanceOpen() {
        return AttendanceEngine.getInstance().isAttendanceOpen();
    }

    @Override
    public boolean isAttendanceMessageMute() {
        return AttendanceEngine.getInstance().isAttendanceMessageMute();
    }

    @Override
    public boolean isAppReceiveNewMsgNotice() {
        return AttendanceEngine.getInstance().isReceiveNewMsgNotice();
    }

    /**
     * && short-circuits, so isGpsEnabled is consulted only when the permission check passes;
     * isGPSSettingOpen below is that second check alone.
     */
    @Override
    public boolean hasGPSPermissionAndGPSAvailable() {
        return LocationHelper2.hasGpsPermission() && LocationHelper2.isGpsEnabled();
    }

    /**
     * The int status comes from LocationHelper2 as is; its meaning is defined there.
     */
    @Override
    public int checkGPSAvailable_LocationHelper() {
        return LocationHelper2.checkGpsAvailability();
    }

    @Override
    public boolean isGPSSettingOpen() {
        return LocationHelper2.isGpsEnabled();
    }

    @Override
    public Intent getAttendanceIntentForNotification() {
        return AttendanceEngine.getInstance().getFastCheckInIntent();
    }

    @Override
    public boolean isClientLocalPushOpen() {
        return AttendanceEngine.getInstance().isClientLocalPushOpen();
    }

    /**
     * Scheduling and clearing of check-in local pushes both live in AttendanceEngine; resetCheckin
     * is passed through unchanged.
     */
    @Override
    public void requestFutureCheckinTimeAndSetLocalPush(boolean resetCheckin) {
        AttendanceEngine.getInstance().requestFutureCheckinAndSetLocalPush(resetCheckin);
    }

    @Override
    public void clearCheckinLocalPush() {
        AttendanceEngine.getInstance().clearCheckinLocalPush();
    }

    @Override
    public void startCheckAttendanceRule(Context context, int from) {
    }

    @Override
    public Intent obtainIntent_ShareLocationActivity(Context context, int from) {
        return ShareLocationActivity.createIntentWithFrom(context, from);
    }

    /**
     * Wraps the four loose values in a new LocationDataItem inside a new StartParam, so the caller
     * needs no LocationDataItem of its own. Only the name, the address and the two coordinates are
     * set on the item.
     */
    @Override
    public Intent obtainIntent_ShowLocationActivity(Activity activity, String name, String address, double latitude, double longitude) {
        ShowLocationActivity.StartParam param = new ShowLocationActivity.StartParam();
        param.locationItem = new LocationDataItem();
        param.locationItem.setName(name);
        param.locationItem.setAddress(address);
        param.locationItem.setLatitude(latitude);
        param.locationItem.setLongitude(longitude);

        return ShowLocationActivity.obtainIntent(activity, param);
    }

    /**
     * The caller's from value is forwarded; the Activity overload further down always passes 4
     * instead.
     */
    @Override
    public Intent obtainIntent_ShowLocationActivity(Context context, int from, ShowLocationActivity_OpenLocation param) {
        return ShowLocationActivity.obtainOpenLocationIntent(context, from, param);
    }

    /**
     * The starter receives both the parsed LocationDataItem and the raw protobuf LocationMessage,
     * together with the message identifiers.
     */
    @Override
    public void startLocationActivity(Context context,
                                      long serverId,
                                      long sendTime,
                                      long msgId,
                                      int orgGlobalMessageId,
                                      LocationDataItem locationItem,
                                      WwRichmessage.LocationMessage locationMessage) {
        ShowLocationActivity.startWithLocationMessage(context, serverId, sendTime, msgId, orgGlobalMessageId, locationItem, locationMessage);
    }

    @Override
    public void startMultipleMessageShowLocationActivity(Context context, LocationMessageItem2 message, int isForward, LocationDataItem locationDataItem) {
        MultipleMessageShowLocationActivity.startFromMessage(context, message, isForward, locationDataItem);
    }

    /**
     * searchKey comes first here and a city is added, whereas searchWithHttp takes searchKey after
     * the paging values. Results come back through callback, not as a return value.
     */
    @Override
    public void suggestionWithHttp(String searchKey, double latitude, double longitude, int distance, boolean isAround2Location, int pageIndex, int pageSize, String city, LocationSearchCallback callback) {
        Log.e("AttendanceApiImpl", "searchWithHttp", new RuntimeException("function args member error"));
        LocationHelper.INSTANCE.suggestionWithHttp(searchKey, latitude, longitude, distance, isAround2Location, pageIndex, pageSize, city, callback);
    }

    @Override
    public void searchWithHttp(double latitude, double longitude, int distance, boolean isAround2Location, int pageIndex, int pageSize, String searchKey, LocationSearchCallback callback) {
        Log.e("AttendanceApiImpl", "searchWithHttp", new RuntimeException("function args member error"));
        LocationHelper.INSTANCE.searchWithHttp(latitude, longitude, distance, isAround2Location, pageIndex, pageSize, searchKey, callback);
    }

    /**
     * Unlike startLocationActivity, this starter gets no protobuf LocationMessage, only the
     * LocationDataItem.
     */
    @Override
    public void startShowLocationActivity(Context context, long serverId, long sendTime, long msgId, int orgGlobalMessageId, LocationDataItem data) {
        ShowLocationActivity.start(context, serverId, sendTime, msgId, orgGlobalMessageId, data);
    }

    /**
     * The setter and the getter share the key "DebugAutoCheckinToast" in the common config;
     * reading it before any write yields false.
     */
    @Override
    public void setDebugAutoCheckinToast(boolean isAutoToast) {
        ConfigFactory.getInstance().getCommonConfig().putBoolean("DebugAutoCheckinToast", isAutoToast);
    }

    @Override
    public boolean getDebugAutoCheckinToast() {
        return ConfigFactory.getInstance().getCommonConfig().getBoolean("DebugAutoCheckinToast", false);
    }

    /**
     * Converts a TencentLocation into a LocationDataItem through LocationDataCache.
     */
    @Override
    public LocationDataItem newInstance_LocationListManager(TencentLocation location) {
        return LocationDataCache.fromTencentLocation(location);
    }

    /**
     * Both zoom methods call the same ShowLocationActivity converter, so they always return equal
     * results for equal input.
     */
    @Override
    public int mapZoomMapController2TencentMap_ShowLocationActivity(int zoomMapController) {
        return ShowLocationActivity.mapZoomMapController2TencentMap(zoomMapController);
    }

    @Override
    public int mapZoomMapController2TencentMap(int zoomMapController) {
        return ShowLocationActivity.mapZoomMapController2TencentMap(zoomMapController);
    }

    @Override
    public void clearSharedPreferenced() {
        AttendanceEngine.getInstance().refreshLocation();
    }

    /**
     * These class objects, the instanceof test and the view factory let callers outside the module
     * recognize, launch or build these types through IAttendance.
     */
    @Override
    public Class getShowLocationActivityClass() {
        return ShowLocationActivity.class;
    }

    @Override
    public boolean isInstanceOfMessageListLocationContentItemView(View view) {
        return view instanceof MessageListLocationContentItemView;
    }

    @Override
    public MessageListItemView initMessageListLocationContentItemView(Context context) {
        return new MessageListLocationContentItemView(context);
    }

    @Override
    public Class getShareLocationActivityClass() {
        return ShareLocationActivity.class;
    }

    /**
     * This extra key is returned alongside getShareLocationActivityClass; anything stored under it
     * must use this exact string.
     */
    @Override
    public String getShareLocationActivityExtraKey() {
        return "extra_key_saved_data";
    }

    /**
     * Expects the view made by initMessageListLocationContentItemView and an IMsgItem that is a
     * LocationMessageItem2. Each null assertion runs before its cast, and a cast of any other type
     * throws ClassCastException.
     */
    @Override
    public void setMessageListLocationContentItemViewInfos(View view, IMsgItem msgItem) {
        WwUtil.assertNotNull(view);
        MessageListLocationContentItemView content = (MessageListLocationContentItemView) view;
        WwUtil.assertNotNull(msgItem);
        LocationMessageItem2 messageItem = (LocationMessageItem2) msgItem;
        // View type 0 and zero values for the two longs and the int go into setData; the minimum
        // height is 200 dp, converted to pixels by WwUtil.dip2px.
        content.setViewType(0);
        content.setData(messageItem, 0L, 0L, 0);
        content.setMinimumHeight(WwUtil.dip2px(200.0F));
    }

    @Override
    public boolean isCheckInResultShareLinkMessage(LinkMessageProto.LinkMessage linkMessage) {
        return AttendanceMessageUtil.isCheckInResultShareLinkMessage(linkMessage);
    }

    /**
     * Empties, in place, the list that the engine's getUsers returns. getReportPeople returns that
     * call's result without copying it here, so if getUsers returns the same list each time, a
     * reference taken earlier is emptied too.
     */
    @Override
    public void clearReportPeople() {
        List<User> reportPeople = AttendanceEngine.getInstance().getUsers();
        reportPeople.clear();
    }

    @Override
    public List<User> getReportPeople() {
        List<User> reportPeople = AttendanceEngine.getInstance().getUsers();
        return reportPeople;
    }

    @Override
    public WwAttendance.CheckinReminderRule[] debug_getRecentRuleList() {
        return AttendanceEngine.getInstance().getReminderRules();
    }

    @Override
    public long debug_getRecentGetRemindRuleTime() {
        return AttendanceEngine.getInstance().getLastRuleSyncTime();
    }

    /**
     * Returns the text "null" when the engine has no rule array. Otherwise it writes a header line
     * with the label and the formatted last sync time, then one line per rule. For example, two
     * rules give three lines, each ending in a newline, and an empty array gives only the header.
     */
    @Override
    public String getDebugInfo_DebugAttendanceLocalpushEggActivity() {
        WwAttendance.CheckinReminderRule[] checkinReminderRules = AttendanceEngine.getInstance().getReminderRules();
        if (checkinReminderRules == null) {
            return "null";
        }

        StringBuilder builder = new StringBuilder();
        builder.append(WwUtil.getString(StringRes4.debug_last_rule_sync_time) + DateUtil3.formatDateTime(AttendanceEngine.getInstance().getLastRuleSyncTime()) + "\n");

        for (WwAttendance.CheckinReminderRule rule : checkinReminderRules) {
            builder.append(AttendanceMessageUtil.reminderRuleFormatter.formatRule(rule) + "\n");
        }
        return builder.toString();
    }

    /**
     * Uses the same formatter as the debug dump, but without the trailing newline.
     */
    @Override
    public String toString_CheckinReminderRule(WwAttendance.CheckinReminderRule rule) {
        return AttendanceMessageUtil.reminderRuleFormatter.formatRule(rule);
    }

    /**
     * The temp file path is the engine's attendance directory.
     */
    @Override
    public String getTempFilePath() {
        return AttendanceEngine.getAttendanceDir();
    }

    @Override
    public Intent obtainIntent_ShareLocationActivity(Context context, ShareLocationActivity_Param param) {
        return ShareLocationActivity.createIntentWithParam(context, param);
    }

    /**
     * The source code is fixed at 4, the value get_FROM_JSAPI_ShowLocationActivity returns.
     */
    @Override
    public Intent obtainIntent_ShowLocationActivity(Activity activity, ShowLocationActivity_OpenLocation param) {
        return ShowLocationActivity.obtainOpenLocationIntent(activity, 4, param);
    }

    /**
     * The record screen and the main attendance screen each build their own intent from the typed
     * parameter object.
     */
    @Override
    public Intent obtainIntent_AttendanceRecordActivity(Context context, AttendanceRecordParam attendanceRecordParam) {
        return AttendanceRecordActivity.createIntent(context, attendanceRecordParam);
    }

    @Override
    public Intent obtainIntent_AttendanceActivity2(Context context, AttendanceActivity2Param attendanceActivity2Param) {
        return AttendanceActivity2.obtainIntent(context, attendanceActivity2Param);

    }
}
