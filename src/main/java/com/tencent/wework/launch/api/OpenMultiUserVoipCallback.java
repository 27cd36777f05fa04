/*
 * Starts an outgoing multi-party voice or video call for a list of user numbers and reports each
 * failure as an integer code. onSuccess checks for a usable activity, for cloud service support
 * and its open switch, and for VoipManager.acquireLocked(1). It then runs an asynchronous SaaS
 * login check, and the callback re-checks the activity and call interruption before handing off to
 * startOutCall. Failures go to onError, which is not final and can be overridden; the base version
 * logs and, with jumpHome, returns to the main activity. The activity is held only weakly, so each
 * step resolves it again through getUsableActivity.
 */
package com.tencent.wework.launch.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwOpenapi;
import com.tencent.wework.loginsaas.api.LoginSaasParm;
import com.tencent.wework.voip.api.VoipUtil_EmRemoteCtrl;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityStackManager2;
import unnamed.FeatureSwitch;
import unnamed.Logger7;
import unnamed.OpenVoipStrings;
import unnamed.SaasLoginCallback;
import unnamed.SaasLoginManager;
import unnamed.StringUtil3;
import unnamed.ToastUtil2;
import unnamed.VoipManager;

public class OpenMultiUserVoipCallback {
    
    /**
     * Selects a video invite instead of a voice one in genInviteType, on both the single and the
     * multi-party path.
     */
    public final boolean isVideo;
    /**
     * When true, onError opens the main activity. startOutCall also opens it before calling,
     * unless the activity in use already is the main one.
     */
    public final boolean jumpHome;
    /**
     * Stays null when the constructor gets a Context that is not an Activity; the weak reference
     * does not keep the screen alive during the asynchronous login check.
     */
    public WeakReference<Activity> activityRef;
    
    public OpenMultiUserVoipCallback(Context context, boolean isVideo) {
        this(context, isVideo, false);
    }
    
    public OpenMultiUserVoipCallback(Context context, boolean isVideo, boolean jumpHome) {
        this.isVideo = isVideo;
        this.jumpHome = jumpHome;
        if (context instanceof Activity) {
            activityRef = new WeakReference<>((Activity) context);
        }
    }
    
    /**
     * Gives null for a missing reference, a cleared reference or a finishing activity.
     */
    public final Activity getWeakActivity() {
        Activity activity = null;
        if (activityRef != null) {
            activity = activityRef.get();
        }
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        return activity;
    }
    
    /**
     * Prefers the held activity, then the top activity from WwUtil; it logs and returns null only
     * when the held one is unusable and the top one is null or finishing.
     */
    public final Activity getUsableActivity() {
        Activity activity;
        
        activity = getWeakActivity();
        if (activity != null) {
            return activity;
        }
        
        activity = WwUtil.getTopActivity();
        if (activity != null && !activity.isFinishing()) {
            return activity;
        }
        
        Logger7.error("OpenMultiUserVoipCallback", "[OpenVoip] getUseActivity is null");
        return null;
    }
    
    public final void reportErrorCode(int code) {
        onError(code, new String[0]);
    }
    
    /**
     * users must not be null; the array keeps the list's order and length, so [a, b] reaches
     * onError as {a, b}.
     */
    public final void reportErrorUsers(int code, List<String> users) {
        String[] errorUserIds = new String[users.size()];
        users.toArray(errorUserIds);
        onError(code, errorUserIds);
    }
    
    public final void reportErrorItems(int code, WwOpenapi.AgentVisibleItem[] visibleItems) {
        String[] errorUserIds = new String[visibleItems.length];
        for (int i = 0; i < visibleItems.length; i++) {
            errorUserIds[i] = StringUtil3.toStringSafe(visibleItems[i].userid);
        }
        onError(code, errorUserIds);
    }
    
    
    /**
     * Base handling logs the code and the comma-joined ids. Navigation happens only with jumpHome,
     * and the toast only adds code 1, which onSuccess reports for unavailable cloud service or a
     * failed login check.
     */
    public void onError(@OpenMultiUserVoipCode int errorCode, String[] errorUserId) {
        Logger7.error("OpenMultiUserVoipCallback", "[OpenVoip]onError errorCode", errorCode, "errorUserId", StringUtil3.join(errorUserId, ","));
        if (jumpHome) {
            WwUtil.startActivity(ActivityStackManager2.getInstance().getMainActivityIntent(false, false));
            if (errorCode == 1) {
                ToastUtil2.showToast(WwUtil.getString(OpenVoipStrings.multiVoipErrorCode1Toast));
            }
        }
    }
    
    public void onSuccess(long[] usernums) {
        final Activity activity = getUsableActivity();
        if (activity == null) {
            Logger7.error("OpenMultiUserVoipCallback", "[OpenVoip] onSuccess activity null return");
            return;
        }
        
        // Either check failing yields code 1 before any lock or login work is attempted.
        if (!WwUtil.env.isCloudServiceSupported() || !WwUtil.isCloudServiceOpen()) {
            Logger7.error("OpenMultiUserVoipCallback", "[OpenVoip] onSuccess cloud service not open");
            reportErrorCode(1);
            return;
        }
        
        // A refused lock fails with code 10 before the login round trip starts.
        if (!VoipManager.getInstance().acquireLocked(1)) {
            reportErrorCode(10);
            return;
        }
        
        
        // The rest of the flow runs in this callback, so the activity found above may already be
        // gone when it fires.
        SaasLoginManager.getInstance().checkSaasLoginWithSence(activity, 100, new SaasLoginCallback() {
            @Override
            public void onCheckLoginResult(int checkLoginResult, int loginBizResult, String failMsg, LoginSaasParm parm) {
                Logger7.info("OpenMultiUserVoipCallback", "[OpenVoip] checkSaasLoginWithSence result", checkLoginResult);
                // Resolved again because the earlier activity may have finished while the check
                // was pending; if none is left, the flow ends without calling onError.
                Activity activity = getUsableActivity();
                if (activity == null) {
                    Logger7.error("OpenMultiUserVoipCallback", "[OpenVoip] checkSaasLoginWithSence activity null return");
                    return;
                }
                
                if (checkLoginResult != 0) {
                    reportErrorCode(1);
                    return;
                }
                
                if (VoipManager.getInstance().shouldExceptionInterruptOutCall(activity)) {
                    Logger7.error("OpenMultiUserVoipCallback", "[OpenVoip] checkSaasLoginWithSence error");
                    reportErrorCode(10);
                    return;
                }
                
                startOutCall(usernums);
            }
        });
        
    }
    
    /**
     * Re-resolves the activity and repeats acquireLocked itself instead of relying on the checks
     * in onSuccess.
     */
    public void startOutCall(long[] usernums) {
        
        final Activity activity = getUsableActivity();
        if (activity == null) {
            Logger7.error("OpenMultiUserVoipCallback", "[OpenVoip] onSuccess activity null return");
            return;
        }
        
        if (jumpHome && !ActivityStackManager2.getInstance().instanceofWwMainActivity(activity)) {
            Intent intent = ActivityStackManager2.getInstance().getMainActivityIntent(false, false);
            WwUtil.startActivity(intent);
        }
        
        
        // Appends the caller's own vid unless it is already present. For example, {7, 8} with own
        // vid 5 becomes [7, 8, 5], size 3, which takes the multi-party branch; {7} becomes [7, 5],
        // size 2, which takes the single branch.
        List<Long> mUserNums = new ArrayList<>(usernums.length);
        for (long usernum : usernums) {
            mUserNums.add(usernum);
        }
        if (!mUserNums.contains(FeatureSwitch.getVid())) {
            mUserNums.add(FeatureSwitch.getVid());
        }
        
        if (!VoipManager.getInstance().acquireLocked(1)) {
            Logger7.error("OpenMultiUserVoipCallback", "[OpenVoip] onSuccess acquireLocked error", mUserNums);
            reportErrorCode(10);
            return;
        }
        
        Logger7.info("OpenMultiUserVoipCallback", "[OpenVoip] onSuccess", mUserNums, "isSaasHalfLogin", SaasLoginManager.getInstance().isSaasHalfLogin(),
                "isSaasLogin", SaasLoginManager.getInstance().isSaasRealLogin(), "netDialogNotified", false);
        // More than two participants, the caller included, choose the multi-party invite type and
        // a true multi flag. Two or fewer use false for both.
        if (mUserNums.size() > 2) {
            //多人呼叫期间暂时标记网络提示已弹出，呼出后恢复
            VoipManager.getInstance().setNetDialogNotified(true);
            VoipManager.getInstance().outCall(activity, 99L, VoipManager.getInstance().genInviteType(true, isVideo, VoipUtil_EmRemoteCtrl.NO), true, mUserNums);
            VoipManager.getInstance().setNetDialogNotified(false);
        } else {
            VoipManager.getInstance().outCall(activity, 99L, VoipManager.getInstance().genInviteType(false, isVideo, VoipUtil_EmRemoteCtrl.NO), false, mUserNums);
        }
    }
    
    /**
     * Source-only marker on the onError code parameter; it has no members and does not limit which
     * ints are passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OpenMultiUserVoipCode {
    }
    
    /**
     * Codes 1 to 9 each map to their own string. Any other code, for example 0 or the 10 from a
     * refused lock, gets multiVoipErrorDefault.
     */
    public static String getErrorMessage(int errorCode) {
        int stringId = OpenVoipStrings.multiVoipErrorDefault;
        switch (errorCode) {
            case 1:
                stringId = OpenVoipStrings.multiVoipErrorCode1;
                break;
            case 2:
                stringId = OpenVoipStrings.multiVoipErrorCode2;
                break;
            case 3:
                stringId = OpenVoipStrings.multiVoipErrorCode3;
                break;
            case 4:
                stringId = OpenVoipStrings.multiVoipErrorCode4;
                break;
            case 5:
                stringId = OpenVoipStrings.multiVoipErrorCode5;
                break;
            case 6:
                stringId = OpenVoipStrings.multiVoipErrorCode6;
                break;
            case 7:
                stringId = OpenVoipStrings.multiVoipErrorCode7;
                break;
            case 8:
                stringId = OpenVoipStrings.multiVoipErrorCode8;
                break;
            case 9:
                stringId = OpenVoipStrings.multiVoipErrorCode9;
                break;
            default:
                break;
        }
        return WwUtil.getString(stringId);
    }
}
