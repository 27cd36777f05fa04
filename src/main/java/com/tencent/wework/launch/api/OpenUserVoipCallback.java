/*
 * Opens a one-to-one voice or video call to one remote user and turns each outcome into an integer
 * result code. onProcess checks the held activity and cloud service, then runs an asynchronous
 * SaaS login check. Its callback either rejects with code 13, shows a dialog for callType 2 and
 * then rejects, or delivers code 12. onResult passes codes to handlers: 12 places the call through
 * doVoip, 6 to 9 open the remote user's profile, and the rest log or toast. remoteUser and
 * finishOnResult are set through setters before results arrive.
 */
package com.tencent.wework.launch.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.wework.common.model.FriendAddType;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.contact.api.ContactDetailActivity_Params;
import com.tencent.wework.loginsaas.api.LoginSaasParm;
import com.tencent.wework.voip.api.VoipUtil_EmRemoteCtrl;
import com.tencent.weworklocal.foundation.model.User;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityStackManager2;
import unnamed.ContactNavigator;
import unnamed.DialogUtil;
import unnamed.EnterpriseMgrProvider;
import unnamed.FeatureSwitch;
import unnamed.Logger7;
import unnamed.OpenVoipStrings;
import unnamed.SaasLoginCallback;
import unnamed.SaasLoginManager;
import unnamed.ToastUtil2;
import unnamed.VoipManager;

public class OpenUserVoipCallback {
    /**
     * Null when built from a Context that is not an Activity; isActivityGone is then true, so
     * onProcess and doVoip return at once.
     */
    public WeakReference<Activity> activityRef;
    public final boolean isVideo;
    public final int callType;
    public boolean finishOnResult;
    /**
     * Must be set before code 12 reaches doVoip, which dereferences it; start2UserProfile instead
     * does nothing while it is null.
     */
    public User remoteUser;
    
    public OpenUserVoipCallback(Context context, boolean isVideo, int callType) {
        this.isVideo = isVideo;
        this.callType = callType;
        if (context instanceof Activity) {
            activityRef = new WeakReference<>((Activity) context);
        }
    }
    
    /**
     * Each entry point checks this before calling activityRef.get().
     */
    public final boolean isActivityGone() {
        if (activityRef == null || activityRef.get() == null || activityRef.get().isFinishing()) {
            return true;
        }
        return false;
    }
    
    public void onProcess() {
        Logger7.info("OpenUserVoipCallback", "[OpenVoip] onProcess");
        if (isActivityGone()) {
            return;
        }
        
        // Code 9 goes to start2UserProfile, so unavailable cloud service leads to the remote
        // user's profile instead of a call.
        if (!WwUtil.env.isCloudServiceSupported() || !WwUtil.isCloudServiceOpen()) {
            onResult(9);
            return;
        }
    
        SaasLoginManager.getInstance().checkSaasLoginWithSence(activityRef.get(), 100, new SaasLoginCallback() {
            @Override
            public void onCheckLoginResult(int checkLoginResult, int loginBizResult, String failMsg, LoginSaasParm parm) {
                Logger7.info("OpenUserVoipCallback", "[OpenVoip] checkSaasLoginWithSence result", checkLoginResult);
                // Checked again because the activity may finish while the login check is pending;
                // in that case no result is delivered.
                if (isActivityGone()) {
                    return;
                }
                if (checkLoginResult != 0) {
                    OpenUserVoipCallback.this.onResult(13);
                    return;
                }
                
                // For callType 2 the flow always ends in code 13. A dialog comes first only when
                // the outside-contact cloud service is off, or else when the corporation disallows
                // outside friends.
                if (callType == 2) {
                    if (!EnterpriseMgrProvider.getInstance().isCloudServiceOpenOutContact()) {
                        DialogUtil.showAlertDialog(activityRef.get(), WwUtil.getString(OpenVoipStrings.outContactCloudServiceNotOpen), null, WwUtil.getString(OpenVoipStrings.dialogConfirm), null, null);
                    } else if (!EnterpriseMgrProvider.getInstance().isCorpAllowOutFriend()) {
                        DialogUtil.showAlertDialog(activityRef.get(), WwUtil.getString(OpenVoipStrings.corpNotAllowOutFriend), null, WwUtil.getString(OpenVoipStrings.dialogConfirm), null, null);
                    }
                    OpenUserVoipCallback.this.onResult(13);
                } else {
                    // If the call would be interrupted, only a log line is written and onResult is
                    // never called, so finishOnResult has no effect on this path.
                    if (VoipManager.getInstance().shouldExceptionInterruptOutCall(activityRef.get())) {
                        Logger7.info("OpenUserVoipCallback", "[OpenVoip] network error");
                    } else {
                        OpenUserVoipCallback.this.onResult(12);
                    }
                }
            }
        });
    }
    
    public final void doVoip() {
        Logger7.info("OpenUserVoipCallback", "[OpenVoip] doVoip isVideo", isVideo);
        if (isActivityGone()) {
            return;
        }
        // Two participants, own vid first and then the remote id, with the single invite type and
        // a false multi flag.
        List<Long> usernums = new ArrayList<>(2);
        usernums.add(FeatureSwitch.getVid());
        usernums.add(remoteUser.getRemoteId());
        VoipManager.getInstance().outCall(activityRef.get(), 99L, VoipManager.getInstance().genInviteType(false, isVideo, VoipUtil_EmRemoteCtrl.NO), false, usernums);
    }
    
    public void onResult(@OpenUserVoipCode int resultCode) {
        Logger7.info("OpenUserVoipCallback", "[OpenVoip] onResult errorCode", resultCode);
        // Going home before dispatch means any screen the handlers below start opens on top of the
        // main activity.
        if (finishOnResult) {
            Logger7.info("OpenUserVoipCallback", "[OpenVoip] onResult jump home");
            Intent intent = ActivityStackManager2.getInstance().getMainActivityIntent(false, false);
            WwUtil.startActivity(intent);
        }
        // Codes not listed, such as 11, get only the home navigation and the finish step.
        switch (resultCode) {
            case 1:
                onLaunchCodeError();
                break;
            case 4:
                onNotLogged();
                break;
            case 5:
                onVoipToSelf();
                break;
            case 6:
            case 7:
            case 8:
            case 9:
                start2UserProfile(resultCode);
                break;
            case 12:
                doVoip();
                break;
            case 2:
            case 3:
            case 10:
                onUserNotExist();
                break;
            case 13:
                onUnknownError();
                break;
            default:
                break;
        }
        
        // Finishing comes last because doVoip and start2UserProfile still need the held activity
        // to start their screens.
        if (finishOnResult) {
            if (!isActivityGone()) {
                Logger7.info("OpenUserVoipCallback", "[OpenVoip] onResult finish");
                activityRef.get().finish();
            }
        }
    }
    
    public final void start2UserProfile(int openVoipCodeType) {
        Logger7.info("OpenUserVoipCallback", "[OpenVoip] start2UserProfile codeType", openVoipCodeType);
        if (remoteUser != null) {
            ContactDetailActivity_Params params = new ContactDetailActivity_Params();
            params.openVoipCodeType = openVoipCodeType;
            // The scene value depends on callType: 1 gives 4, and any other value, for example 2,
            // gives 23.
            UserSceneType scene = new UserSceneType(callType == 1 ? 4 : 23, 0L);
            Intent intent = ContactNavigator.getInstance().obtainIntent_ContactDetailActivity(activityRef.get(), remoteUser, params, scene, new FriendAddType(107), null, false);
            WwUtil.startActivityFrom(activityRef.get(), intent);
        }
    }
    
    public final void onLaunchCodeError() {
        Logger7.info("OpenUserVoipCallback", "[OpenVoip] onLaunchCodeError");
    }
    
    public final void onNotLogged() {
        Logger7.info("OpenUserVoipCallback", "[OpenVoip] onNotLogged");
    }
    
    public final void onUserNotExist() {
        Logger7.info("OpenUserVoipCallback", "[OpenVoip] onUserNotExist");
        ToastUtil2.showToastRes(OpenVoipStrings.userNotExistToast, 0);
    }
    
    public final void onVoipToSelf() {
        Logger7.info("OpenUserVoipCallback", "[OpenVoip] onVoipToSelf");
    }
    
    public final void onUnknownError() {
        Logger7.info("OpenUserVoipCallback", "[OpenVoip] onUnknownError");
    }
    
    
    public void setRemoteUser(User remoteUser) {
        this.remoteUser = remoteUser;
    }
    
    public void setFinishOnResult(boolean finishOnResult) {
        this.finishOnResult = finishOnResult;
    }
    
    /**
     * Source-only marker on the onResult parameter; it does not limit the values passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OpenUserVoipCode {
    }
}
