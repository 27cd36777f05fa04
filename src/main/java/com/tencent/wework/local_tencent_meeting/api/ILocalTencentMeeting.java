/*
 * Declares the component API for a meeting feature: queries for login and in-meeting state, calls
 * that open, start or enter a meeting, and login and SDK preload calls that return jdeferred
 * promises which fail with a CgiError. Launch calls open a target page and resolve with an Intent.
 * The ImplApi annotation names the implementing class for the component framework. Results of the
 * two right checks are reported as the small integer codes in the nested holder classes, and log
 * collection reports back through a callback.
 */
package com.tencent.wework.local_tencent_meeting.api;

import com.tencent.wework.tencent_meeting.api.TencentMeetingParam;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.protobuf.nano.MessageNano;
import com.tencent.mmkv.MMKV;
import com.tencent.wecomponent.IApi;
import com.tencent.wecomponent.annotation.ImplApi;
import com.tencent.wework.foundation.callback.CgiError;

import java.util.List;

import org.jdeferred.Promise;

import unnamed.CollectLogCallback;
import unnamed.EnterMeetingCallback;
import unnamed.TmSdkInfoListener;

@ImplApi(name="com.tencent.wework.local_tencent_meeting.LocalTencentMeetingApiImpl")
public interface ILocalTencentMeeting extends IApi {
    boolean IsInMeeting();

    boolean OpenMeetingWithUrl(String url);
    boolean OpenMeetingWithCode(String code);
    boolean StartMeeting(Context context, boolean withPassword, List<String> invitedGuests);
    boolean Logout();

    boolean checkJumpToMeetingDetail(String url);

    boolean isLogin();
    @NonNull
    <T extends MessageNano> Promise<T, CgiError, Void> Login();
    @NonNull
    <T extends MessageNano> Promise<T, CgiError, Void> preloadSDK();
    /**
     * Each target carries the wemeet scheme URI of its page, except MEETING_MAIN, which carries an
     * empty string.
     */
    enum LaunchActivity {
        MEETING_MAIN(""),
        MEETING_QR_CODE("wemeet://page/inmeeting/share_qrcode"),
        MEETING_DETAIL("wemeet://page/premeeting/meetinginfo"),
        SCHEDULE_MEETINGV("wemeet://page/premeeting/schedulemeetingv"),
        QUICK_MEETING("wemeet://page/premeeting/qucikmeeting");

        public final String scheme;
        private LaunchActivity(String scheme){
            this.scheme = scheme;
        }
    };
    /**
     * Both overloads resolve with an Intent or reject with a CgiError, and the second also takes a
     * Bundle.
     */
    Promise<Intent, CgiError, Void> launch(Context context, LaunchActivity target);
    Promise<Intent, CgiError, Void> launch(Context context, LaunchActivity target, Bundle param);
    @NonNull
    Promise<MessageNano, CgiError, Void> preloadAndLogin(String account);

    void getTmSdkInfo(TmSdkInfoListener listener);
    Bundle getTmSdkInfoSync();
    void setEnterMeetingCallback(EnterMeetingCallback callback);
    void enterMeeting(Context context, TencentMeetingParam meetingParam);
    void enterMeetingByJSON(String JSONParam);

    /** Why the enter-meeting right check failed (the result of onCheckHasEnterMeetingRightError). */
    final class CheckHasEnterMeetingRightErrorResult {
        /**
         * Both holder classes use the same values 1 to 5 for the same reasons, so a code on its
         * own does not tell which check produced it.
         */
        public static final int IN_CLOUD_MEETING = 1;
        public static final int IN_VOIP_CALL = 2;
        public static final int EXPIRED = 3;
        public static final int NO_PRIV = 4;
        public static final int RECORDING_OR_SHARING = 5;
    }

    /** Why the create-meeting right check failed (the result of onCheckHasCreateRightError). */
    final class CheckHasCreateRightErrorResult {
        public static final int IN_CLOUD_MEETING = 1;
        public static final int IN_VOIP_CALL = 2;
        public static final int EXPIRED = 3;
        public static final int NO_PRIV = 4;
        public static final int RECORDING_OR_SHARING = 5;
    }

    MMKV TMKV();
    void showLogs();
    /**
     * The time window is given as two longs, and results arrive through the callback, separately
     * from the immediate boolean return.
     */
    boolean GetCollectLogFiles(long StartTime, long EndTime,
                               CollectLogCallback callback);
}
