/*
 * Implements IMeeting as a stateless router: almost every call reads two switches from
 * ConfigManager2 and forwards to one of two backends. If localTencentMeetingEnable is on, the
 * LocalTencentMeetingHelper route is used. Otherwise, if tencentMeetingEnable is on, the plugin
 * route is used (TencentMeetingHelper, TencentMeetingPluginApi and related singletons). Otherwise
 * a warning is logged and a default value is returned. Because the local switch is tested first,
 * turning both switches on always selects the local route, and many methods then only log. Several
 * entry methods first run a SaaS login check and continue whatever its result. No state lives here
 * beyond TAG; all shared state sits in the singletons called.
 */
package com.tencent.wework.meeting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.enterprise.api.CalendarEventDetailActivity_Params;
import com.tencent.wework.foundation.callback.CgiError;
import com.tencent.wework.foundation.model.pb.AudioStreamModel;
import com.tencent.wework.foundation.model.pb.CalendarCgi;
import com.tencent.wework.foundation.model.pb.IlinkliveModel;
import com.tencent.wework.foundation.model.pb.WwCalendar;
import com.tencent.wework.loginsaas.api.LoginSaasParm;
import com.tencent.wework.meeting.api.ILinkVoIPCreateParam;
import com.tencent.wework.meeting.api.IMeeting;
import com.tencent.wework.meeting.api.MeetingCopyLinkJsapi_Param;
import com.tencent.wework.meeting.api.MeetingHistoryActivity_Param;
import com.tencent.wework.meeting.api.MeetingInfoDetailActivity_Param;
import com.tencent.wework.meeting.api.SchemeMeeting_Param;
import com.tencent.wework.meeting.api.TencentMeetingConfigParam;
import com.tencent.wework.meeting.api.TencentMeetingProfileParam;
import com.tencent.wework.meeting.api.ViewMeetingByCreatorActivity_Param;
import com.tencent.wework.meeting.api.ViewMeetingByUserActivity_Param;
import com.tencent.wework.meeting.api.WebinarsGuest_Param;
import com.tencent.wework.meeting.controller.MeetingHistoryActivity;
import com.tencent.wework.meeting.controller.ViewMeetingByCreatorActivity;
import com.tencent.wework.meeting.controller.ViewMeetingByUserActivity;
import com.tencent.wework.meeting.controller.ViopMeetingByUserActivity;
import com.tencent.wework.meeting.controller.VoipMeetingByCreatorActivity;
import com.tencent.wework.meeting.tencent_meeting.controller.MeetingHomeListFragment;
import com.tencent.wework.meeting.tencent_meeting.controller.MeetingInviteCallActivity;
import com.tencent.wework.meeting.tencent_meeting.controller.MeetingSelectListFragment;
import com.tencent.wework.meeting.tencent_meeting.controller.MeetingWaterMarkConfigActivity;
import com.tencent.wework.meeting.tencent_meeting.controller.MeetingWebinarSignFragment;
import com.tencent.wework.meeting.tencent_meeting.model.MeetingKVWrapper;
import com.tencent.wework.meeting.tencent_meeting.util.MeetingAdvancedFuncCheckManager;
import com.tencent.wework.meeting.tencent_meeting.util.MeetingDetailUtil;
import com.tencent.wework.meeting.tencent_meeting.util.MeetingImportDocUtil;
import com.tencent.wework.meeting.tencent_meeting.util.MeetingMissedCallNotificationUtil;
import com.tencent.wework.meeting.tencent_meeting.util.MeetingOpenApiService;
import com.tencent.wework.meeting.tencent_meeting.util.StatusCheckUtil;
import com.tencent.wework.meeting.tencent_meeting.util.TencentMeetingHelper;
import com.tencent.wework.meeting.tencent_meeting.util.TencentMeetingPluginApi;
import com.tencent.wework.meeting.tencent_meeting.util.TmMeetingShareUtil;
import com.tencent.wework.tencent_meeting.api.TencentMeetingParam;
import com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol;
import com.tencent.weworklocal.foundation.logic.MeetingPluginService;
import com.tencent.weworklocal.foundation.model.Message;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.List;

import org.jdeferred.Promise;

import org.jdeferred.impl.DeferredObject;
import unnamed.Base64Utils;
import unnamed.ConfigManager2;
import unnamed.MeetingFreeStatusPopup;
import unnamed.IntentExtrasReader;
import unnamed.MeetingUserSuffixUtil;
import unnamed.EnterMeetingParam;
import unnamed.MeetingRingManager;
import unnamed.StringCallback;
import unnamed.SelectMeetingFromDocRequest;
import unnamed.JoinMeetingFromDocRequest;
import unnamed.ResultCallback5;
import unnamed.MeetingForeBackgroundWatchDog;
import unnamed.MeetingCallback;
import unnamed.EnterMeetingCallbackAdapter;
import unnamed.DeviceMeetingStatusCallback;
import unnamed.VoipMeetingJumpRouter;
import unnamed.EnterMeetingDialogCallback;
import unnamed.ShowMeetingDetailFromDocRequest;
import unnamed.EnterMeetingCallback;
import unnamed.ILinkVoIPJoinListener;
import unnamed.VoipManager;
import unnamed.AddMeetingFromDocRequest;
import unnamed.MeetingWatchDog;
import unnamed.ResultCallback16;
import unnamed.MeetingMemberSelector;
import unnamed.LongStringConversionsKt;
import unnamed.StringRes12;
import unnamed.MeetingKVStore;
import unnamed.MeetingPluginHelper;
import unnamed.AbstractCallbackHandler;
import unnamed.SaasLoginManager;
import unnamed.MeetingAdvancedLimitParam;
import unnamed.Logger7;
import unnamed.SaasLoginCallback;
import unnamed.MeetingStartParam;
import unnamed.PendingCallbackHolder;
import unnamed.MeetingRecordPopup;
import unnamed.FeatureFlags4;
import unnamed.StringUtil;
import unnamed.LocalTencentMeetingHelper;

/**
 * 会议相关全局回调和调用放在这个类
 */
public class MeetingApiImpl implements IMeeting {

    /**
     * Single log tag shared by the Log and Logger7 calls in this class, so every routing warning
     * can be filtered under one name.
     */
    private static final String TAG = "MeetingApiImpl";

    //本地会议和腾讯会议都没有接入
    private void bothNoImplLogErr() {
        // Used in the last else of most dispatchers, when neither switch is on. It only logs, so
        // each caller still has to return its own default (false, null, -1 or an empty string).
        Log.w(TAG, "logErr both has no impl");
    }

    //本地会议没有接入
    private void localMeetingLogErr() {
        // Called when localTencentMeetingEnable is on but the method has no local route. Since
        // that switch is tested before tencentMeetingEnable, the plugin branch is skipped even
        // when the plugin switch is also on.
        Log.w(TAG, "logErr local meeting has no impl");
    }

    //腾讯会议没有接入
    private void tencentMeetingLogErr() {
        // Logged by the methods whose only route is the local one (preloadAndLogin,
        // setEnterMeetingCallback, setEnterMeetingConversation, getLocalTMLogs), each time
        // localTencentMeetingEnable is false.
        Log.w(TAG, "logErr tencent meeting has no impl");
    }

    /**
     * Returns a boxed Boolean, but every branch assigns a non-null value, so callers can unbox it
     * without a null check as long as the two helpers return non-null.
     */
    @Override
    public Boolean isInMeeting() {
        Boolean isInMeeting;
        // The local switch is checked first, so a device with both switches on takes its answer
        // from LocalTencentMeetingHelper and never from the plugin.
        if (ConfigManager2.getInstance().localTencentMeetingEnable()) { //本地+腾讯会议
            isInMeeting = LocalTencentMeetingHelper.instance.isInMeeting();
        } else if (ConfigManager2.getInstance().tencentMeetingEnable()) { //只有腾讯会议
            // Same call that isInTencentMeeting makes unconditionally; here it is reached only
            // when the plugin switch is on and the local switch is off.
            isInMeeting = TencentMeetingPluginApi.INSTANCE.isMeetingActiveOrCardSending();
        } else { //本地+腾讯会议都没有
            // Neither backend is on, so the answer is a plain FALSE and the warning records that
            // no route exists.
            isInMeeting = Boolean.FALSE;
            bothNoImplLogErr();
        }
        return isInMeeting;
    }

    /**
     * Forwards straight to MeetingUserSuffixUtil with no switch check, unlike most methods here;
     * whatever it returns now and whatever it later delivers through callback both come from that
     * utility.
     */
    @Override
    public String getSuffixOfUser(User user, StringCallback callback) {
        return MeetingUserSuffixUtil.getSuffixOfUser(user, callback);
    }

    /**
     * Same as the two-argument overload, but passes the caller's isTryFetchIfEmpty choice through
     * instead of letting the utility pick.
     */
    @Override
    public String getSuffixOfUser(User user, boolean isTryFetchIfEmpty, StringCallback callback) {
        return MeetingUserSuffixUtil.getSuffixOfUser(user, isTryFetchIfEmpty, callback);
    }

    /**
     * Only the plugin-only branch forwards the request, and context is not passed to it. In the
     * local and fallback branches callback is never invoked, so a caller waiting on it gets no
     * reply.
     */
    @Override
    public void startMeetingDetailActivityForTencentDoc(Context context, ShowMeetingDetailFromDocRequest request, MeetingCallback callback) {
        if (ConfigManager2.getInstance().localTencentMeetingEnable()) { //本地+腾讯会议
            //暂时没有实现
            localMeetingLogErr();
        } else if (ConfigManager2.getInstance().tencentMeetingEnable()) { //只有腾讯会议
            // TencentMeetingHelper receives only request and callback and is responsible for
            // answering through callback.
            TencentMeetingHelper.instance.startMeetingDetailActivityForTencentDoc(request, callback);
        } else { //本地+腾讯会议都没有
            bothNoImplLogErr();
        }
    }

    /**
     * Same three-way split as the other document entry points; only the plugin-only branch
     * launches a screen.
     */
    @Override
    public void startMeetingSelectListFragmentForTencentDoc(Context context, SelectMeetingFromDocRequest request, AbstractCallbackHandler callback) {
        if (ConfigManager2.getInstance().localTencentMeetingEnable()) { //本地+腾讯会议
            //暂时没有实现
            localMeetingLogErr();
        } else if (ConfigManager2.getInstance().tencentMeetingEnable()) { //只有腾讯会议
            // Launches the selection list with the caller's context, so the context must be able
            // to start the fragment's host.
            MeetingSelectListFragment.launch(context, request, callback);
        } else { //本地+腾讯会议都没有
            bothNoImplLogErr();
        }
    }

    /**
     * Opens a meeting link that came from mail; meetingId and scheme are forwarded unchanged to
     * MeetingDetailUtil in the plugin-only branch.
     */
    @Override
    public void jumpWeMeetAppBySchemaFromMail(Context context, long meetingId, String scheme) {
        if (ConfigManager2.getInstance().localTencentMeetingEnable()) { //本地+腾讯会议
            //暂时没有实现
            localMeetingLogErr();
        } else if (ConfigManager2.getInstance().tencentMeetingEnable()) { //只有腾讯会议
            MeetingDetailUtil.instance.jumpWeMeetAppFromMail(context, meetingId, scheme);
        } else { //本地+腾讯会议都没有
            bothNoImplLogErr();
        }
    }

    /**
     * Opens the webinar sign-up screen only when the plugin switch alone is on; otherwise nothing
     * is shown.
     */
    @Override
    public void startMeetingWebinarSignFragment(Context context) {
        if (ConfigManager2.getInstance().localTencentMeetingEnable()) { //本地+腾讯会议
            //暂时没有实现
            localMeetingLogErr();
        } else if (ConfigManager2.getInstance().tencentMeetingEnable()) { //只有腾讯会议
            MeetingWebinarSignFragment.launch(context);
        } else { //本地+腾讯会议都没有
            bothNoImplLogErr();
        }
    }

    /**
     * No switch check: the dialog is always requested from TencentMeetingHelper, with a fixed
     * false as the fourth argument, whatever the backend configuration.
     */
    @Override
    public void showEnterVoipConfirmDialog(final Context context, final String meetingId, final long callMsgID, final EnterMeetingDialogCallback callback) {
        TencentMeetingHelper.instance.showEnterVoipConfirmDialog(context, meetingId, callMsgID, false, callback);
    }

    /**
     * Starts a meeting for a group chat. The plugin-only branch hands holder and the
     * member-selection choice to TencentMeetingPluginApi; the other branches leave holder
     * untouched.
     */
    @Override
    public void startMeetingForGroupConversation(Context mainActivity, long selectedConversationId, final PendingCallbackHolder holder, boolean isEnterSelectMember) {
        if (ConfigManager2.getInstance().localTencentMeetingEnable()) { //本地+腾讯会议
            localMeetingLogErr();
        } else if (ConfigManager2.getInstance().tencentMeetingEnable()) { //只有腾讯会议
            TencentMeetingPluginApi.INSTANCE.startMeetingForGroupConversationLocalHook(mainActivity, selectedConversationId, holder, isEnterSelectMember);
        } else { //本地+腾讯会议都没有
            bothNoImplLogErr();
        }
    }

    /**
     * Stays null unless only the plugin switch is on, so callers must null-check before calling
     * startActivity.
     */
    @Override
    public Intent MeetingWaterMarkConfigActivity_obtainIntent(Context context, TencentMeetingConfigParam param) {
        Intent intent = null;
        if (ConfigManager2.getInstance().localTencentMeetingEnable()) { //本地+腾讯会议
            //暂时没有实现
            localMeetingLogErr();
        } else if (ConfigManager2.getInstance().tencentMeetingEnable()) { //只有腾讯会议
            intent = MeetingWaterMarkConfigActivity.Companion.createIntent(context, param);
        } else { //本地+腾讯会议都没有
            bothNoImplLogErr();
        }
        return intent;
    }

    /**
     * Shows the free-status popup directly, with no switch check; all three actions and both
     * dismiss listeners go to MeetingFreeStatusPopup unchanged.
     */
    @Override
    public void showWBusinessAlertInfoDialog(Context context, int position, CharSequence content, List<ItemAction> tagInfoArr, PrimaryAction confirmCallback, SecondaryAction cancelCallback, CheckAction extraCallback, PopupWindow.OnDismissListener confirmDismissListener, PopupWindow.OnDismissListener extraDismissListener) {
        MeetingFreeStatusPopup.showPopup(context, position, content, tagInfoArr, confirmCallback, cancelCallback, extraCallback, confirmDismissListener, extraDismissListener);
    }

    /**
     * Registers the ring observer with MeetingRingManager in the plugin-only branch; modulePrefix
     * and isMainProcess are forwarded, so each process that calls this registers with its own
     * flag.
     */
    @Override
    public void initTencentMeetingObserver(String modulePrefix, boolean isMainProcess) {
        if (ConfigManager2.getInstance().localTencentMeetingEnable()) { //本地+腾讯会议
            localMeetingLogErr();
        } else if (ConfigManager2.getInstance().tencentMeetingEnable()) { //只有腾讯会议
            MeetingRingManager.INSTANCE.registerPvMergeObserver(modulePrefix, isMainProcess);
        } else { //本地+腾讯会议都没有
            bothNoImplLogErr();
        }
    }

    /**
     * Unlike isInMeeting, this ignores both switches and always asks TencentMeetingPluginApi.
     */
    @Override
    public boolean isInTencentMeeting() {
        return TencentMeetingPluginApi.INSTANCE.isMeetingActiveOrCardSending();
    }

    @Override
    @NonNull
    public Promise<MessageNano, CgiError, Void> preloadAndLogin(String context) {
        if (ConfigManager2.getInstance().localTencentMeetingEnable()) { //本地+腾讯会议
            // Only the local route supports preload and login; its promise is returned as-is.
            return LocalTencentMeetingHelper.instance.preloadAndLogin2(context);
        } else {
            tencentMeetingLogErr();
            // A new DeferredObject is rejected right away, so the caller's fail handler runs with
            // the -1 CgiError. For example, with only the plugin switch on, fail receives code -1
            // and done never fires.
            DeferredObject<MessageNano, CgiError, Void> deferred = new DeferredObject<>();
            deferred.reject(CgiError.makeReturn(-1, "tencentMeeting no implement error"));
            return deferred;
        }
    }

    /**
     * Starts false, so with the local switch on or no backend, no message is treated as an
     * always-recognized meeting message.
     */
    @Override
    public boolean isAlwaysRecognizeMeetingMessage(Message message) {
        boolean isAlwaysRecognizeMeetingMessage = false;
        if (ConfigManager2.getInstance().localTencentMeetingEnable()) { //本地+腾讯会议
            localMeetingLogErr();
        } else if (ConfigManager2.getInstance().tencentMeetingEnable()) { //只有腾讯会议
            isAlwaysRecognizeMeetingMessage = TencentMeetingHelper.instance.isAlwaysRecognizeMeetingMessage(message);
        } else { //本地+腾讯会议都没有
            bothNoImplLogErr();
        }
        return isAlwaysRecognizeMeetingMessage;
    }

    /**
     * Same pattern as the message check: only the plugin-only branch can return true, through
     * isAlwaysRecognizedMeetingUrl.
     */
    @Override
    public boolean isAlwaysRecognizeMeetingLink(String url) {
        boolean isAlwaysRecognizeMeetingLink = false;
        if (ConfigManager2.getInstance().localTencentMeetingEnable()) { //本地+腾讯会议
            localMeetingLogErr();
        } else if (ConfigManager2.getInstance().tencentMeetingEnable()) { //只有腾讯会议
            isAlwaysRecognizeMeetingLink = TencentMeetingHelper.instance.isAlwaysRecognizedMeetingUrl(url);
        } else { //本地+腾讯会议都没有
            bothNoImplLogErr();
        }
        return isAlwaysRecognizeMeetingLink;
    }

    /**
     * Shows the missed-call notification with no switch check, forwarding the protobuf ring
     * message as given.
     */
    @Override
    public void showMissedCallMeetingNotification(Context context, com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.TxhyMeetingRingMsg meetingRingMsg) {
        MeetingMissedCallNotificationUtil.instance.showMissedCallNotification(context, meetingRingMsg);
    }

    @Override
    public void initILinkMeetingObserver(String modulePrefix, boolean isMainProcess) {
        Log.e(TAG, "initILinkMeetingObserver not implement");
    }

    /**
     * Forwards every argument to the VoIP variant of the missed-call notification, again with no
     * switch check.
     */
    @Override
    public void showVoipMissedCallMeetingNotification(Context context, Boolean isAppInBackground, CharSequence callerName, long conversationId, long meetingId, String schedule) {
        MeetingMissedCallNotificationUtil.instance.showVoipMissedCallNotification(context, isAppInBackground, callerName, conversationId, meetingId, schedule);
    }

    /**
     * Raw Promise type: the local and plugin routes each return their own SDK-info promise, and
     * the fallback returns null, so callers must null-check before attaching handlers.
     */
    @Override
    public Promise getTMInfoAsync() {
        if (ConfigManager2.getInstance().localTencentMeetingEnable()) { //本地+腾讯会议
            return LocalTencentMeetingHelper.instance.getTmSdkInfo2();
        } else if (ConfigManager2.getInstance().tencentMeetingEnable()) { //只有腾讯会议
            return TencentMeetingPluginApi.INSTANCE.getTmSdkInfo();
        } else { //本地+腾讯会议都没有
            bothNoImplLogErr();
            return null;
        }
    }

    @Override
    public Promise<String, String, Void> handleMeetingJsCallNative(String data) {
        if (ConfigManager2.getInstance().localTencentMeetingEnable()) { //本地+腾讯会议
            localMeetingLogErr();
        } else if (ConfigManager2.getInstance().tencentMeetingEnable()) { //只有腾讯会议
            Log.e(TAG, "handleMeetingJsCallNative not impl");
            return null;
        } else { //本地+腾讯会议都没有
            bothNoImplLogErr();
        }

        return null;
    }

    /**
     * Returns false when no MeetingPluginService is registered; the && short-circuit keeps the
     * second getService() call from running on a null service.
     */
    @Override
    public boolean checkRecognizedTextMsgShowCardStyle(Message message) {
        return MeetingPluginService.getService() != null && MeetingPluginService.getService().checkRecognizedTextMsgShowCardStyle(message);
    }

    /**
     * Reads the member-selection limit from MeetingMemberSelector, independent of which backend is
     * on.
     */
    @Override
    public int getUpgradedVoipSelectMaxSize() {
        return MeetingMemberSelector.instance.getMemberSelectLimit();
    }

    /**
     * Only the plugin-only branch forwards the share request to MeetingOpenApiService; otherwise
     * the request is dropped after a log.
     */
    @Override
    public void forwardMeetingCardToConversation(TencentMeetingProtocol.ShareMeetingReq req) {
        if (ConfigManager2.getInstance().localTencentMeetingEnable()) { //本地+腾讯会议
            localMeetingLogErr();
        } else if (ConfigManager2.getInstance().tencentMeetingEnable()) { //只有腾讯会议
            MeetingOpenApiService.INSTANCE.forwardMeetingCardToConversation(req);
        } else { //本地+腾讯会议都没有
            bothNoImplLogErr();
        }
    }

    /**
     * Plain instanceof test; a null activity fails instanceof and yields false.
     */
    @Override
    public boolean isMeetingInviteCallActivity(Activity activity) {
        if (activity instanceof MeetingInviteCallActivity) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * -1 is returned whenever the plugin-only branch is not taken, so callers should treat a
     * negative size as "no limit known" rather than a real count.
     */
    @Override
    public int quickMeetingMaxMemberSize() {
        int quickMeetingMaxMemberSize = -1;
        if (ConfigManager2.getInstance().localTencentMeetingEnable()) { //本地+腾讯会议
            localMeetingLogErr();
        } else if (ConfigManager2.getInstance().tencentMeetingEnable()) { //只有腾讯会议
            quickMeetingMaxMemberSize = MeetingMemberSelector.instance.getQuickMeetingMaxMemberSize();
        } else { //本地+腾讯会议都没有
            bothNoImplLogErr();
        }
        return quickMeetingMaxMemberSize;
    }

    /**
     * Shows only the record-right picker; the chosen value goes back through callback and is not
     * applied here.
     */
    @Override
    public void onlyShowChangeMediaAuth(Activity activity, int mediaAuthType,  ResultCallback5 callback) {
        MeetingDetailUtil.instance.showRecordRightPicker(activity, mediaAuthType, callback);
    }

    /**
     * True when MeetingDetailUtil accepts mediaAuthType as a valid right type.
     */
    @Override
    public boolean canChangeMediaAuth(int mediaAuthType) {
        return MeetingDetailUtil.instance.isValidRightType(mediaAuthType);
    }

    /**
     * Text label for the given right type, as produced by MeetingDetailUtil.
     */
    @Override
    public String getMediaAuthContent(int mediaAuthType) {
        return MeetingDetailUtil.instance.getRecordRightText(mediaAuthType);
    }

    /**
     * Applies a new right type. The arguments are passed in a different order from this method's
     * signature: meetingId, extInfo, mediaAuthType, meetingCode, then null for the final argument.
     */
    @Override
    public void changeMediaAuth(int mediaAuthType, long meetingId, String extInfo, String meetingCode) {
        MeetingDetailUtil.instance.modifyMediaAuthType(meetingId, extInfo, mediaAuthType, meetingCode, null);
    }

    /**
     * Reports whether MeetingMissedCallNotificationUtil currently has a VoIP window up.
     */
    @Override
    public boolean hasVoipNotiWindowShowing() {
        return MeetingMissedCallNotificationUtil.instance.isVoipWindowShowing();
    }

    /**
     * Defaults to false, so "idle" is only ever reported by StatusCheckUtil in the plugin-only
     * branch.
     */
    @Override
    public boolean isStatusIdle() {
        boolean isStatusIdle = false;
        if (ConfigManager2.getInstance().localTencentMeetingEnable()) { //本地+腾讯会议
            localMeetingLogErr();
        } else if (ConfigManager2.getInstance().tencentMeetingEnable()) { //只有腾讯会议
            isStatusIdle = StatusCheckUtil.INSTANCE.isStatusIdle();
        } else { //本地+腾讯会议都没有
            bothNoImplLogErr();
        }
        return isStatusIdle;
    }

    /**
     * Forwards the code to isWwMeetCodeUrl; returns false when the plugin-only branch is not
     * taken.
     */
    @Override
    public boolean isTencentMeetingCode(String code) {
        boolean isTMCode = false;
        if (ConfigManager2.getInstance().localTencentMeetingEnable()) { //本地+腾讯会议
            localMeetingLogErr();
        } else if (ConfigManager2.getInstance().tencentMeetingEnable()) { //只有腾讯会议
            isTMCode = TencentMeetingHelper.instance.isWwMeetCodeUrl(code);
        } else { //本地+腾讯会议都没有
            bothNoImplLogErr();
        }
        return isTMCode;
    }

    /**
     * The local route launches a quick meeting without using activity; the plugin route shows its
     * dialog on activity.
     */
    @Override
    public void quickMeeting(Activity activity) {
        if (ConfigManager2.getInstance().localTencentMeetingEnable()) { //本地+腾讯会议
            LocalTencentMeetingHelper.instance.launchQuickMeeting();
        } else if (ConfigManager2.getInstance().tencentMeetingEnable()) { //只有腾讯会议
            TencentMeetingPluginApi.INSTANCE.showMeetingDialog(activity);
        } else { //本地+腾讯会议都没有
            bothNoImplLogErr();
        }
    }

    /**
     * Imports meeting data into a document only in the plugin-only branch; callback is not invoked
     * in the other branches.
     */
    @Override
    public void importToTxDoc(Activity activity, ResultCallback16 callback) {
        if (ConfigManager2.getInstance().localTencentMeetingEnable()) { //本地+腾讯会议
            localMeetingLogErr();
        } else if (ConfigManager2.getInstance().tencentMeetingEnable()) { //只有腾讯会议
            MeetingImportDocUtil.INSTANCE.importFromMeeting(activity, callback);
        } else { //本地+腾讯会议都没有
            bothNoImplLogErr();
        }
    }

    /**
     * Asks MeetingAdvancedFuncCheckManager directly, independent of both switches.
     */
    @Override
    public boolean isMeetingFreeTagClickable() {
        return MeetingAdvancedFuncCheckManager.instance.isMeetingFreeTagClickable();
    }

    /**
     * Shows the free-version introduction page with the caller's content string.
     */
    @Override
    public void showMeetingFreeIntroducePage(Context context, String content) {
        MeetingAdvancedFuncCheckManager.instance.showFreeIntroducePage(context, content);
    }

    /**
     * Returns null unless the plugin-only branch is taken, so callers must null-check the promise
     * before attaching handlers.
     */
    @Override
    public Promise<Object, CgiError, Void> startContactProfileActivity(String meetingId, long callMsgID) {
        if (ConfigManager2.getInstance().localTencentMeetingEnable()) { //本地+腾讯会议
            localMeetingLogErr();
        } else if (ConfigManager2.getInstance().tencentMeetingEnable()) { //只有腾讯会议
            return MeetingOpenApiService.INSTANCE.startContactProfileActivity(meetingId, callMsgID);
        } else { //本地+腾讯会议都没有
            bothNoImplLogErr();
        }
        return null;
    }

    /**
     * Empty string unless the plugin-only branch supplies the build id from
     * TencentMeetingPluginApi.
     */
    @Override
    public String getTMSDKBuildId() {
        String buildId = "";
        if (ConfigManager2.getInstance().localTencentMeetingEnable()) { //本地+腾讯会议
            localMeetingLogErr();
        } else if (ConfigManager2.getInstance().tencentMeetingEnable()) { //只有腾讯会议
            buildId = TencentMeetingPluginApi.INSTANCE.getBuildId();
        } else { //本地+腾讯会议都没有
            bothNoImplLogErr();
        }
        return buildId;
    }

    /**
     * LinkVid is forwarded unchanged to doInviteTopActivity in the plugin-only branch.
     */
    @Override
    public void doInviteMember(int LinkVid) {
        if (ConfigManager2.getInstance().localTencentMeetingEnable()) { //本地+腾讯会议
            localMeetingLogErr();
        } else if (ConfigManager2.getInstance().tencentMeetingEnable()) { //只有腾讯会议
            TencentMeetingPluginApi.INSTANCE.doInviteTopActivity(LinkVid);
        } else { //本地+腾讯会议都没有
            bothNoImplLogErr();
        }
    }

    /**
     * Looked up in VoipManager per conversation id, with no switch check.
     */
    @Override
    public boolean isConvTencentMeetingPersonLimitEnable(int convId) {
        return VoipManager.getInstance().isConvTencentMeetingPersonLimitEnable(convId);
    }

    /**
     * The passed context is not used: the check runs against WwUtil.getCurrentActivity() with null
     * as its third argument, and returns false outside the plugin-only branch.
     */
    @Override
    public boolean checkMeetingExceed(String meetingId, Context context) {
        boolean checkMeetingExceed = false;
        if (ConfigManager2.getInstance().localTencentMeetingEnable()) { //本地+腾讯会议
            localMeetingLogErr();
        } else if (ConfigManager2.getInstance().tencentMeetingEnable()) { //只有腾讯会议
            checkMeetingExceed = StatusCheckUtil.INSTANCE.checkMeetingExceed(meetingId, WwUtil.getCurrentActivity(), null);
        } else { //本地+腾讯会议都没有
            bothNoImplLogErr();
        }
        return checkMeetingExceed;
    }

    /**
     * Same shape as checkMeetingExceed: current activity instead of the passed context, null third
     * argument, false by default.
     */
    @Override
    public boolean checkMeetingNoPermission(String meetingId, Context context) {
        boolean checkMeetingNoPermission = false;
        if (ConfigManager2.getInstance().localTencentMeetingEnable()) { //本地+腾讯会议
            localMeetingLogErr();
        } else if (ConfigManager2.getInstance().tencentMeetingEnable()) { //只有腾讯会议
            checkMeetingNoPermission = StatusCheckUtil.INSTANCE.checkMeetingNoPermission(meetingId, WwUtil.getCurrentActivity(), null);
        } else { //本地+腾讯会议都没有
            bothNoImplLogErr();
        }
        return checkMeetingNoPermission;
    }

    /**
     * Same shape again for the spam check; the result is false unless StatusCheckUtil reports it
     * in the plugin-only branch.
     */
    @Override
    public boolean checkMeetingSpam(String meetingId, Context context) {
        boolean checkMeetingSpam = false;
        if (ConfigManager2.getInstance().localTencentMeetingEnable()) { //本地+腾讯会议
            localMeetingLogErr();
        } else if (ConfigManager2.getInstance().tencentMeetingEnable()) { //只有腾讯会议
            checkMeetingSpam = StatusCheckUtil.INSTANCE.checkMeetingSpam(meetingId, WwUtil.getCurrentActivity(), null);
        } else { //本地+腾讯会议都没有
            bothNoImplLogErr();
        }
        return checkMeetingSpam;
    }

    /**
     * Opens the meeting detail when the calendar payload carries a meeting id, and returns whether
     * it tried.
     */
    @Override
    public boolean checkStartMeetingDetail(CalendarEventDetailActivity_Params uiInfoStr) {
        // Both values start empty or zero so a missing payload, a missing event or a parse failure
        // all fall through to "no jump".
        String scheduleId = "";
        long meetingId = 0L;
        // A null params object or null data skips parsing entirely, leaving meetingId at 0.
        if (uiInfoStr != null && uiInfoStr.data != null) {
            try {
                // uiInfoStr.data is parsed as a WwCalendar.CalOccurrence protobuf; malformed bytes
                // throw InvalidProtocolBufferNanoException, handled below.
                WwCalendar.CalOccurrence occurrence = WwCalendar.CalOccurrence.parseFrom(uiInfoStr.data);
                if (occurrence != null && occurrence.event != null) {
                    // scheduleId bytes become a String through the platform default charset, which
                    // is UTF-8 on Android.
                    scheduleId = new String(occurrence.event.scheduleId);
                    CalendarCgi.ScheduleSourceInfo sourceInfo = occurrence.event.sourceInfo;
                    // meetingId is set only when the event has source info with a txmeeting part;
                    // other events keep 0 and do not open a meeting.
                    if (sourceInfo != null && sourceInfo.txmeeting != null) {
                        meetingId = sourceInfo.txmeeting.meetingid;
                    }
                }
            } catch (InvalidProtocolBufferNanoException e) {
                // A parse failure forces meetingId back to 0, so the method returns false and
                // opens nothing.
                meetingId = 0L;
            }
        }
        // Zero means no meeting. For example, a parsed event whose txmeeting.meetingid is 4321
        // gives isJump true and opens the detail for 4321 with its scheduleId. An event without
        // txmeeting gives false.
        boolean isJump = (0 != meetingId);
        if (isJump) {
            MeetingInfoDetailActivity_Param param = new MeetingInfoDetailActivity_Param();
            param.meetingId = meetingId;
            // fromWhere is fixed at 0 for calendar-originated opens.
            param.fromWhere = 0;
            param.scheduleId = scheduleId;
            // Goes through the same routing as direct callers. If neither switch is on, nothing
            // opens, yet this method still returns true.
            startMeetingDetailActivity(param);
        }

        return isJump;
    }

    @Override
    public AudioStreamModel.AudioStreamConfiguration getAudioStreamConfiguration(int stream) {
        Log.e(TAG, "getAudioStreamConfiguration: not implement");
        return null;
    }

    @Override
    public void setAudioStreamConfiguration(AudioStreamModel.AudioStreamConfiguration configuration) {
        Log.e(TAG, "setAudioStreamConfiguration: not implement");
    }

    @Override
    public AudioStreamModel.AudioManagerConfiguration getAudioManagerConfiguration() {
        Log.e(TAG, "getAudioManagerConfiguration: not implement");
        return null;
    }

    @Override
    public boolean isInILinkMeeting() {
        Log.e(TAG, "isInILinkMeeting: not implement");
        return false;
    }

    @Override
    public boolean isInILinkMeeting(long meetingId, String linkmic) {
        Log.e(TAG, "isInILinkMeeting: not implement");
        return false;
    }

    @Override
    public void initILinkSDK() {
        Log.e(TAG, "initILinkSDK: not implement");
    }

    @Override
    public IlinkliveModel.ILinkDeviceInfo GetDeviceInfo() {
        Log.e(TAG, "GetDeviceInfo: not implement");
        return null;
    }

    @Override
    public boolean IsAvailableMakeIlinkMt() {
        Log.e(TAG, "IsAvailableMakeIlinkMt: not implement");
        return false;
    }

    @Override
    public void startILinkVoipWithSelectVid(ILinkVoIPCreateParam param) {
        Log.e(TAG, "startILinkVoipWithSelectVid: not implement");
    }

    @Override
    public void startILinkVoIP(ILinkVoIPCreateParam param) {
        Log.e(TAG, "startILinkVoIP: not implement");
    }

    @Override
    public void clearRecoveryVoIPParams() {
        Log.e(TAG, "clearRecoveryVoIPParams: not implement");
    }

    @Override
    public boolean checkAndStartExclusiveDialog() {
        Log.e(TAG, "checkAndStartExclusiveDialog: not implement");
        return false;
    }

    @Override
    public void joinILinkVoIP(Context context, ILinkVoIPJoinListener listener) {
        Log.e(TAG, "joinILinkVoIP: not implement");
    }

    @Override
    public void reCallMemberForILinkMeeting(long meetingId, long vid) {
        Log.e(TAG, "reCallMemberForILinkMeeting: not implement");
    }

    @Override
    public void startMemberSelectedForILinkMeeting(long old_meetingid) {
        Log.e(TAG, "startMemberSelectedForILinkMeeting: not implement");
    }

    @Override
    public void checkAndStartRecoveryVoIPDialog(Activity activity) {
        Log.e(TAG, "checkAndStartRecoveryVoIPDialog: not implement");
    }

    /**
     * Forwards the device status query to TencentMeetingHelper with no switch check; the answer
     * comes back through deviceMeetingStatusCallback.
     */
    @Override
    public void getDeviceWxworkMeetingStatus(String deviceID, String conversationId, long num, DeviceMeetingStatusCallback deviceMeetingStatusCallback) {
        TencentMeetingHelper.instance.getDeviceWxworkMeetingStatus(deviceID, conversationId, num, deviceMeetingStatusCallback);
    }

    /**
     * param must be non-null, since its fields are read without a check.
     */
    @Override
    public boolean showEnterMeetingConfirmDialog(Context context, EnterMeetingParam param, boolean isForceEnter, EnterMeetingDialogCallback callback) {
        // Copies six fields from EnterMeetingParam into a TencentMeetingParam, the type
        // tryPrepareMeetingSdk expects; fields not copied here keep their defaults.
        TencentMeetingParam tp = new TencentMeetingParam();
        tp.convID = param.convId;
        tp.fromScene = param.fromScene;
        tp.meetingId = param.meetingId;
        tp.meetingCode = param.meetingCode;
        tp.dialogScene = param.dialogScene;
        tp.ignoreShowDialog = param.ignoreShowDialog;

        // The boolean from tryPrepareMeetingSdk is returned unchanged; isForceEnter and callback
        // are passed straight through.
        return TencentMeetingHelper.instance.tryPrepareMeetingSdk(context, tp, isForceEnter, callback);
    }

    @Override
    public void startMultiMediaDialog(Activity activity, com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.MeetingMediaItem[] mediaInfo, int replayScene) {
        // A new popup is built for each call and shown immediately, so each call opens its own
        // window on activity.
        MeetingRecordPopup dialog = new MeetingRecordPopup(activity, mediaInfo, replayScene);
        dialog.show();
    }

    /**
     * Delegates to checkMeetingInProgress; the promise resolves with whether meetingId and callId
     * match the meeting now running.
     */
    @Override
    public Promise<Boolean, Exception, Void> isSameMeeting(String meetingId, long callId) {
        return TencentMeetingHelper.instance.checkMeetingInProgress(meetingId, callId);
    }

    /**
     * Per-conversation lookup in VoipManager, independent of both switches.
     */
    @Override
    public boolean isConvTencentMeeting(long conversationId) {
        return VoipManager.getInstance().isConvTencentMeeting(conversationId);
    }

    /**
     * Meeting status is resolved asynchronously by TencentMeetingHelper from the attend instance,
     * code and call message id.
     */
    @Override
    public Promise<Integer, Void, Void> getOnMeetingStatus(com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.AttendInstance attendInstance, final String meetingCode, final long callMsgID) {
        return TencentMeetingHelper.instance.resolveMeetingStatus(attendInstance, meetingCode, callMsgID);
    }

    /**
     * Works only on the local route; when the switch is off it logs an error and returns without
     * entering.
     */
    @Override
    public void enterLocalMeetingByJSON(final Context context, String dataJson) {
        if (ConfigManager2.getInstance().localTencentMeetingEnable()) {
            Logger7.info(TAG, "local tencent meeting enabled, enterMeeting");
            // Enters by JSON, so code is null and id is 0. The same 1000 constant is used as on
            // the code-based local entry, and the last flag is true, where enterMeeting passes
            // false.
            LocalTencentMeetingHelper.instance.enterMeeting(context, null, 0, dataJson, 1000, true);
        } else {
            Logger7.error(TAG, "local tentcent meeting not enabled");
        }
    }

    /**
     * Effective only on the local route; otherwise the callback is dropped after a warning.
     */
    @Override
    public void setEnterMeetingCallback(EnterMeetingCallback callback) {
        if (ConfigManager2.getInstance().localTencentMeetingEnable()) {
            // A null callback is passed on as null instead of being wrapped, so callers can clear
            // the registration; a non-null one is adapted through EnterMeetingCallbackAdapter.
            LocalTencentMeetingHelper.instance.setEnterMeetingCallback2(
                    callback == null ? null : new EnterMeetingCallbackAdapter(callback));
        } else {
            tencentMeetingLogErr();
        }
    }

    @Override
    public void setMeetingKV(String key, Object value) {
        // Writes into the MeetingKVWrapper singleton, the same object getMeetingKV returns, so
        // values set here are visible through it.
        MeetingKVWrapper.INSTANCE.putValue(key, value);
    }

    @Override
    public MeetingKVStore getMeetingKV() {
        // Returns the shared singleton rather than a copy; writes through it affect all users.
        return MeetingKVWrapper.INSTANCE;
    }

    /**
     * Joining a meeting from a document is forwarded only in the plugin-only branch; callback is
     * not invoked otherwise.
     */
    @Override
    public void enterMeetingForTencentDoc(Context context, JoinMeetingFromDocRequest joinMeetingFromDocRequest, MeetingCallback callback) {
        if (ConfigManager2.getInstance().localTencentMeetingEnable()) { //本地+腾讯会议
            localMeetingLogErr();
        } else if (ConfigManager2.getInstance().tencentMeetingEnable()) { //只有腾讯会议
            TencentMeetingHelper.instance.enterMeetingForTencentDoc(context, joinMeetingFromDocRequest, callback);
        } else { //本地+腾讯会议都没有
            bothNoImplLogErr();
        }
    }

    /**
     * Both routes open a QR code for meetingId: the local helper or the plugin's
     * openMeetingQrCode.
     */
    @Override
    public void startTencentMeetingQrCodeActivity(long meetingId) {
        if (ConfigManager2.getInstance().localTencentMeetingEnable()) { //本地+腾讯会议
            LocalTencentMeetingHelper.instance.launchMeetingQrCode(meetingId);
        } else if (ConfigManager2.getInstance().tencentMeetingEnable()) { //只有腾讯会议
            TencentMeetingPluginApi.INSTANCE.openMeetingQrCode(meetingId);
        } else { //本地+腾讯会议都没有
            bothNoImplLogErr();
        }
    }

    /**
     * Defaults to showing the entrance; only the branch below can turn hiding on.
     */
    @Override
    public boolean shouldHidenMeetingEntrance() {
        boolean shouldHidenEntrance = false;
        // When MEETING_ENTRANCE_FLAG is set, the entrance is always shown and the plugin service
        // is not consulted.
        if (FeatureFlags4.MEETING_ENTRANCE_FLAG.get()) {
            shouldHidenEntrance = false;
        } else if (ConfigManager2.getInstance().tencentMeetingEnable()) {
            if (MeetingPluginService.getService() != null && MeetingPluginService.getService().IsFreeMeetingVersionForLocal()) {
                shouldHidenEntrance = true;
            }
        }
        return shouldHidenEntrance;
    }

    @Override
    public Intent obtainIntent_MeetingHistoryActivity(MeetingHistoryActivity_Param param, Context context) {
        // Builds the history screen intent directly, with no switch check.
        return MeetingHistoryActivity.createIntent(param, context);
    }

    @Override
    public Intent obtainIntent_ViewMeetingByCreatorActivity(ViewMeetingByCreatorActivity_Param param, Context context) {
        // Intent for the creator's view of a meeting, built straight from param.
        return ViewMeetingByCreatorActivity.createIntent(param, context);
    }


    @Override
    public Intent obtainIntent_ViewMeetingByUserActivity(ViewMeetingByUserActivity_Param param, Context context) {
        // Intent for a participant's view of a meeting, built straight from param.
        return ViewMeetingByUserActivity.createIntent(param, context);
    }

    @Override
    public Intent obtainIntent_VoipMeetingByCreatorActivity(ViewMeetingByCreatorActivity_Param param, Context context) {
        // The VoIP creator screen takes the same ViewMeetingByCreatorActivity_Param as the regular
        // creator screen.
        return VoipMeetingByCreatorActivity.createIntent(param, context);
    }

    @Override
    public Intent obtainIntent_VoipMeetingByUserActivity(ViewMeetingByUserActivity_Param param, Context context) {
        // The VoIP participant screen is ViopMeetingByUserActivity, fed the regular
        // ViewMeetingByUserActivity_Param.
        return ViopMeetingByUserActivity.createIntent(param, context);
    }

    /**
     * Returns null on the local route and when neither switch is on; only the plugin-only branch
     * builds an intent.
     */
    @Override
    public Intent obtainIntent_MeetingHomeActivity(Context context) {
        if (ConfigManager2.getInstance().localTencentMeetingEnable()) { //本地+腾讯会议
            //暂时没有实现
            localMeetingLogErr();
            return null;
        } else if (ConfigManager2.getInstance().tencentMeetingEnable()) { //只有腾讯会议
            return MeetingHomeListFragment.createIntent(context);
        } else {
            bothNoImplLogErr();
            return null;
        }
    }

    @Override
    public String get_group_meeting_addr(Context context) {
        // Resolved from the caller's context resources, so the string follows that context's
        // current locale.
        return context.getResources().getString(StringRes12.group_meeting_addr);
    }

    @Override
    public String get_group_meeting_create_all_memebers(Context context) {
        // Same resource lookup for the all-members creation text.
        return context.getResources().getString(StringRes12.group_meeting_create_all_memebers);
    }

    @Override
    public void showChangeMediaAuth(Activity activity, int selected, long meetingId, String transMediaAuthInfo, String meetingCode, ResultCallback5 callback) {
        // Shows the picker with the current selection; unlike onlyShowChangeMediaAuth, meeting id,
        // auth info and code are passed, so the picker can apply the change itself.
        MeetingDetailUtil.instance.showMediaAuthTypePicker(activity, selected, meetingId, transMediaAuthInfo, meetingCode, callback);
    }

    /**
     * Stores the conversation id in MeetingMemberSelector only on the local route; otherwise it is
     * dropped after a warning.
     */
    @Override
    public void setEnterMeetingConversation(long cid) {
        if (ConfigManager2.getInstance().localTencentMeetingEnable()) { //本地+腾讯会议
            MeetingMemberSelector.instance.setSelectedConversationId(cid);
        } else {
            tencentMeetingLogErr();
        }
    }

    /**
     * Syncs look-at mode through the plugin only in the plugin-only branch.
     */
    @Override
    public void updateTencentMeetingLookAt() {
        if (ConfigManager2.getInstance().localTencentMeetingEnable()) { //本地+腾讯会议
            localMeetingLogErr();
        } else if (ConfigManager2.getInstance().tencentMeetingEnable()) { //只有腾讯会议
            TencentMeetingPluginApi.INSTANCE.syncLookAtMode();
        } else { //本地+腾讯会议都没有
            bothNoImplLogErr();
        }
    }

    /**
     * True when MeetingRingManager already holds meetingId; false on the local route or when no
     * backend is on.
     */
    @Override
    public boolean isHandleMeetingByOtherDevice(long meetingId) {
        boolean isTencentMeeting = false;
        if (ConfigManager2.getInstance().localTencentMeetingEnable()) { //本地+腾讯会议
            localMeetingLogErr();
        } else if (ConfigManager2.getInstance().tencentMeetingEnable()) { //只有腾讯会议
            isTencentMeeting = MeetingRingManager.INSTANCE.containsMeetingId(meetingId);
        } else { //本地+腾讯会议都没有
            bothNoImplLogErr();
        }
        return isTencentMeeting;
    }

    /**
     * The local route uses scene but not context; the plugin route uses context but not scene.
     */
    @Override
    public void showScheduleMeetingView(Activity context, int scene) {
        if (ConfigManager2.getInstance().localTencentMeetingEnable()) { //本地+腾讯会议
            LocalTencentMeetingHelper.instance.launchScheduleMeeting(scene);
        } else if (ConfigManager2.getInstance().tencentMeetingEnable()) { //只有腾讯会议
            TencentMeetingPluginApi.INSTANCE.startMeetingScheduleForResult(context);
        } else { //本地+腾讯会议都没有
            bothNoImplLogErr();
        }
    }

    /**
     * Opens the meeting home list only in the plugin-only branch.
     */
    @Override
    public void startNewTencentMeetingHomeFragment(Context context) {
        if (ConfigManager2.getInstance().localTencentMeetingEnable()) { //本地+腾讯会议
            localMeetingLogErr();
        } else if (ConfigManager2.getInstance().tencentMeetingEnable()) { //只有腾讯会议
            MeetingHomeListFragment.startMeetingHome(context);
        } else { //本地+腾讯会议都没有
            bothNoImplLogErr();
        }
    }

    /**
     * joinId is forwarded as the meeting id, with conversation id 0.
     */
    @Override
    public void enterMeeting(Context context, String meetingCode, long joinId) {
        enterMeeting(context, meetingCode, joinId, 0L);
    }

    /**
     * Minimizes the current meeting through the plugin, with no switch check.
     */
    @Override
    public void switchCurrentMeeting2Minized() {
        TencentMeetingPluginApi.INSTANCE.switchCurrentMeetingToMinimized();
    }

    /**
     * Opens the historical meeting list through the plugin, with no switch check.
     */
    @Override
    public void startHistoricalMeetingListView() {
        TencentMeetingPluginApi.INSTANCE.openHistoricalMeetingList();
    }

    /**
     * Returns before the meeting is entered on the plugin route, because entry happens inside the
     * login callback.
     */
    @Override
    public void enterMeeting(final Context context, final String meetingCode, final long meetingId, long conversationID) {
        if (ConfigManager2.getInstance().localTencentMeetingEnable()) { //本地+腾讯会议
            // The local route enters synchronously with an empty JSON string, the shared 1000
            // constant and false as the last flag.
            LocalTencentMeetingHelper.instance.enterMeeting(context, meetingCode, meetingId, "", 1000, false);
        } else if (ConfigManager2.getInstance().tencentMeetingEnable()) { //只有腾讯会议
            // Runs the SaaS login check on the application context with scene 200, so the check
            // does not depend on the caller's context.
            SaasLoginManager.getInstance().checkSaasLoginWithSence(WwUtil.appContext, 200, new SaasLoginCallback() {
                @Override
                public void onCheckResult(int code, int baseHttpCode, String skey, LoginSaasParm saasLoginParam) {
                    // A nonzero code is only logged; entry below runs whatever the login check
                    // result.
                    if (code != 0) {
                        Logger7.error(TAG, "checkSaasLoginWithSence error ", code, baseHttpCode, skey);
                    }
                    // The captured context, code, meeting id and conversation id are used when the
                    // callback fires, together with 1000L and a null final argument.
                    TencentMeetingPluginApi.INSTANCE.enterMeetingByCode(context, meetingCode, meetingId, 1000L, conversationID, null);
                }
            });
        } else { //本地+腾讯会议都没有
            bothNoImplLogErr();
        }
    }

    @Override
    public void showMeetingAdvancedLimitDialog(MeetingAdvancedLimitParam param) {
        MeetingAdvancedFuncCheckManager.instance.showAdvancedLimitDialog(param);
    }

    /**
     * Same dispatch shape as enterMeeting: the local route opens the detail at once, the plugin
     * route only after the login check answers.
     */
    @Override
    public void startMeetingDetailActivity(final MeetingInfoDetailActivity_Param param) {
        if (ConfigManager2.getInstance().localTencentMeetingEnable()) {
            LocalTencentMeetingHelper.instance.launchMeetingDetail(param);
        } else if (ConfigManager2.getInstance().tencentMeetingEnable()) {
            SaasLoginManager.getInstance().checkSaasLoginWithSence(WwUtil.appContext, 200, new SaasLoginCallback() {
                @Override
                public void onCheckResult(int code, int baseHttpCode, String skey, LoginSaasParm saasLoginParam) {
                    // A login failure is logged but does not stop the detail screen from opening.
                    if (code != 0) {
                        Logger7.error(TAG, "checkSaasLoginWithSence error ", code, baseHttpCode, skey);
                    }
                    TencentMeetingPluginApi.INSTANCE.startMeetingDetailActivity(param, null);
                }
            });
        } else {
            bothNoImplLogErr();
        }
    }

    /**
     * No switch check: every call runs the login check and then enters through the plugin.
     */
    @Override
    public void enterMeeting(Context context, EnterMeetingParam param) {
        // Copies into final locals so the anonymous callback can capture them.
        final EnterMeetingParam enterMeetingParam = param;
        final Context enterContext = context;
        SaasLoginManager.getInstance().checkSaasLoginWithSence(WwUtil.appContext, 200, new SaasLoginCallback() {
            @Override
            public void onCheckResult(int code, int baseHttpCode, String skey, LoginSaasParm saasLoginParam) {
                // As in the other entry paths, a nonzero result is only logged and entry proceeds.
                if (code != 0) {
                    Logger7.error(TAG, "checkSaasLoginWithSence error ", code, baseHttpCode, skey);
                }
                TencentMeetingPluginApi.INSTANCE.enterMeetingFromParam(enterContext, enterMeetingParam);
            }
        });
    }


    /**
     * The local route opens its main screen; the plugin route only triggers the open-API service.
     */
    @Override
    public void startMeetingHomeActivity() {
        if (ConfigManager2.getInstance().localTencentMeetingEnable()) { //本地+腾讯会议
            LocalTencentMeetingHelper.instance.launchMeetingMain();
        } else if (ConfigManager2.getInstance().tencentMeetingEnable()) { //只有腾讯会议
            TencentMeetingPluginApi.INSTANCE.triggerOpenApiService();
        } else { //本地+腾讯会议都没有
            bothNoImplLogErr();
        }
    }

    /**
     * Passes meetingId and conversationId to MeetingDetailUtil.jumpToMeeting in the plugin-only
     * branch.
     */
    @Override
    public void jumpWeMeetAppBySchema(Context context, String scheme, long meetingId, long conversationId) {
        if (ConfigManager2.getInstance().localTencentMeetingEnable()) { //本地+腾讯会议
            localMeetingLogErr();
        } else if (ConfigManager2.getInstance().tencentMeetingEnable()) { //只有腾讯会议
            MeetingDetailUtil.instance.jumpToMeeting(context, scheme, meetingId, conversationId);
        } else { //本地+腾讯会议都没有
            bothNoImplLogErr();
        }
    }

    /**
     * Scheme-only variant: calls the same jumpToMeeting with 0 for both ids.
     */
    @Override
    public void jumpWeMeetAppBySchema(Context context, String scheme) {
        if (ConfigManager2.getInstance().localTencentMeetingEnable()) { //本地+腾讯会议
            localMeetingLogErr();
        } else if (ConfigManager2.getInstance().tencentMeetingEnable()) { //只有腾讯会议
            MeetingDetailUtil.instance.jumpToMeeting(context, scheme, 0, 0);
        } else { //本地+腾讯会议都没有
            bothNoImplLogErr();
        }
    }

    /**
     * Variant taking a parsed SchemeMeeting_Param, routed to jumpAppBySchema instead of
     * jumpToMeeting.
     */
    @Override
    public void jumpWeMeetAppBySchema(Context context, SchemeMeeting_Param scheme) {
        if (ConfigManager2.getInstance().localTencentMeetingEnable()) { //本地+腾讯会议
            localMeetingLogErr();
        } else if (ConfigManager2.getInstance().tencentMeetingEnable()) { //只有腾讯会议
            MeetingDetailUtil.instance.jumpAppBySchema(context, scheme);
        } else { //本地+腾讯会议都没有
            bothNoImplLogErr();
        }
    }


    /**
     * Delegates to TencentMeetingHelper.isMeetingEnabled with no switch check.
     */
    @Override
    public boolean isMeetingEnable() {
        return TencentMeetingHelper.instance.isMeetingEnabled();
    }

    /**
     * Only the local switch is tested: with both switches off, TencentMeetingHelper is still
     * asked, and any notice it shows appears.
     */
    @Override
    public boolean checkMeetingEnableAndNotice() {
        boolean checkMeetingEnableAndNotice = false;
        if (ConfigManager2.getInstance().localTencentMeetingEnable()) { //本地+腾讯会议
            localMeetingLogErr();
        } else {
            checkMeetingEnableAndNotice = TencentMeetingHelper.instance.checkMeetingEnableAndNotice();
        }
        return checkMeetingEnableAndNotice;
    }

    @Override
    public boolean checkMiniMeetingAndNotice() {
        // Delegates to checkMiniMeetingEnable with no switch check.
        return TencentMeetingHelper.instance.checkMiniMeetingEnable();
    }

    @Override
    public boolean isShowEnterMeetingGuideWithExtraMeetingMsg(Message message) {
        // Decided entirely by TencentMeetingHelper from message.
        return TencentMeetingHelper.instance.isShowEnterMeetingGuideWithExtraMeetingMsg(message);
    }

    @Override
    public boolean isShowEnterMeetingGuide() {
        // False when no MeetingPluginService is registered.
        return MeetingPluginService.getService() != null && MeetingPluginService.getService().isShowEnterMeetingGuide();
    }

    @Override
    public void markEnterMeetingGuideShow() {
        // Without a registered service the mark is silently skipped, so isShowEnterMeetingGuide
        // keeps returning false in that state.
        if (MeetingPluginService.getService() != null) {
            MeetingPluginService.getService().markEnterMeetingGuideShow();
        }
    }

    /**
     * code and tap reach TencentMeetingHelper only in the plugin-only branch.
     */
    @Override
    public void showActionSheetByTencentMeetingCode(String code, String tap) {
        if (ConfigManager2.getInstance().localTencentMeetingEnable()) { //本地+腾讯会议
            localMeetingLogErr();
        } else if (ConfigManager2.getInstance().tencentMeetingEnable()) { //只有腾讯会议
            TencentMeetingHelper.instance.showActionSheetByTencentMeetingCode(code, tap);
        } else { //本地+腾讯会议都没有
            bothNoImplLogErr();
        }
    }

    /**
     * In the plugin-only branch url must be non-null, because toLowerCase is called on it before
     * the helper check.
     */
    @Override
    public boolean isTencentMeetingLink(String url) {
        boolean isBaseMeetingLink = false;
        if (ConfigManager2.getInstance().localTencentMeetingEnable()) { //本地+腾讯会议
            localMeetingLogErr();
        } else if (ConfigManager2.getInstance().tencentMeetingEnable()) { //只有腾讯会议
            // Lowercased with the default locale before matching, so mixed-case links compare the
            // same as lowercase ones.
            isBaseMeetingLink = TencentMeetingHelper.instance.isOpenTxhyRecognizedUrl(url.toLowerCase());
        } else { //本地+腾讯会议都没有
            bothNoImplLogErr();
        }
        return isBaseMeetingLink;
    }

    /**
     * Unlike isTencentMeetingLink, the url is passed as given without lowercasing.
     */
    @Override
    public boolean isTencentMeetingH5Link(String url) {
        boolean isTencentMeetingH5Link = false;
        if (ConfigManager2.getInstance().localTencentMeetingEnable()) { //本地+腾讯会议
            localMeetingLogErr();
        } else if (ConfigManager2.getInstance().tencentMeetingEnable()) { //只有腾讯会议
            isTencentMeetingH5Link = TencentMeetingHelper.instance.isTencentMeetingDmUrl(url);
        } else { //本地+腾讯会议都没有
            bothNoImplLogErr();
        }
        return isTencentMeetingH5Link;
    }

    /**
     * False unless the plugin reports the current meeting as locked.
     */
    @Override
    public boolean isMeetingLocked() {
        boolean isMeetingLocked = false;
        if (ConfigManager2.getInstance().localTencentMeetingEnable()) { //本地+腾讯会议
            localMeetingLogErr();
        } else if (ConfigManager2.getInstance().tencentMeetingEnable()) { //只有腾讯会议
            isMeetingLocked = TencentMeetingPluginApi.INSTANCE.isCurrentMeetingLocked();
        } else { //本地+腾讯会议都没有
            bothNoImplLogErr();
        }
        return isMeetingLocked;
    }

    /**
     * Starts a meeting with the given vids and extra info in the plugin-only branch; the final
     * argument is fixed at 0L.
     */
    @Override
    public void startMeeting(Context context, ArrayList<Long> vids, com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.CreateExtInfo createExtInfo) {
        if (ConfigManager2.getInstance().localTencentMeetingEnable()) { //本地+腾讯会议
            localMeetingLogErr();
        } else if (ConfigManager2.getInstance().tencentMeetingEnable()) { //只有腾讯会议
            TencentMeetingPluginApi.INSTANCE.startMeetingByVid(context, vids, createExtInfo, 0L);
        } else { //本地+腾讯会议都没有
            bothNoImplLogErr();
        }
    }

    /**
     * Opens the plugin debug view only in the plugin-only branch.
     */
    @Override
    public void startMeetingDebugView() {
        if (ConfigManager2.getInstance().localTencentMeetingEnable()) { //本地+腾讯会议
            localMeetingLogErr();
        } else if (ConfigManager2.getInstance().tencentMeetingEnable()) { //只有腾讯会议
            TencentMeetingPluginApi.INSTANCE.openDebugView();
        } else { //本地+腾讯会议都没有
            bothNoImplLogErr();
        }
    }

    /**
     * Null on the local route and when neither switch is on; only the plugin builds a profile
     * intent.
     */
    @Override
    public Intent obtainNewMeetingProfileView(Activity context, TencentMeetingProfileParam params) {
        if (ConfigManager2.getInstance().localTencentMeetingEnable()) { //本地+腾讯会议
            localMeetingLogErr();
        } else if (ConfigManager2.getInstance().tencentMeetingEnable()) { //只有腾讯会议
            return TencentMeetingPluginApi.INSTANCE.obtainNewMeetingProfileView(context, params);
        } else { //本地+腾讯会议都没有
            bothNoImplLogErr();
        }
        return null;
    }

    @Override
    public void commonOboeAudioOssReport(int reportType, String path, int code, String eMsg) {
    }

    /**
     * Reads a meeting code and an encoded text from intent, then shows the action sheet for them.
     */
    @Override
    public void handleShowMeetingActionSheetIntentSpan(Intent intent) {
        if (ConfigManager2.getInstance().localTencentMeetingEnable()) { //本地+腾讯会议
            localMeetingLogErr();
        } else if (ConfigManager2.getInstance().tencentMeetingEnable()) { //只有腾讯会议
            String content = "";
            // A failure to read or decode leaves content as its initial empty value, and the
            // action sheet is still shown for the code.
            try {
                String encodeStr = IntentExtrasReader.getEncodedContent(intent);
                // The extra is Base64-decoded to bytes and then turned into a String by
                // StringUtil.bytesToString.
                content = StringUtil.bytesToString(Base64Utils.decode(encodeStr));
            } catch (Exception e) {
            }
            // Read outside the try, so a failure here is not caught by the handler above.
            String code = IntentExtrasReader.getMeetingCode(intent);
            // Goes back through this class's own dispatcher, which checks the switches again; here
            // it always takes the plugin-only branch.
            showActionSheetByTencentMeetingCode(code, content);
        } else { //本地+腾讯会议都没有
            bothNoImplLogErr();
        }

    }

    @Override
    public Long toUint64(String value) {
        // Conversion is left to LongStringConversionsKt, which supplies a fallback when parsing
        // fails.
        return LongStringConversionsKt.parseUnsignedLongOrFallback(value);
    }

    @Override
    public String toUint64String(long value) {
        // Primitive overload: the value is always converted through LongStringConversionsKt.
        return LongStringConversionsKt.toUnsignedStringOrFallback(value);
    }

    @Override
    public String toUint64String(Long value) {
        // A null Long returns an empty string instead of being unboxed, which would throw
        // NullPointerException.
        return value == null ? "" : LongStringConversionsKt.toUnsignedStringOrFallback(value);
    }

    @Override
    public void startWebinarsGuestPage(Context context, WebinarsGuest_Param param) {
    }

    /**
     * The local route is tried first; otherwise TencentMeetingHelper decides, even when the plugin
     * switch is off.
     */
    @Override
    public boolean checkJumpToMeetingDetail(String content) {
        if (ConfigManager2.getInstance().localTencentMeetingEnable()) { //本地+腾讯会议
            return LocalTencentMeetingHelper.instance.checkJumpToMeetingDetail2(content);
        }
        return TencentMeetingHelper.instance.checkJumpToMeetingDetail(content);
    }

    /**
     * Returns a new watchdog on each call in the plugin-only branch, so callers own and must keep
     * the instance they get; other branches return null.
     */
    @Override
    public MeetingWatchDog createMeetingForeBackgroundWatchDog() {
        if (ConfigManager2.getInstance().localTencentMeetingEnable()) { //本地+腾讯会议
            localMeetingLogErr();
            return null;
        } else if (ConfigManager2.getInstance().tencentMeetingEnable()) { //只有腾讯会议
            Log.i(TAG, "MeetingForeBackgroundWatchDog be created");
            return new MeetingForeBackgroundWatchDog();
        } else { //本地+腾讯会议都没有
            bothNoImplLogErr();
            return null;
        }
    }

    @Override
    public void getLocalTMLogs() {
        // Shows logs only on the local route; otherwise it just logs a warning.
        if (ConfigManager2.getInstance().localTencentMeetingEnable()) { //本地+腾讯会议
            LocalTencentMeetingHelper.instance.showLogs2();
        } else {
            tencentMeetingLogErr();
        }
    }

    @Override
    public String getTMSDKVersion() {
        // Empty string unless the plugin-only branch supplies the SDK version.
        String version = "";
        if (ConfigManager2.getInstance().localTencentMeetingEnable()) { //本地+腾讯会议
            localMeetingLogErr();
        } else if (ConfigManager2.getInstance().tencentMeetingEnable()) { //只有腾讯会议
            version = TencentMeetingPluginApi.INSTANCE.getTmsdkVersion();
        } else { //本地+腾讯会议都没有
            bothNoImplLogErr();
        }
        return version;
    }

    @Override
    public void goToMeetingAdvancedMallWithUrl(Context context, String url) {
        // Opens the advanced-feature page for url, independent of both switches.
        MeetingAdvancedFuncCheckManager.instance.showAdvancedFunc(context, url);
    }

    @Override
    public boolean isVoipMeetingAppointShareUrl(String url) {
        // Checked by VoipManager with no switch check.
        return VoipManager.getInstance().isVoipMeetingAppointShareUrl(url);
    }

    @Override
    public boolean isWebinar(com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.TmMeetingRecordItem item) {
        boolean isWebinar = false;
        if (ConfigManager2.getInstance().localTencentMeetingEnable()) { //本地+腾讯会议
            localMeetingLogErr();
        } else if (ConfigManager2.getInstance().tencentMeetingEnable()) { //只有腾讯会议
            isWebinar = MeetingPluginHelper.instance.isWebinar(item);
        } else { //本地+腾讯会议都没有
            bothNoImplLogErr();
        }
        return isWebinar;
    }

    @Override
    public void joinMeetingForTencentDoc(Context context, AddMeetingFromDocRequest request, MeetingCallback callback) {
        // No switch check: the request is always forwarded to TencentMeetingHelper.
        TencentMeetingHelper.instance.joinMeetingForTencentDoc(context, request, callback);
    }

    @Override
    public void jumpToVoipMeetingDetailByAppointShareLink(Context context, String url) {
        // Routed through VoipMeetingJumpRouter for VoIP appointment share links.
        VoipMeetingJumpRouter.getInstance().jumpToVoipMeetingDetailByAppointShareLink(context, url);
    }

    @Override
    public void meetingAdvancedFuncJoinCheck(MeetingAdvancedLimitParam param) {
        // Runs the advanced-feature join check through the plugin, with no switch check.
        TencentMeetingPluginApi.INSTANCE.meetingAdvancedFuncJoinCheck(param);
    }

    @Override
    public int reCallMemberByIndex(long index) {
        // 0 is returned when the plugin-only branch is not taken; otherwise the plugin's result
        // from reCallMember.
        int result = 0;
        if (ConfigManager2.getInstance().localTencentMeetingEnable()) { //本地+腾讯会议
            localMeetingLogErr();
        } else if (ConfigManager2.getInstance().tencentMeetingEnable()) { //只有腾讯会议
            result = TencentMeetingPluginApi.INSTANCE.reCallMember(index);
        } else { //本地+腾讯会议都没有
            bothNoImplLogErr();
        }
        return result;
    }

    @Override
    public void setMeetingHomeFromType(int fromType) {
        if (ConfigManager2.getInstance().localTencentMeetingEnable()) { //本地+腾讯会议
            localMeetingLogErr();
        } else if (ConfigManager2.getInstance().tencentMeetingEnable()) { //只有腾讯会议
            // Set on the fragment's companion object, so the value is shared at class level rather
            // than held by any one fragment.
            MeetingHomeListFragment.Companion.setFromType(fromType);
        } else { //本地+腾讯会议都没有
            bothNoImplLogErr();
        }
    }

    @Override
    public void shareMeetingForJsapi(Activity activity, MeetingCopyLinkJsapi_Param param) {
        if (ConfigManager2.getInstance().localTencentMeetingEnable()) { //本地+腾讯会议
            localMeetingLogErr();
        } else if (ConfigManager2.getInstance().tencentMeetingEnable()) { //只有腾讯会议
            // Shows the copy-link share sheet for param only in the plugin-only branch.
            TmMeetingShareUtil.instance.showCopyLinkShareSheet(activity, param);
        } else { //本地+腾讯会议都没有
            bothNoImplLogErr();
        }
    }

    @Override
    public void startMeeting(Context context, MeetingStartParam param) {
        if (ConfigManager2.getInstance().localTencentMeetingEnable()) { //本地+腾讯会议
            localMeetingLogErr();
        } else if (ConfigManager2.getInstance().tencentMeetingEnable()) { //只有腾讯会议
            // Starts from a MeetingStartParam through the plugin only in the plugin-only branch;
            // other branches log and start nothing.
            TencentMeetingPluginApi.INSTANCE.startMeeting(context, param);
        } else { //本地+腾讯会议都没有
            bothNoImplLogErr();
        }
    }

}
