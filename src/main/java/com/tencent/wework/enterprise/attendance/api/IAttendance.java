/*
 * Declares the attendance module's public contract: screens for face entry, location,
 * share-location and records; classifying and creating attendance messages; GPS and local-push
 * checks; location search; and debug accessors. It extends IApi, and @ImplApi names
 * AttendanceApiImpl as the implementing class, which fulfils most methods by delegation. Several
 * getters return fixed strings or ints, so code on both sides of an intent or broadcast that reads
 * them here gets the same value.
 */
package com.tencent.wework.enterprise.attendance.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.wecomponent.IApi;
import com.tencent.wecomponent.annotation.ImplApi;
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
import unnamed.AttendanceRecordParam;
import unnamed.LocationMessageItem2;
import unnamed.LocationSearchCallback;
import unnamed.MessageListItemView;

/**
 * 考勤模块对外的接口
 */
@ImplApi(
        name = "com.tencent.wework.enterprise.attendance.AttendanceApiImpl"
)
public interface IAttendance extends IApi {

    /**
     * 打开人脸详情
     */
    void startAttendanceFaceDetail(Context context, Long userid, String vid);

    /**
     * 打开人脸更新
     */
    void start_AttendanceFaceAddFragment(FragmentActivity fromFragmentActivity, long userId, long vid, boolean isUpdate, Function1<Boolean, Unit> callback);

    /**
     * 隐私协议
     */
    void start_AttendanceFacePrivacyFragment(FragmentActivity fromFragmentActivity, long userId, long vid, boolean isUpdate, Function1<Boolean, Unit> callback);
    /**
     * 压缩图片
     */
    boolean compressPhoto(String srcPath, String destPath);

    /**
     * 是否是考勤消息
     */
    boolean isAttendanceMessage(long serverId);

    /**
     * The same test for a local Message and for a protobuf WwMessage.Message.
     */
    boolean isAttendanceMessage(Message message);

    boolean isAttendanceMessage(WwMessage.Message message);

    /**
     * 创建一条特殊考勤消息
     */
    Message createCheckInMessage(String text, String map2Str, int isWaimai);

    /**
     * The implementation returns 4, which the Activity overload of
     * obtainIntent_ShowLocationActivity also hardcodes.
     */
    int get_FROM_JSAPI_ShowLocationActivity();

    String get_FACE_PROTOCOL();

    /**
     * The action, extra keys and tag are fixed literals in AttendanceApiImpl.
     */
    String get_ACTION_CHECK_IN_LOCAL_PUSH();

    String get_KEY_INTENT_REQUEST_CODE();

    String get_KEY_INTENT_FUTURE_REMIND_RULE();

    String get_KEY_NOTIFICATION_TAG();

    /**
     * 考勤是否开启打卡
     */
    boolean isAttendanceOpen();

    /**
     * 是否开启考勤消息免打扰
     */
    boolean isAttendanceMessageMute();

    /**
     * Read from AttendanceEngine on each call.
     */
    boolean isAppReceiveNewMsgNotice();

    /**
     * 是否有 GPS 权限并且 GPS 是开启状态.
     */
    boolean hasGPSPermissionAndGPSAvailable();

    /**
     * Int status taken as is from LocationHelper2.checkGpsAvailability.
     */
    int checkGPSAvailable_LocationHelper();

    /**
     * 是否开启 GPS 系统设置.
     */
    boolean isGPSSettingOpen();

    /**
     * The intent comes from AttendanceEngine.getFastCheckInIntent.
     */
    Intent getAttendanceIntentForNotification();

    boolean isClientLocalPushOpen();

    /**
     * resetCheckin is forwarded to the engine unchanged.
     */
    void requestFutureCheckinTimeAndSetLocalPush(boolean resetCheckin);


    void clearCheckinLocalPush();

    void startCheckAttendanceRule(Context context, int from);

    Intent obtainIntent_ShareLocationActivity(Context context, int from);

    /**
     * The implementation stores the second string as the location's address.
     */
    Intent obtainIntent_ShowLocationActivity(Activity context, String name, String centerFlag, double centerLatitude, double centerLongitude);

    Intent obtainIntent_ShowLocationActivity(Context context, int from, ShowLocationActivity_OpenLocation param);

    void startLocationActivity(Context context,
                               long serverId,
                               long sendTime,
                               long msgId,
                               int orgGlobalMessageId,
                               LocationDataItem locationItem,
                               WwRichmessage.LocationMessage locationMessage);

    void startMultipleMessageShowLocationActivity(Context context,
                                                  LocationMessageItem2 message,
                                                  int orgGlobalMessageId,
                                                  LocationDataItem locationDataItem);

    /**
     * The result arrives through callback; both searches go to the LocationHelper singleton.
     */
    void suggestionWithHttp(String searchKey, double latitude, double longitude, int distance, boolean isAround2Location,
                            int pageIndex, int pageSize, String city,
                            LocationSearchCallback callback);

    void searchWithHttp(double latitude, double longitude, int distance,
                        boolean isAround2Location, int pageIndex,
                        int pageSize, String searchKey,
                        LocationSearchCallback callback);

    /**
     * Takes only a LocationDataItem, unlike startLocationActivity, which also takes the protobuf
     * message.
     */
    void startShowLocationActivity(Context context,
                                   long serverId,
                                   long sendTime,
                                   long msgId,
                                   int orgGlobalMessageId,
                                   LocationDataItem data);

    /**
     * Backed by a boolean in the common config that defaults to false.
     */
    void setDebugAutoCheckinToast(boolean isAutoToast);

    boolean getDebugAutoCheckinToast();


    /**
     * Converts through LocationDataCache.fromTencentLocation.
     */
    LocationDataItem newInstance_LocationListManager(TencentLocation location);

    /**
     * Both zoom methods map through the same ShowLocationActivity function.
     */
    int mapZoomMapController2TencentMap_ShowLocationActivity(int i);

    int mapZoomMapController2TencentMap(int zoom);

    /**
     * The implementation calls AttendanceEngine.refreshLocation.
     */
    void clearSharedPreferenced();

    Class getShowLocationActivityClass();

    boolean isInstanceOfMessageListLocationContentItemView(View view);

    MessageListItemView initMessageListLocationContentItemView(Context context);

    Class getShareLocationActivityClass();

    /**
     * A fixed key used alongside getShareLocationActivityClass.
     */
    String getShareLocationActivityExtraKey();

    /**
     * view must be a MessageListLocationContentItemView and msgItem a LocationMessageItem2; other
     * types fail on the cast.
     */
    void setMessageListLocationContentItemViewInfos(View view, IMsgItem msgItem);

    boolean isCheckInResultShareLinkMessage(LinkMessageProto.LinkMessage linkMessage);

    /**
     * Clears the list that getReportPeople returns.
     */
    void clearReportPeople();

    List<User> getReportPeople();

    WwAttendance.CheckinReminderRule[] debug_getRecentRuleList();

    long debug_getRecentGetRemindRuleTime();

    /**
     * Returns "null" without rules, otherwise a header line plus one line per rule.
     */
    String getDebugInfo_DebugAttendanceLocalpushEggActivity();

    String toString_CheckinReminderRule(WwAttendance.CheckinReminderRule rule);

    /**
     * The engine's attendance directory.
     */
    String getTempFilePath();

    Intent obtainIntent_ShareLocationActivity(Context context, ShareLocationActivity_Param param);

    /**
     * Always uses source code 4.
     */
    Intent obtainIntent_ShowLocationActivity(Activity activity, ShowLocationActivity_OpenLocation param);

    Intent obtainIntent_AttendanceRecordActivity(Context context, AttendanceRecordParam attendanceRecordParam);

    Intent obtainIntent_AttendanceActivity2(Context context, AttendanceActivity2Param attendanceActivity2Param);
}
