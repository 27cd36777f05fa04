/*
 * Declares the entry points of the meeting component that callers use: SDK preload and login,
 * joining or starting meetings, launching meeting pages, log collection, the key-value store and
 * SDK info. Asynchronous operations return jdeferred promises that resolve with a result and
 * reject with CgiError, while others report progress through callback interfaces. The annotation
 * names the class that provides the implementation.
 */
package com.tencent.wework.tencent_meeting.api;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.protobuf.nano.MessageNano;
import com.tencent.mmkv.MMKV;
import com.tencent.wecomponent.IApi;
import com.tencent.wecomponent.annotation.ImplApi;
import com.tencent.wemeet.sdk.kv.ITMKVDelegate;
import com.tencent.wework.foundation.callback.CgiError;

import java.util.List;

import org.jdeferred.Promise;

import unnamed.EnterMeetingCallback;
import unnamed.FileListCallback;
import unnamed.FileListCallback2;
import unnamed.ResultCallbackRegistry;

/**
 * Names the implementation class bound to this interface by the component framework.
 */
@ImplApi(name = "com.tencent.wework.tencent_meeting.TencentMeetingApiImpl")
public interface ITencentMeeting extends IApi {

    /**
     * 会议页面及其 scheme
     */
    enum LaunchActivity {
        MEETING_MAIN(""),
        MEETING_QR_CODE("wemeet://page/inmeeting/share_qrcode"),
        MEETING_DETAIL("wemeet://page/premeeting/meetinginfo"),
        PROFILE("wemeet://page/profile"),
        JOIN("wemeet://page/premeeting/join"),
        QUICK_MEETING(""),
        ROOMS_MEETING_SETTING("wemeet://page/rooms_meeting_setting"),
        MY_CLOUD_RECORD("wemeet://page/wework/my_cloud_record"),
        SCHEME_SETTING("wemeet://page/setting"),
        SCHEME_WEWORK_WEBVIEW("wemeet://page/wework_webview"),

        HISTORICAL_MEETING_LIST("wemeet://page/history/meeting_list"),
        DEBUG("wemeet://page/debug");

        /**
         * Page URI tied to each constant, fixed when the constant is created.
         */
        public final String scheme;

        LaunchActivity(String scheme) {
            this.scheme = scheme;
        }
    }

    /**
     * The caller picks the MessageNano subtype T that the promise resolves with. Failures reject
     * with CgiError, and the Void type means no progress updates are sent.
     */
    @NonNull
    <T extends MessageNano> Promise<T, CgiError, Void> preloadSDK();

    @NonNull
    <T extends MessageNano> Promise<T, CgiError, Void> Login();

    boolean Logout();

    boolean isLogin();

    /// <summary>
    /// 直接使用会议号加入会议
    /// </summary>
    /// <param name="meetingCode">会议号</param>
    /// <returns>是否触发成功</returns>
    boolean OpenMeetingWithCode(String meetingCode);

    boolean OpenMeetingWithUrl(String url);

    /**
     * 当前是否在会议中.
     */
    boolean IsInMeeting();

    MMKV TMKV();

    ITMKVDelegate TMKVDelegate();

    void onMainApplicationEnterBackground();

    String getBuildID();

    String getTMSDKVersion();

    /**
     * Takes a time range in seconds and reports the found files through the callback. The boolean
     * is returned at once, before the callback fires.
     */
    boolean GetCollectLogFiles(long startTimeS, long endTimeS, FileListCallback callback);

    boolean GetCollectLogFilesForLocal(long startTimeS, long endTimeS, FileListCallback2 callback);

    void setEnterMeetingCallback(EnterMeetingCallback listener);

    int reCallMember(long calleeUserId);

    boolean StartMeeting(Context context, boolean isMyselfAlone, List<String> mCheckedRxUsers);


    /**
     * Meeting details travel in the Parcelable TencentMeetingParam, so they can be placed in an
     * Intent or Bundle.
     */
    void enterMeeting(Context context, TencentMeetingParam meetingParams);

    void switchCurrentMeeting2Minized();

    /**
     * 离开会议
     */
    void leaveMeeting(boolean force);

    boolean isMeetingLocked();

    void setLookAt(int role);

    boolean isJoiningMeeting();

    /**
     * Resolves with an Intent for the chosen page. The overload below also takes a Bundle of extra
     * arguments.
     */
    Promise<Intent, CgiError, Void> launch(Context context, LaunchActivity launchActivity);

    Promise<Intent, CgiError, Void> launch(Context context, LaunchActivity launchActivity,
                                           Bundle args);

    void crashTest();

    void crashTestNative();

    void doInviteMember();

    /**
     * 获取TM SDK信息
     */
    void getTmSdkInfo(ResultCallbackRegistry.ResultListener resultListener);

    Bundle getTmSdkInfoSync();

}
