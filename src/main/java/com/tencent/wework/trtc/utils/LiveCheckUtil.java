package com.tencent.wework.trtc.utils;

import android.app.Activity;
import android.content.Context;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;

import unnamed.DialogUtil;
import unnamed.LiveAppointmentUtil;
import unnamed.LiveAudienceEngine;
import unnamed.LiveVideoEngine;
import unnamed.Logger;
import unnamed.MeetingManager;
import unnamed.StringIds;
import unnamed.VoipManager;

/**
 * Two entry points share the busy checks: startLiveCheck and startVideoLiveCheck. Each failure
 * shows a dialog before the callback gets its negative code.
 */
public class LiveCheckUtil {

    public static boolean liveCheckRunning = false;

    /**
     * 开始直播前检查
     *
     * @param ctx
     */
    public static void startLiveCheck(Context ctx, final ICommonResultCallback callback) {
        // Plain video live, so the screen-share flag is false.
        startVideoLiveCheck(ctx, false, callback);
    }

    /**
     * 开始视频直播前检查
     *
     * @param ctx
     * @param callback
     */
    public static void startVideoLiveCheck(Context ctx, boolean isScreenShareLive, final ICommonResultCallback callback) {
        getLiveNeedCorpVerifyCode();
        isLiveEnabled();
        // A running VoIP call or meeting blocks the live. The dialog is shown first, then the
        // callback gets -4 and no further check runs.
        if (VoipManager.getInstance().isVoipWorking() || MeetingManager.getInstance().isInMeeting()) {
            Logger.error("LiveCheckUtil", "beginVideoLiveCheck return, voip or pstn busy?");
            DialogUtil.showNonCancelableDialog(ctx, null, WwUtil.getString(StringIds.live_check_voip_busy), WwUtil.getString(StringIds.dialog_button_text), null, null);
            callback.onResult(-4);
            return;
        }
        // A live state of 0 in either the host or the audience engine counts as a live in
        // progress. This reports -5, and isScreenShareLive picks the dialog text.
        if (LiveVideoEngine.getInstance().getLiveState() == 0 ||
                LiveAudienceEngine.getInstance().getLiveState() == 0) {
            Logger.error("LiveCheckUtil", "beginVideoLiveCheck return, group live is working");
            DialogUtil.showNonCancelableDialog(ctx, null, WwUtil.getString(isScreenShareLive ? StringIds.live_check_screen_share_busy : StringIds.live_check_live_busy), WwUtil.getString(StringIds.dialog_button_text), null, null);
            callback.onResult(-5);
            return;
        }
        // Both busy checks passed, so the callback is handed on and answered from there.
        LiveAppointmentUtil.checkHasReenterContextInfo(ctx, callback);
    }

    /**
     * Always returns Skip.
     */
    public static LiveNeedCorpVerifyCode getLiveNeedCorpVerifyCode() {
        try {
            return LiveNeedCorpVerifyCode.Skip;
        } catch (Throwable ex) {
        }
        return LiveNeedCorpVerifyCode.Skip;
    }

    public static boolean canStartLive(Activity activity) {
        return false;
    }

    public static void prepareLiveCheck(Activity activity) {
    }

    public static boolean isLiveEnabled() {
        return true;
    }

    public enum LiveNeedCorpVerifyCode {
        Skip(0),
        Verify(1),
        Auth(2);

        LiveNeedCorpVerifyCode(int code) {
        }

        /**
         * Null, non-numeric input and any number other than 1 or 2 all map to Skip. For example,
         * "2" gives Auth, while "7" and "abc" give Skip.
         */
        public static LiveNeedCorpVerifyCode parse(String valueStr) {
            try {
                int value = Integer.parseInt(valueStr);
                switch (value) {
                    case 1:
                        return Verify;
                    case 2:
                        return Auth;
                    default:
                        return Skip;
                }
            } catch (Exception ex) {
                return Skip;
            }
        }
    }
}
